/*
 * Acts as both a load-more listener and an item-click listener around one untyped target.
 * Load-more requests are routed by kind to a static loadMore on the explore fragment, recommend
 * fragment or tweet detail activity adapter holders. Item clicks ignore the kind.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class CommunityLoadMoreListener implements OnLoadMoreListener, OnItemClickListener {
    public final int kind;
    public final Object target;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This cast does not consult the kind, so item clicks work only when the target is a
        // ViewAllProductsFragment.
        ViewAllProductsFragment.handleItemClick((ViewAllProductsFragment) target, adapter, view, position);
    }

    @Override
    public void onLoadMore() {
        switch (kind) {
            case 0:
                CommunityExploreFragment$mAdapter$2.loadMore((CommunityExploreFragment) target);
                return;
            case 1:
                CommunityRecommendFragment$mAdapter$2.loadMore((CommunityRecommendFragment) target);
                return;
            default:
                TweetDetailActivity$mAdapter$2.loadMore((TweetDetailActivity) target);
                return;
        }
    }

    public CommunityLoadMoreListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
