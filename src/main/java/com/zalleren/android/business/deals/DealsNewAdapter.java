/*
 * Adapter for the newer deals list. It can hold a header row of sales-category tabs, flash-sale
 * and group-buy rows, and a footer. Like DealsAdapter, addAllData replaces the contents and ends
 * them with one footer. addRecommendData also inserts more results before that footer and works
 * out whether to keep showing the loading view. Each bind copies that loading flag and the shared
 * category-tab listener into the holder before it draws.
 */
package com.zalleren.android.business.deals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.BaseDealsViewHolder;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.DealsFooterViewHolder;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.DealsSalesCategoryViewHolder;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.FlashSalesViewHolder;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.GroupBuyNewViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DealsNewAdapter extends RecyclerView.Adapter<BaseDealsViewHolder> {

    public Context mContext;
    public List<DealsDetailsItemModel> mDataList = new ArrayList<>();
    public LayoutInflater mInflater;
    //是否显示上拉加载
    public boolean mShowLoadingMore = false;
    /**
     * The same listener is handed to every holder on every bind; it is set through
     * addSalesCategoryTabClickListener.
     */
    public BaseDealsViewHolder.OnSalesCategoryClickListener mOnSalesCategoryClickListener;

    public DealsNewAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void clearData() {
        mDataList.clear();
    }

    public void addData(List<DealsDetailsItemModel> list) {
        // A fresh batch always starts with loading-more off; only addRecommendData turns it on.
        mShowLoadingMore = false;
        if (list != null) {
            mDataList.addAll(list);
            if (mDataList.size() > 0) {
                DealsDetailsItemModel model = new DealsDetailsItemModel();
                model.isFooter = true;
                mDataList.add(model);
            }
        }
    }

    /**
     * After this call the list holds either nothing or the new items followed by a single footer,
     * and the view is notified.
     */
    public void addAllData(List<DealsDetailsItemModel> list) {
        clearData();
        addData(list);
        notifyDataSetChanged();
    }

    public List<DealsDetailsItemModel> getData() {
        return mDataList;
    }

    @NonNull
    @Override
    public BaseDealsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseDealsViewHolder baseDealsViewHolder;
        // -2 is the header value from getItemViewType; that row uses DealsSalesCategoryViewHolder.
        if (viewType == -2) { // type header
            View view = mInflater.inflate(R.layout.item_deals_new_top_category_layout, parent, false);
            baseDealsViewHolder = new DealsSalesCategoryViewHolder(view, mContext);
        }
        else if (viewType == -1) { // type footer
            View view = mInflater.inflate(R.layout.item_new_deals_footer, parent, false);
            baseDealsViewHolder = new DealsFooterViewHolder(view, mContext);
        } else if (viewType == 1) { // type flash sales
            View view = mInflater.inflate(R.layout.item_deals_flash_sales, parent, false);
            baseDealsViewHolder = new FlashSalesViewHolder(view, mContext);

        } else { // type group buy
            View view = mInflater.inflate(R.layout.item_deals_group_buy, parent, false);
            baseDealsViewHolder = new GroupBuyNewViewHolder(view, mContext);
        }
        return baseDealsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDealsViewHolder holder, int position) {
        // Set before showDealsDetail, so the footer holder can decide whether to show its loading
        // view.
        holder.mShowLoadingView = mShowLoadingMore;
        holder.showDealsDetail(mDataList.get(position));
        holder.addOnSalesCategoryClickListener(mOnSalesCategoryClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        DealsDetailsItemModel dealsDetailsItemModel = mDataList.get(position);
        // Header is checked before footer, so a model flagged as both is drawn as the header.
        if (dealsDetailsItemModel.isHeader) {
            return -2;
        }
        else  if (dealsDetailsItemModel.isFooter) {
            return -1;
        } else {
            return dealsDetailsItemModel.itemType;
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Requires a non-null results list and a data list that already ends with its footer. With an
     * empty list the insert index is -1, and addAll throws IndexOutOfBoundsException.
     */
    public void addRecommendData(List<DealsDetailsItemModel> results, int total) {

        // The count after insertion, minus the footer (the Just For You list has no header), is
        // compared with total; with 10 items and a footer (11 rows), 20 new results and total 30,
        // 30 < 30 is false so loading more turns off.
        mShowLoadingMore = (getItemCount() - 1 + results.size()) < total;


        //新推荐的数据插入尾部Footer之前
        mDataList.addAll(getItemCount() - 1, results);
        notifyDataSetChanged();
    }

    public void addSalesCategoryTabClickListener(BaseDealsViewHolder.OnSalesCategoryClickListener onSalesCategoryClickListener) {
        mOnSalesCategoryClickListener=onSalesCategoryClickListener;
    }

    /**
     * Appends the footer model without notifying the view, so callers must notify afterwards.
     */
    public void addFooter() {
        DealsDetailsItemModel model = new DealsDetailsItemModel();
        model.isFooter = true;
        mDataList.add(model);
    }
}
