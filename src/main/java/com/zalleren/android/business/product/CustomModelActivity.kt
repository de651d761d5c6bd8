package com.zalleren.android.business.product

/**
 * The result extras of the custom SKU screen that ProductActivity reads: whether the product went to
 * the cart there, and the picture of the chosen custom model.
 */
class CustomModelActivity {
    companion object {
        const val CUSTOM_SKU_IS_CART_BACK = "custom_sku_is_cart_back"
        const val CUSTOM_SKU_PIC_URL = "custom_sku_pic_url"
    }
}
