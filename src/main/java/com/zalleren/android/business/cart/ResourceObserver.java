/*
 * Routes Resource updates to static handlers in several screens, with one handler per kind. Nine
 * shared instances, kinds 0 to 8, are built once as static fields, so callers can share one object
 * per kind. Each instance casts the incoming value to Resource before the call.
 */
package com.zalleren.android.business.cart;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;
import com.zalleren.android.business.favorite.FavoriteFragment;
import com.zalleren.android.business.home.HomeTabFragmentV2;
import com.zalleren.android.business.mine.FavouriteBActivity;
import com.zalleren.android.business.mine.MyFavouriteFragment;
import com.zalleren.android.business.pay.PayResultActivity;
import com.zalleren.android.business.product.RecommendFragment;
import com.zalleren.android.business.product.quick.QuickAddCartDialogFragment;
import com.zalleren.android.business.review.v2.ReviewResultActivity;

public final class ResourceObserver implements Observer {
    /**
     * These instances hold no screen reference, so every handler they reach is static and receives
     * only the resource. Kind 0 reaches AbsAddToCartFragment.onAddToCartObserved.
     */
    public static final ResourceObserver addToCartObserver = new ResourceObserver(0);
    public static final ResourceObserver favoriteObserver = new ResourceObserver(1);
    public static final ResourceObserver homeTabObserver = new ResourceObserver(2);
    public static final ResourceObserver favouriteBObserver = new ResourceObserver(3);
    public static final ResourceObserver myFavouriteObserver = new ResourceObserver(4);
    public static final ResourceObserver payResultObserver = new ResourceObserver(5);
    public static final ResourceObserver recommendObserver = new ResourceObserver(6);
    public static final ResourceObserver quickAddCartObserver = new ResourceObserver(7);
    /**
     * Kind 8 is reached through the default branch, so any kind above 7, not just 8, ends at
     * ReviewResultActivity.k.
     */
    public static final ResourceObserver reviewResultObserver = new ResourceObserver(8);
    // Selects which screen's handler receives the resource.
    public final int kind;

    /**
     * The constructor is public, so more instances with any kind can be made besides the nine
     * constants. Such an instance behaves like the constant with the same kind. A kind outside 0
     * to 7, including a negative one, behaves like kind 8.
     */
    public ResourceObserver(int i) {
        this.kind = i;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AbsAddToCartFragment.onAddToCartObserved((Resource) obj);
                break;
            case 1:
                FavoriteFragment.onFavoriteState((Resource) obj);
                break;
            case 2:
                HomeTabFragmentV2.onHomeTabResource((Resource) obj);
                break;
            case 3:
                FavouriteBActivity.h((Resource) obj);
                break;
            case 4:
                MyFavouriteFragment.i((Resource) obj);
                break;
            case 5:
                PayResultActivity.g((Resource) obj);
                break;
            case 6:
                RecommendFragment.d((Resource) obj);
                break;
            case 7:
                QuickAddCartDialogFragment.e((Resource) obj);
                break;
            default:
                ReviewResultActivity.k((Resource) obj);
                break;
        }
    }
}
