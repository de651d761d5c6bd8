/*
 * Base RecyclerView adapter with an optional header before the data and an optional footer after
 * it. View type 1 is the header, 2 the footer and 0 a data row; getItemViewType, getItemCount and
 * getRealPosition must agree on this layout. Data rows are bound by the item's runtime class to
 * one of three abstract onBind overloads, and header and footer span the full width in grid and
 * staggered layouts.
 */
package com.zalleren.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.model.IType;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ReviewAllPhotosItemData;

import java.util.ArrayList;

public abstract class BaseRecyclerViewAdapter<T extends IType> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public View headerView;
    public View footerView;
    public ArrayList<T> dataList = new ArrayList<>();

    /**
     * 填充数据的方法交由各子类处理
     */
    public abstract void onBind(RecyclerView.ViewHolder holder, int position, ProductInfo productInfo);

    public abstract void onBind(RecyclerView.ViewHolder holder, int position, ReviewAllPhotosItemData productInfo);

    public abstract void onBind(RecyclerView.ViewHolder holder, int position, DealsDetailsItemModel productInfo);

    /**
     * 创建viewHolder交由子类处理
     */
    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    @Override
    public int getItemViewType(int position) {
        // With a header, a footer and 3 items there are 5 positions: 0 is type 1, 1 to 3 are type
        // 0 and 4 is type 2; with only a footer, position 3 is type 2.
        if (headerView == null && footerView == null) {
            return 0;
        }
        if (position == 0 && headerView != null) {
            return 1;
        }
        if (headerView != null && position == dataList.size() + 1) {
            return 2;
        }
        if (headerView == null && position == dataList.size()) {
            return 2;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type of 1 or 2 without the matching view falls through to the subclass's onCreate.
        if (headerView != null && viewType == 1) {
            return new Holder(headerView);
        }
        if (footerView != null && viewType == 2) {
            return new Holder(footerView);
        }
        return onCreate(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Data count plus 2 with both views and plus 1 with either one; e.g. 3 items and only a
        // header give 4.
        if (headerView != null && footerView != null) {
            return dataList != null ? dataList.size() + 2 : 2;
        }

        if (footerView != null && headerView == null) {
            return dataList != null ? dataList.size() + 1 : 1;
        }

        if (footerView == null && headerView == null) {
            return dataList.size();
        }

        return dataList.size() + 1;
    }

    public class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows span every column; data rows take one column each.
                    return getItemViewType(position) == 1 || getItemViewType(position) == 2 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            // && binds tighter than ||, so every footer row spans fully, while a header row does
            // so only at layout position 0.
            p.setFullSpan(holder.getLayoutPosition() == 0 && holder.getItemViewType() == 1 || holder.getItemViewType() == 2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are filled by whoever supplied them, so nothing is bound here.
        if (getItemViewType(position) == 1 || getItemViewType(position) == 2) {
            return;
        }
        // Uses the holder's layout position instead of the position argument and subtracts one for
        // the header; e.g. with a header, layout position 1 reads item 0.
        int realPosition = getRealPosition(holder);
        IType iType = dataList.get(realPosition);
        // Items of any other class are left unbound.
        if (iType instanceof ProductInfo) {
            onBind(holder, realPosition, (ProductInfo) iType);
        } else if (iType instanceof ReviewAllPhotosItemData) {
            onBind(holder, realPosition, (ReviewAllPhotosItemData) iType);
        } else if (iType instanceof DealsDetailsItemModel) {
            onBind(holder, realPosition, (DealsDetailsItemModel) iType);
        }
    }

    /**
     * 获取当前数据总数
     */
    public int getCounts() {
        return dataList.size();
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    public void addDatas(ArrayList<T> datas) {
        // Null or empty input changes nothing and causes no redraw.
        if (datas != null && datas.size() > 0) {
            dataList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        if (headerView == null) {
            // The footer sits at the data count, one further when a header is present.
            notifyItemInserted(dataList.size());
        } else {
            notifyItemInserted(dataList.size() + 1);
        }
    }

    public void removeFooter(){
        if (headerView == null) {
            // The removal position is computed while the footer still counts, before the field is
            // cleared.
            notifyItemRemoved(dataList.size());
        } else {
            notifyItemRemoved(dataList.size() + 1);
        }
        this.footerView = null;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public void clearDatas() {
        // Clears without notifying, so the caller must refresh the list.
        dataList.clear();
    }

    public T getItemDataByPosition(int position) {
        // Takes a data index, not an adapter position, and returns null for indices at or past the
        // data size.
        if (dataList != null && dataList.size() > position) {
            return dataList.get(position);
        }
        return null;
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getFooterView() {
        return footerView;
    }
}
