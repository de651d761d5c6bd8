package com.zalleren.android.business.similar

import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom

/** A similar product's cart button: the quick add-to-cart sheet, its success shown on the page. */
internal class FindSimilarAdapterAddFastCartClick(
    private val activity: FindSimilarActivity
) : (String) -> Unit {
    override fun invoke(productId: String) {
        QuickAddCartWrapper(activity).openQuickAddCartFragment(
            ProductDetailGetParams(productId = productId, fromType = SkuBottomFrom.QuickCart),
            {},
            { activity.onAddCartSuccess(it) }
        )
    }
}
