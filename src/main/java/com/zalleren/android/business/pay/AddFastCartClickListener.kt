package com.zalleren.android.business.pay

import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom

/**
 * Quick add to cart of a recommended product: the quick add-to-cart sheet over the pay result
 * page, its success shown on the page (onAddCartSuccess).
 */
class AddFastCartClickListener(private val activity: PayResultActivity) : (String) -> Unit {
    override fun invoke(productId: String) {
        QuickAddCartWrapper(activity).openQuickAddCartFragment(
            ProductDetailGetParams(productId = productId, fromType = SkuBottomFrom.QuickCart),
            {},
            { activity.onAddCartSuccess(it) }
        )
    }
}
