/*
 * Bundles the arguments of one add-to-cart request, where only the gift flag, discount key, cart
 * item count and cart item type have defaults.
 */
package com.zalleren.android.business.product.services

class ProductAddCartParams(var itemId: String,
                           var skus: Map<String, String>,
                           var qty: Int,
                           var addType: Int,
                           var groupBuyId: Int,
                           var needSubTotalFreeGift: Boolean = false,
                           var discountKey: String = "" ,
                           var noCartItems: Int = 1,
                           var cartItemType:Int? = null,
) {

}
