/*
 * Packs the arguments of four unrelated click handlers into one listener: the tweet detail product
 * layout, the return-or-exchange confirmation, the card pay layout and the video player product
 * item. Each constructor stores its arguments in the shared Object fields and fixes kind. onClick
 * then casts the fields back to the types of the matching handler.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;
import android.widget.LinearLayout;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;
import com.zalleren.android.business.order.bean.ProductTicketEntity;
import com.zalleren.android.business.order.v2.returnorexchange.ReturnOrExchangeListActivity;
import com.zalleren.android.business.pay.widget.PayCreditCardLayout;
import com.zalleren.android.entity.product.ProductRecommendEntity;
import com.zalleren.android.ui.widget.CommunityDetailVideoPlayer;
import com.velsatia.protoapi.cashdesk.CardTypeDTO;

import java.util.List;

/**
 * Forwards clicks to the handler selected by {@code kind}; each constructor fixes its kind.
 */
public final class RecommendItemClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    /**
     * These fields are typed as Object because each kind stores a different type in them. The
     * casts in onClick rely on the constructor that set kind.
     */
    public final Object item;
    public final Object extra;
    public final Object owner;

    public RecommendItemClickListener(LinearLayout owner, ProductRecommendEntity.RecommendItem item, int position, TweetDetailInfo extra) {
        this.kind = 0;
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.extra = extra;
    }

    public RecommendItemClickListener(ReturnOrExchangeListActivity owner, ProductTicketEntity item, CommonDialog extra, int position) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
        this.position = position;
    }

    /**
     * Here item holds a whole List rather than a single item, and extra holds a CardTypeDTO.
     */
    public RecommendItemClickListener(PayCreditCardLayout owner, int position, List item, CardTypeDTO extra) {
        this.kind = 2;
        this.owner = owner;
        this.position = position;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Takes the same owner and item types as the kind 0 constructor, but a ReviewDto in place of a
     * TweetDetailInfo. The click then goes to the video player instead of the tweet detail
     * adapter.
     */
    public RecommendItemClickListener(int position, ProductRecommendEntity.RecommendItem item, CommunityRecommendData.ReviewDto extra, LinearLayout owner) {
        this.kind = 3;
        this.position = position;
        this.item = item;
        this.extra = extra;
        this.owner = owner;
    }

    @Override
    public final void onClick(View clickedView) {
        // All fields are final and set only by these constructors, and each constructor pairs its
        // kind with the types cast in the matching branch. Kind 3 is served by the default branch.
        switch (kind) {
            case 0:
                TweetDetailAdapter.onProductLayoutClick((LinearLayout) owner, (ProductRecommendEntity.RecommendItem) item, position, (TweetDetailInfo) extra, clickedView);
                return;
            case 1:
                ReturnOrExchangeListActivity.onConfirmReceivedClick((ReturnOrExchangeListActivity) owner, (ProductTicketEntity) item, (CommonDialog) extra, position, clickedView);
                return;
            case 2:
                PayCreditCardLayout.forwardCardItemClick((PayCreditCardLayout) owner, position, (List) item, (CardTypeDTO) extra, clickedView);
                return;
            default:
                CommunityDetailVideoPlayer.onProductItemClick(position, (ProductRecommendEntity.RecommendItem) item, (CommunityRecommendData.ReviewDto) extra, (LinearLayout) owner, clickedView);
                return;
        }
    }
}
