package com.zalleren.android.business.pay

import com.zalleren.android.business.cart.InvisibleAddCartFragment
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom

/**
 * Quick add to cart of a recommended product: the headless add-to-cart fragment opens the SKU
 * sheet over the pay result page.
 */
class AddFastCartClickListener(private val activity: PayResultActivity) : (String) -> Unit {
    override fun invoke(productId: String) {
        val fragment = InvisibleAddCartFragment.newInstance(
            ProductDetailGetParams(productId = productId, fromType = SkuBottomFrom.QuickCart)
        )
        activity.supportFragmentManager.beginTransaction().add(fragment, "quick_add_cart").commitAllowingStateLoss()
    }
}
