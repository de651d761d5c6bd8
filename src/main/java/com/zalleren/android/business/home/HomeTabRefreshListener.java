/*
 * One object acts as both the swipe-to-refresh listener and the load-more listener for a
 * HomeTabFragmentV2. It forwards a pull-to-refresh to the fragment's refresh handler and an
 * end-of-list load request to its load-more handler.
 */
package com.zalleren.android.business.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class HomeTabRefreshListener implements SwipeRefreshLayout.OnRefreshListener,
                                                     OnLoadMoreListener{
  public final HomeTabFragmentV2 fragment;
  
  public HomeTabRefreshListener(HomeTabFragmentV2 fragmentV2) {
    this.fragment = fragmentV2;
  }
  
  @Override
  public void onLoadMore() {
    HomeTabFragmentV2.onLoadMoreData(this.fragment);
  }
  
  @Override
  public void onRefresh() {
    HomeTabFragmentV2.onRefreshData(this.fragment);
  }
}
