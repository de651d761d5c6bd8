/*
 * Renders the deals list footer, which shows either an animated loading-more indicator or a
 * no-more-items message depending on mShowLoadingView. The views are found once in initView and
 * switched each time handleView runs through showDealsDetail.
 */
package com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;

public class DealsFooterViewHolder extends BaseDealsViewHolder {

    private ImageView mImageLoadingMore;
    private RelativeLayout mLayoutLoadingMore;
    private TextView mFooterNoMore;

    public DealsFooterViewHolder(View itemView, Context ctx) {
        super(itemView, ctx);
    }

    @Override
    public void handleView() {
        mFooterNoMore.setText(R.string.load_no_more_items);
        mImageLoadingMore.clearAnimation();
        // Only one of the two views is visible at a time. handleView runs only when
        // showDealsDetail gets a non-null item, so the footer needs some item bound before it can
        // update.
        if (mShowLoadingView) {
            mLayoutLoadingMore.setVisibility(View.VISIBLE);
            mFooterNoMore.setVisibility(View.GONE);
            mImageLoadingMore.setImageResource(R.drawable.loading_frame2);
            // The cast holds only while loading_frame2 is an animation-list drawable.
            AnimationDrawable animation = (AnimationDrawable) mImageLoadingMore.getDrawable();
            animation.start();
        } else {
            mFooterNoMore.setVisibility(View.VISIBLE);
            mLayoutLoadingMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(View itemView) {
        mFooterNoMore = (TextView) itemView.findViewById(R.id.deals_footer_no_more);
        mLayoutLoadingMore = (RelativeLayout) itemView.findViewById(R.id.deals_footer_loading_more);
        mImageLoadingMore = (ImageView) itemView.findViewById(R.id.image_loading_more);
    }

    @Override
    public void dealsItemClick() {
    }
}
