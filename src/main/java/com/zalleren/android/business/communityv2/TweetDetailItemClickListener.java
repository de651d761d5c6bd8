/*
 * Carries five handler arguments plus a kind. On click it casts them to the parameter types of one
 * of two static handlers: the product favourite handler on TweetDetailAdapter or the
 * attribute-group reset handler on CategoryMenuAdapter.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.business.listing.CategoryMenuAdapter;
import com.zalleren.android.business.listing.FilterMenuAttrAdapter;
import com.zalleren.android.entity.product.ProductRecommendEntity;

/**
 * Forwards clicks to the adapter handler selected by {@code kind}.
 */
public final class TweetDetailItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object view;
    public final int position;
    public final Object info;

    /**
     * The fields mean different things for each kind. For kind 0 they are the adapter, the
     * recommend item, the view holder and the tweet info; for any other kind they are the adapter,
     * a RecyclerView, a TextView and a filter adapter. Callers must pass objects of those types,
     * or the casts in onClick throw ClassCastException.
     */
    public TweetDetailItemClickListener(Object owner, Object item, Object view, int position, Object info, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.view = view;
        this.position = position;
        this.info = info;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (kind) {
            case 0:
                TweetDetailAdapter.onProductFavoriteClick((TweetDetailAdapter) owner, (ProductRecommendEntity.RecommendItem) item, (BaseViewHolder) view, position, (TweetDetailInfo) info, clickedView);
                return;
            default:
                CategoryMenuAdapter.onAttrGroupResetClick((CategoryMenuAdapter) owner, (RecyclerView) item, (TextView) view, position, (FilterMenuAttrAdapter) info, clickedView);
                return;
        }
    }
}
