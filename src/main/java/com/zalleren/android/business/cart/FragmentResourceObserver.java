/*
 * Observes value changes and routes each new value to a static handler on the stored owner. Kinds
 * 0 to 3 cast the value to Resource and call the item price, oversea SKU, product detail and
 * add-to-cart handlers of AbsAddToCartFragment. Any other kind treats the value as a Pair for
 * CartFragmentV2.onCouponList.
 */
package com.zalleren.android.business.cart;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;

import kotlin.Pair;

public final class FragmentResourceObserver implements Observer {
    // Selects which handler receives the changed value.
    public final int kind;
    public final Object owner;

    /**
     * The owner is typed AbsAddToCartFragment here, so the default branch needs that object to
     * also be a CartFragmentV2, or its cast throws on the first change.
     */
    public FragmentResourceObserver(AbsAddToCartFragment absAddToCartFragment, int kind) {
        this.kind = kind;
        this.owner = absAddToCartFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AbsAddToCartFragment.onItemPrice((AbsAddToCartFragment) this.owner, (Resource) obj);
                break;
            case 1:
                AbsAddToCartFragment.onOverseaSku((AbsAddToCartFragment) this.owner, (Resource) obj);
                break;
            case 2:
                AbsAddToCartFragment.onProductDetail((AbsAddToCartFragment) this.owner, (Resource) obj);
                break;
            case 3:
                AbsAddToCartFragment.onAddToCart((AbsAddToCartFragment) this.owner, (Resource) obj);
                break;
            default:
                CartFragmentV2.onCouponList((CartFragmentV2) this.owner, (Pair) obj);
                break;
        }
    }
}
