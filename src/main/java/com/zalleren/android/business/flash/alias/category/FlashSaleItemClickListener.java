/*
 * Handles both whole-item clicks and child-view clicks from a product list. Each one goes to a
 * static fragment handler, along with the product adapter and fragment captured at construction.
 */
package com.zalleren.android.business.flash.alias.category;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * @file FlashSaleItemClickListener
 * @brief the item listener for flash sale fragment
 */
public final class FlashSaleItemClickListener implements
        OnItemChildClickListener, OnItemClickListener {

    public final FlashProductAdapter adapter;
    public final FlashSaleFragment fragment;

    public FlashSaleItemClickListener(FlashProductAdapter productAdapter, FlashSaleFragment fragment) {
        this.adapter = productAdapter;
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The captured product adapter and the adapter that raised the click are both passed on,
        // so the handler gets the concrete product adapter type without casting the callback
        // argument.
        FlashSaleFragment.j(this.adapter, this.fragment, adapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FlashSaleFragment.m(this.adapter, this.fragment, adapter, view, position);
    }
}
