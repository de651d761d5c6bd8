/*
 * Bridges two list events to the cart fragment given at construction. A swipe-to-refresh gesture
 * calls CartFragmentV2.onRefresh, and a load-more request from the adapter library calls
 * CartFragmentV2.loadMore.
 */
package com.zalleren.android.business.cart;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class CartRefreshListener implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public final CartFragmentV2 fragment;

    public CartRefreshListener(CartFragmentV2 cartFragmentV2) {
        this.fragment = cartFragmentV2;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        CartFragmentV2.onRefresh(this.fragment);
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        CartFragmentV2.loadMore(this.fragment);
    }
}
