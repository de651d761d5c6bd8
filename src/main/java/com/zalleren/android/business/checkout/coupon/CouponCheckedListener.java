/*
 * Shared checked-change listener that holds an untyped target and payload. On each change it casts
 * them to the types expected by one of nine static handlers in coupon, shipping-method, member,
 * filter and product view-holder classes. The kind picks both the handler and the meaning of the
 * two objects, so the caller must pair them correctly: for kind 3 the target must be a Function1
 * and the payload a MemberData. Nothing is checked at construction, so a mismatched pair throws
 * ClassCastException only when the button is toggled.
 */
package com.zalleren.android.business.checkout.coupon;

import android.widget.CompoundButton;

import com.zalleren.android.business.checkout.bean.MemberData;
import com.zalleren.android.business.checkout.layouts.CheckoutShippingMethodLayout;
import com.zalleren.android.business.checkout.layouts.CheckoutShippingMethodLayoutV2;
import com.zalleren.android.business.checkout.layouts.MemberLayout;
import com.zalleren.android.business.listing.FilterAttrRootProvider;
import com.zalleren.android.business.listing.FilterSideAttrRootNode;
import com.zalleren.android.business.mine.GridInvaildProductViewHolder;
import com.zalleren.android.business.mine.GridProductViewHolder;
import com.zalleren.android.business.mine.InvalidProductViewHolder;
import com.zalleren.android.business.mine.NormalProductViewHolder;
import com.zalleren.android.model.ProductInfo;
import com.velsatia.protoapi.order.CouponReward;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CouponCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Kinds 0 through 7 are explicit. Any other value runs the normal-product branch, which
        // expects a NormalProductViewHolder target and a ProductInfo payload.
        switch (kind) {
            case 0:
                CouponListFragment.CouponViewHolder.onCheckChanged((CouponListFragment) target, (CouponReward) payload, button, isChecked);
                break;
            case 1:
                CheckoutShippingMethodLayout.handleCheckedChange((CheckoutShippingMethodLayout.OnCheckedChangeListener) target, (CheckoutShippingMethodLayout) payload, button, isChecked);
                break;
            case 2:
                CheckoutShippingMethodLayoutV2.invokeCheckedChangeListener((Function2) target, (CheckoutShippingMethodLayoutV2) payload, button, isChecked);
                break;
            case 3:
                MemberLayout.onMemberSwitchChanged((Function1) target, (MemberData) payload, button, isChecked);
                break;
            case 4:
                FilterAttrRootProvider.invokeReviewScoreCheckedChange((FilterAttrRootProvider) target, (FilterSideAttrRootNode) payload, button, isChecked);
                break;
            case 5:
                GridInvaildProductViewHolder.handleItemCheckedChange((GridInvaildProductViewHolder) target, (ProductInfo) payload, button, isChecked);
                break;
            case 6:
                GridProductViewHolder.onItemCheckedChanged((GridProductViewHolder) target, (ProductInfo) payload, button, isChecked);
                break;
            case 7:
                InvalidProductViewHolder.onItemCheckedChanged((InvalidProductViewHolder) target, (ProductInfo) payload, button, isChecked);
                break;
            default:
                NormalProductViewHolder.bindProductItemChecked((NormalProductViewHolder) target, (ProductInfo) payload, button, isChecked);
                break;
        }
    }

    /**
     * Parameter order is target, payload, kind. Both objects are kept for every later toggle, so
     * pointing at different data means building a new listener.
     */
    public CouponCheckedListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
