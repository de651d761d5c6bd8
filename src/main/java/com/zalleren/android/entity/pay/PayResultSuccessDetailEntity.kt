/*
 * Holds the decoded server reply shown after a successful payment, read through Gson, which fills
 * each property from the JSON key named in its SerializedName annotation rather than from the
 * Kotlin name. The top class has two nested objects: the main checkout summary, which carries
 * lists of order items and order totals, and a small extra block with customer fields. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor on the JVM,
 * and Gson can use it so that keys missing from the reply keep these defaults.
 */
package com.zalleren.android.entity.pay

import com.google.gson.annotations.SerializedName

/**
 * Root of the reply, with both blocks nullable and null by default, so callers must null-check
 * before reading the summary or the extra block. Being data classes, all types here get equals,
 * hashCode and copy built from their constructor properties.
 */
data class PayResultSuccessDetailEntity(

        @SerializedName("checkout_success_detail")
        var checkoutSuccessDetail: PayResultSuccessCheckoutSuccessDetail? = null,
        @SerializedName("checkout_success_detail_extra")
        var detailExtra: PaypalCheckoutSuccessDetail? = null
) {
        /**
         * Checkout summary as sent by the server. The display-prefixed fields hold preformatted
         * text, while orderTotal and points hold numbers. The two lists default to empty, so a
         * reply that leaves out order_items or order_totals decodes to an empty list rather than
         * null. The key inviteRewardStatus is camel case, unlike its snake case neighbours, and
         * must be matched exactly.
         */
        data class PayResultSuccessCheckoutSuccessDetail(
                @SerializedName("display_order_id")
                var displayOrderId: String? = null,
                @SerializedName("display_order_total")
                var displayOrderTotal: String? = null,
                @SerializedName("display_payment_method")
                var displayPaymentMethod: String? = null,
                @SerializedName("inviteRewardStatus")
                var inviteRewardStatus: Int? = null,
                @SerializedName("is_group_buying")
                var isGroupBuying: Boolean? = null,
                @SerializedName("order_ecommerce")
                var orderEcommerce: String? = null,
                @SerializedName("order_id")
                var orderId: String? = null,
                @SerializedName("order_items")
                var orderItems: List<OrderItem>? = arrayListOf(),
                @SerializedName("order_items_count")
                var orderItemsCount: Int? = null,
                @SerializedName("order_total")
                var orderTotal: Double? = null,
                @SerializedName("order_totals")
                var orderTotals: List<OrderTotal>? = arrayListOf(),
                @SerializedName("payment_method_code")
                var paymentMethodCode: String? = null,
                @SerializedName("points")
                var points: Double? = null
        )

        /**
         * Extra block decoded from the checkout_success_detail_extra key; both string fields are
         * null unless the server sends them.
         */
        data class PaypalCheckoutSuccessDetail(
                @SerializedName("customer_email")
                var customerEmail: String? = null,
                @SerializedName("customer_pwd")
                var customerPwd: String? = null

        )

        /**
         * One purchased line of the order. Fields typed Any take whatever JSON shape arrives,
         * which Gson turns into its generic maps, lists, strings, numbers or booleans, so readers
         * must check the runtime type before use. Fields with no matching key keep a bare Any
         * placeholder. The prices are separate numbers; totalPrice is read as sent and never
         * computed from salePrice and itemQty.
         */
        data class OrderItem(
                @SerializedName("currency")
                var currency: String? = null,
                @SerializedName("dateEnd")
                var dateEnd: Any? = Any(),
                @SerializedName("dateStart")
                var dateStart: Any? = Any(),
                @SerializedName("discount")
                var discount: Double? = null,
                @SerializedName("discount_rule_id")
                var discountRuleId: Int? = null,
                @SerializedName("display_skus")
                var displaySkus: List<String>? = arrayListOf(),
                @SerializedName("display_skus_value")
                var displaySkusValue: String? = null,
                @SerializedName("freegifts")
                var freegifts: List<Any> = listOf(),
                @SerializedName("group_buying")
                var groupBuying: Any? = Any(),
                @SerializedName("has_fba_sku")
                var hasFbaSku: Boolean? = null,
                @SerializedName("is_discount")
                var isDiscount: Boolean? = null,
                @SerializedName("is_gift")
                var isGift: Boolean? = null,
                @SerializedName("is_subtotal_free_gift")
                var isSubtotalFreeGift: Boolean? = null,
                @SerializedName("item_id")
                var itemId: Int? = null,
                @SerializedName("item_name")
                var itemName: String? = null,
                @SerializedName("item_qty")
                var itemQty: Int? = null,
                @SerializedName("item_title")
                var itemTitle: String? = null,
                @SerializedName("item_url")
                var itemUrl: String? = null,
                @SerializedName("order_item_id")
                var orderItemId: Int? = null,
                @SerializedName("original_price")
                var originalPrice: Double? = null,
                @SerializedName("product_presell_info")
                var productPresellInfo: Any? = Any(),
                @SerializedName("products_sku")
                var productsSku: Any? = Any(),
                @SerializedName("sale_price")
                var salePrice: Double? = null,
                @SerializedName("sale_price_usd")
                var salePriceUsd: Double? = null,
                @SerializedName("selectedSkuCode")
                var selectedSkuCode: String? = null,
                @SerializedName("subTotalFreeGiftPrice")
                var subTotalFreeGiftPrice: Any? = Any(),
                @SerializedName("thumbnail_img_url")
                var thumbnailImgUrl: String? = null,
                @SerializedName("total_price")
                var totalPrice: Double? = null
        )

        /**
         * One row of the order's total breakdown. base_price and basePrice are distinct JSON keys,
         * bound to basePrice as text and to basePrice2 as a number, so a reply may fill either,
         * both or neither. The position field is a string, so any ordering by it compares text.
         */
        data class OrderTotal(
                @SerializedName("base_price")
                var basePrice: String? = null,
                @SerializedName("basePrice")
                var basePrice2: Double? = null,
                @SerializedName("currency")
                var currency: String? = null,
                @SerializedName("description")
                var description: Any? = Any(),
                @SerializedName("name")
                var name: String? = null,
                @SerializedName("ot_code")
                var otCode: String? = null,
                @SerializedName("ot_id")
                var otId: Int? = null,
                @SerializedName("position")
                var position: String? = null,
                @SerializedName("price")
                var price: Double? = null,
                @SerializedName("title")
                var title: String? = null
        )

}
