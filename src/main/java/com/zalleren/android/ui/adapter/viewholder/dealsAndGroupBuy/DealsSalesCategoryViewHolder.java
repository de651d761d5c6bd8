/*
 * Shows two sales-category tabs, new arrivals and ending soon, and highlights the one matching the
 * bound item's label. initView finds the two tabs. handleView, using dealsItem and context from
 * the base class, attaches the click handler and selects the tab whose localized label matches. A
 * click restyles the tabs and reports the clicked tab's localized label to the base class's
 * salesCategoryClickListener, if one is set. The row itself does nothing on an item click.
 */
package com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import com.zalleren.android.R;

/**
 * SalesCategory ViewHolder
 */
public class DealsSalesCategoryViewHolder extends BaseDealsViewHolder implements View.OnClickListener{

    public TextView mTabNewArrivals;
    public TextView mTabEndingSoon;

    public DealsSalesCategoryViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void initView(View v) {
        mTabNewArrivals = v.findViewById(R.id.tv_new_arrivals);
        mTabEndingSoon = v.findViewById(R.id.tv_ending_soon);
    }

    @Override
    public void handleView() {
        mTabNewArrivals.setOnClickListener(this);
        mTabEndingSoon.setOnClickListener(this);

        // Labels are compared with localized strings. Any other label leaves both tabs styled as
        // they were before this bind.
        if (TextUtils.equals(dealsItem.salesCategoryLabel, context.getString(R.string.newarrival))) {
            salesCategoryTabSelected(R.id.tv_new_arrivals);
        } else if (TextUtils.equals(dealsItem.salesCategoryLabel, context.getString(R.string.EndingSoon))) {
            salesCategoryTabSelected(R.id.tv_ending_soon);
        }
    }

    @Override
    public void dealsItemClick() {
        // No click
    }

    @Override
    public void onClick(View v) {
        // The tabs are restyled before the listener is told. The label sent is the same string
        // that handleView compares, so rebinding with it reselects this tab.
        salesCategoryTabSelected(v.getId());
        switch (v.getId()) {
            case R.id.tv_ending_soon:
                if (salesCategoryClickListener != null) {
                    salesCategoryClickListener.onClick(context.getString(R.string.EndingSoon));
                }
                break;
            case R.id.tv_new_arrivals:
                if (salesCategoryClickListener != null) {
                    salesCategoryClickListener.onClick(context.getString(R.string.newarrival));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both tabs are reset to the normal style before one is highlighted. An unknown id leaves both
     * tabs normal.
     */
    private void salesCategoryTabSelected(@IdRes int id) {
        mTabNewArrivals.setBackgroundResource(R.drawable.shape_deals_sales_category_normal);
        mTabNewArrivals.setTextColor(ContextCompat.getColor(context, R.color.font_color));
        mTabEndingSoon.setBackgroundResource(R.drawable.shape_deals_sales_category_normal);
        mTabEndingSoon.setTextColor(ContextCompat.getColor(context, R.color.font_color));
        switch (id) {
            case R.id.tv_ending_soon:
                mTabEndingSoon.setBackgroundResource(R.drawable.shape_deals_sales_category_selected);
                mTabEndingSoon.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            case R.id.tv_new_arrivals:
                mTabNewArrivals.setBackgroundResource(R.drawable.shape_deals_sales_category_selected);
                mTabNewArrivals.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            default:
                break;
        }
    }

}
