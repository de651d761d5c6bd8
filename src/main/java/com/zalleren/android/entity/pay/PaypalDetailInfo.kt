/*
 * Gson-mapped PayPal checkout details: an address id, cart items with their selected SKUs, and a
 * checkout session key. The nested data classes follow the JSON nesting, and @SerializedName binds
 * the snake_case keys. The companion's mapper extension writes the address into an existing
 * CheckoutParams and sets the pay name to PayPal Express.
 */
package com.zalleren.android.entity.pay

import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.checkout.CheckoutParams
import com.velsatia.protoapi.common.PayNameEnum

data class PaypalDetailInfo(
    @SerializedName("address_id")
    var addressId: Long? = null,
    @SerializedName("cart_items")
    var cartItems: List<CartItem>? = mutableListOf(),
    @SerializedName("checkout_sessionkey")
    var checkoutSessionkey: String? = null
) {
    data class CartItem(
        @SerializedName("cart_item_id")
        var cartItemId: String? = "",
        @SerializedName("cart_item_key")
        var cartItemKey: String? = "",
        @SerializedName("cid")
        var cid: String? = "",
        @SerializedName("currency")
        var currency: String? = "",
        @SerializedName("discount_end_date")
        var discountEndDate: String? = "",
        @SerializedName("item_id")
        var itemId: Long? = 0,
        @SerializedName("item_name")
        var itemName: String? = "",
        @SerializedName("item_qty")
        var itemQty: Int? = 0,
        @SerializedName("item_title")
        var itemTitle: String? = "",
        @SerializedName("selected_skus")
        var selectedSkus: List<SelectedSku>? = mutableListOf()
    ) {
        data class SelectedSku(
            @SerializedName("sku_id")
            var skuId: String? = "",
            @SerializedName("value")
            var value: String? = ""
        )
    }

    companion object {
        /**
         * Changes and returns the same params instance, so the call can be chained; cart items and
         * the session key are not copied.
         */
        fun PaypalDetailInfo.mapper(params: CheckoutParams): CheckoutParams {
            // A null addressId maps to 0, so a payload without address_id gives params.addressId =
            // 0.
            params.addressId = addressId ?: 0
            params.payNameCode = PayNameEnum.PAYPAL_EXPRESS
            return params
        }
    }
}
