/*
 * One listener type serves two roles for ReviewsView. As an expand/collapse listener for review
 * text, it forwards the new StatusType with a review item. As a list item-click listener, it
 * forwards the adapter event with an inner adapter. Which role works depends on what was stored in
 * data.
 */
package com.zalleren.android.business.product.detail.reviews;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.zalleren.android.business.product.detail.models.ProductReviewsInfoModel;

public final class ReviewsListener
implements OnItemClickListener,
ExpandableTextView.OnExpandOrContractClickListener {
    public final ReviewsView reviewsView;
    /**
     * Must be a ReviewItemInfo when the listener is used for expand clicks and an InnerRvAdapter
     * when it is used for item clicks. The other callback would throw ClassCastException.
     */
    public final Object data;

    public ReviewsListener(ReviewsView reviewsView, Object object) {
        this.reviewsView = reviewsView;
        this.data = object;
    }

    @Override
    public void onClick(StatusType statusType) {
        ReviewsView.onReviewExpandStateClick(this.reviewsView, (ProductReviewsInfoModel.ReviewItemInfo)this.data, statusType);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        ReviewsView.onInnerItemClick(this.reviewsView, (ReviewsView.InnerRvAdapter)this.data, baseQuickAdapter, view, n);
    }
}
