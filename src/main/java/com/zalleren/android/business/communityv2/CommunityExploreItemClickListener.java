/*
 * Handles clicks on a product inside the community explore item list, sending them to the inner
 * adapter's item or favorite handler with the holder and product stored at construction. The kind
 * is not passed in; it is set by which constructor is used.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class CommunityExploreItemClickListener implements View.OnClickListener {
    public final int kind;
    public final CommunityExploreAdapter.CommunityExploreItemAdapter adapter;
    public final BaseViewHolder holder;
    public final CommunityExploreData.OrderProductDto.ProductDto product;

    @Override
    public final void onClick(View view) {
        // The two handlers take holder and product in opposite orders, which mirrors the two
        // constructor signatures.
        switch (kind) {
            case 0:
                CommunityExploreAdapter.CommunityExploreItemAdapter.handleItemClick(adapter, holder, product, view);
                break;
            default:
                CommunityExploreAdapter.CommunityExploreItemAdapter.handleFavoriteClick(adapter, product, holder, view);
                break;
        }
    }

    /**
     * Passing the holder before the product selects the item handler. Swapping those two arguments
     * calls the other constructor and selects the favorite handler instead.
     */
    public CommunityExploreItemClickListener(CommunityExploreAdapter.CommunityExploreItemAdapter communityExploreItemAdapter, BaseViewHolder baseViewHolder, CommunityExploreData.OrderProductDto.ProductDto productDto) {
        this.kind = 0;
        this.adapter = communityExploreItemAdapter;
        this.holder = baseViewHolder;
        this.product = productDto;
    }

    public CommunityExploreItemClickListener(CommunityExploreAdapter.CommunityExploreItemAdapter communityExploreItemAdapter, CommunityExploreData.OrderProductDto.ProductDto productDto, BaseViewHolder baseViewHolder) {
        this.kind = 1;
        this.adapter = communityExploreItemAdapter;
        this.product = productDto;
        this.holder = baseViewHolder;
    }
}
