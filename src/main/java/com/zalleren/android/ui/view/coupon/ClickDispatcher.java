/*
 * One OnClickListener class serves many screens: each instance stores a kind code and two objects,
 * and onClick casts them to the types that code expects and forwards them along with the clicked
 * view. Kinds 0–4 call static handlers on app widgets and adapters, kinds 5 and 6 dismiss a
 * permission rationale dialog and then finish its chain task, and kinds 7–10 call static members
 * of Stripe views. Any other kind goes to AbstractRvAdapter. Whoever creates an instance must pair
 * the kind with objects of the matching types.
 */
package com.zalleren.android.ui.view.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.business.communityv2.CommunityRecommendData;
import com.zalleren.android.ui.widget.CommunityDetailVideoPlayer;
import com.zalleren.android.ui.widget.DeliveryReviewLayout;
import com.zalleren.android.ui.widget.PhotoGridItem;
import com.zalleren.android.ui.widget.PhotoGridLayout;
import com.zalleren.android.ui.widget.ProductReviewLayout;
import com.velsatia.protoapi.order.ReviewTag;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;
import com.stripe.android.view.AddPaymentMethodListAdapter;
import com.stripe.android.view.PaymentMethodsAdapter;
import com.stripe.android.view.ShippingMethodAdapter;
import com.ixtano.app.widget.rv.AbstractRvAdapter;
import com.ixtano.app.widget.rv.ItemViewHolder;

import kotlin.jvm.functions.Function0;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch; every value outside 0–10 takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is target, argument, kind. The role of each object depends on kind: in case
     * 1 the target is the review data and the argument is the player, the reverse of most other
     * cases.
     */
    public ClickDispatcher(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Casts happen only at click time, so a mismatched kind and object pairing shows up as a
        // ClassCastException only when the view is clicked.
        switch (this.kind) {
            case 0:
                CouponAdapter.ViewHolder.handleItemClick((CouponAdapter.ViewHolder) this.target, (Function0) this.argument, view);
                return;
            case 1:
                CommunityDetailVideoPlayer.openViewAllProducts((CommunityRecommendData.ReviewDto) this.target, (CommunityDetailVideoPlayer) this.argument, view);
                return;
            case 2:
                DeliveryReviewLayout.onTagClick((DeliveryReviewLayout) this.target, (ReviewTag) this.argument, view);
                return;
            case 3:
                PhotoGridLayout.PhotoGridAdapter.onPhotoClick((PhotoGridLayout.PhotoGridAdapter) this.target, (PhotoGridItem) this.argument, view);
                return;
            case 4:
                ProductReviewLayout.onDissatisfiedTagClick((ProductReviewLayout) this.target, (ReviewTag) this.argument, view);
                return;
            case 5:
                ((RationaleDialogFragment) this.target).dismiss(); ((ChainTask) this.argument).finish();
                return;
            case 6:
                ((RationaleDialog) this.target).dismiss(); ((ChainTask) this.argument).finish();
                return;
            case 7:
                ChallengeActivity.i((ThreeDS2Button) this.target, (ChallengeActivity) this.argument, view);
                return;
            case 8:
                AddPaymentMethodListAdapter.a((AddPaymentMethodListAdapter) this.target, (RecyclerView.ViewHolder) this.argument, view);
                return;
            case 9:
                PaymentMethodsAdapter.e((PaymentMethodsAdapter) this.target, (RecyclerView.ViewHolder) this.argument, view);
                return;
            case 10:
                ShippingMethodAdapter.a((ShippingMethodAdapter) this.target, (ShippingMethodAdapter.ShippingMethodViewHolder) this.argument, view);
                return;
            default:
                // Reached by kind 11 and by any larger or negative value.
                AbstractRvAdapter.a((AbstractRvAdapter) this.target, (ItemViewHolder) this.argument, view);
                return;
        }
    }
}
