/*
 * Feeds flash-sale deal models to a RecyclerView through BaseRecyclerViewAdapter, adding a footer
 * model after the data. getItemViewType returns -1 for footer models. onCreate builds a
 * DealsFooterViewHolder for -1 and a FlashSalesViewHolderV2 for every other type, including the
 * header and footer-view types 1 and 2. onBind then hands the model to whichever holder was
 * created. addAllData clears, refills and notifies, while addData only appends.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.BaseDealsViewHolder;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.DealsFooterViewHolder;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.FlashSalesViewHolderV2;

import java.util.List;

public class FlashSaleRecyclerAdapterV2 extends BaseRecyclerViewAdapter<DealsDetailsItemModel> {
    private final LayoutInflater mInflater;
    private final Context mContext;

    public FlashSaleRecyclerAdapterV2(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Use this to replace the whole list, because addData does not call notifyDataSetChanged by
     * itself.
     */
    public void addAllData(List<DealsDetailsItemModel> collection) {
        clearData();
        addData(collection);
        notifyDataSetChanged();
    }


    public void addData(List<DealsDetailsItemModel> collection) {
        if (null == collection) return;
        dataList.addAll(collection);
        // Each call that leaves the list non-empty appends another footer. For example, 5 models
        // on an empty list become 6 entries with the footer at index 5. A null collection returns
        // before this point and adds nothing.
        if (dataList.size() > 0) {
            DealsDetailsItemModel dealsFooter = new DealsDetailsItemModel();
            dealsFooter.isFooter = true;
            dataList.add(dealsFooter);
        }
    }

    public void clearData() {
        dataList.clear();
    }

    public List<DealsDetailsItemModel> getData() {
        return dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // The non-default type is a header.
        // The last type we add is a footer.
        if (headerView == null && footerView == null) {
            // With no header or footer view, the type depends only on the model's isFooter flag.
            return dataList.get(position).isFooter ? -1 : 0;
        }

        // A header view shifts every model down by one. For example, with a header and 4 models,
        // position 0 is type 1 and position 5 is type 2.
        if (position == 0 && headerView != null) {
            // The first item is a header.
            return 1;
        }

        if (headerView != null) {
            if (position == dataList.size() + 1) {
                // The last item is a footer.
                return 2;
            }
        } else {
            if (position == dataList.size()) {
                // The last item is a footer.
                return 2;
            }
        }

        // With a header, position dataList.size() holds the last model, and it gets the footer
        // type -1 when it is the synthetic footer.
        if (this.headerView != null) {
            // An item in our data, but with an index shifted by 1, since
            // we have the header added.
            if (position == dataList.size() && dataList.get(position - 1).isFooter) {
                //DealsGroupBuy footer
                return -1;
            }
        }
        return 0;
    }

    /**
     * Product and review-photo models are not bound here; only deal models are.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder recyclerViewHolder, int position, ProductInfo itemData) {

    }

    @Override
    public void onBind(RecyclerView.ViewHolder recyclerViewHolder, int position, ReviewAllPhotosItemData itemData) {

    }

    @Override
    public void onBind(RecyclerView.ViewHolder recyclerViewHolder, int position, DealsDetailsItemModel itemData) {
        if (recyclerViewHolder instanceof FlashSalesViewHolderV2) {
            FlashSalesViewHolderV2 mFlashSalesViewHolder = (FlashSalesViewHolderV2) recyclerViewHolder;
            mFlashSalesViewHolder.showDealsDetail(itemData);
            if (mFlashSalesViewHolder.mDividerHint != null) {
                // The divider is reset on every bind because holders are recycled: it is hidden
                // only at position 0.
                if (position == 0) {
                    mFlashSalesViewHolder.mDividerHint.setVisibility(View.GONE);
                } else {
                    mFlashSalesViewHolder.mDividerHint.setVisibility(View.VISIBLE);
                }
            }
        } else if (recyclerViewHolder instanceof DealsFooterViewHolder) {
            DealsFooterViewHolder dealsFooterViewHolder = (DealsFooterViewHolder) recyclerViewHolder;
            dealsFooterViewHolder.showDealsDetail(itemData);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        final BaseDealsViewHolder baseViewHolder;
        // Type -1 gets the footer layout, and every other type gets the flash-sale item layout.
        if (viewType == -1) {
            View sales_footer = mInflater.inflate(R.layout.item_new_deals_footer, parent, false);
            baseViewHolder = new DealsFooterViewHolder(sales_footer, mContext);
        } else {
            View item = mInflater.inflate(R.layout.item_new_flash_sales_v2, parent, false);
            baseViewHolder = new FlashSalesViewHolderV2(item, mContext);
        }
        return baseViewHolder;
    }
}
