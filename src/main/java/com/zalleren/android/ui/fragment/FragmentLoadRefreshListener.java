/*
 * Adapts one stored fragment to two callback interfaces. A load-more callback fetches the next
 * page on a RecommendTabFragment, and a refresh callback requests categories on a
 * CategoriesVerticalFragment.
 */
package com.zalleren.android.ui.fragment;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zalleren.android.base.VisibilityFragment;
import com.zalleren.android.ui.widget.LoadingInfoView;

public final class FragmentLoadRefreshListener implements OnLoadMoreListener, LoadingInfoView.RefreshListener {
    public final Object fragment;

    public FragmentLoadRefreshListener(VisibilityFragment visibilityFragment) {
        this.fragment = visibilityFragment;
    }

    /**
     * Valid only when the stored fragment is a RecommendTabFragment; any other class makes the
     * cast throw ClassCastException.
     */
    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public void onLoadMore() {
        ((RecommendTabFragment) this.fragment).loadNextPage();
    }

    /**
     * Valid only when the stored fragment is a CategoriesVerticalFragment.
     */
    @Override // com.zalleren.android.ui.widget.LoadingInfoView.RefreshListener
    public void onRefresh() {
        ((CategoriesVerticalFragment) this.fragment).requestCategories();
    }
}
