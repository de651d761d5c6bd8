package com.zalleren.android.model

import com.google.gson.annotations.SerializedName
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable

class CartEntity : Serializable {

    /**
     * Null when the response has no cart_items key. Callers must handle both null and an empty
     * list.
     */
    @SerializedName("cart_items")
    private var cartItems: List<CartItem>? = null

    /**
     * Has no fields, so the object for shipping_discount_rate_map carries no data after parsing.
     */
    class ShippingDiscountRateMap : Serializable

    /**
     * A group of cart items that share a rule. It holds its own cart_items list and a countdown in
     * seconds, taken from countdownToEnd. Every parameter has a default, so the class has a
     * no-argument constructor and property initializers run on construction.
     */
    data class CartItemsGroupInfo(
        @SerializedName("groupRuleId")
        var groupRuleId: Long? = null,
        @SerializedName("groupType")
        var groupType: Int? = null,
        @SerializedName("link")
        var link: String? = null,
        @SerializedName("showMessage")
        var showMessage: String? = null,
        @SerializedName("groupTypeName")
        var groupTypeName: String? = null,
        @SerializedName("groupId")
        var groupId: String? = null,
        @SerializedName("countdownToEnd")
        var countdownToEnd: Long? = null,
        @SerializedName("cart_items")
        var cartItems: List<CartItem>? = null
    ) : Serializable {

        // Always reads the current clock; the stored value is never returned.
        var startTime: Long = 0
            get() = System.currentTimeMillis()

        /**
         * Creation time of this object. It is also the base for endToTime, so the deadline does
         * not move when the object is read later. Java deserialization restores the stored value
         * rather than the current time, so a restored group keeps its first deadline. The two
         * startTime reads in endToTime cancel out apart from a few milliseconds between clock
         * calls. For example, created at 1,000,000 ms with countdownToEnd = 60, endToTime is about
         * 1,060,000. A null countdownToEnd counts as 0, so the end is the creation time.
         */
        var tempEndToTime: Long = System.currentTimeMillis()

        // End of the countdown in epoch millis, measured from when this object was created.
        val endToTime: Long?
            get() = startTime + (countdownToEnd ?: 0L) * 1000 - (startTime - tempEndToTime)
    }

    class CartItem(
        @SerializedName("base_categories_id")
        var baseCategoriesId: Long?,
        @SerializedName("cart_item_discount_end_datetime")
        var cartItemDiscountEndDatetime: Long?,
        @SerializedName("cart_item_icons")
        var cartItemIcons: List<String>?,
        @SerializedName("cart_item_id")
        var cartItemId: String?,
        @SerializedName("cart_item_key")
        var cartItemKey: String?,
        @SerializedName("checked")
        var checked: Boolean?,
        @SerializedName("cid")
        var cid: String?,
        @SerializedName("currency")
        var currency: String?,
        @SerializedName("customer_basket_id")
        var customerBasketId: Long?,
        @SerializedName("customerTag")
        var customerTag: Boolean?,
        @SerializedName("discount")
        var discount: Double?,
        @SerializedName("discount_end_date")
        var discountEndDate: String?,
        @SerializedName("display_skus")
        var displaySkus: ArrayList<String>?,
        @SerializedName("groupbuy_type")
        var groupbuyType: Int?,
        @SerializedName("groupbuy_validate_status")
        var groupbuyValidateStatus: String?,
        @SerializedName("image_url")
        var imageUrl: String?,
        @SerializedName("is_bundles")
        var isBundles: Boolean?,
        @SerializedName("is_channel")
        var isChannel: Boolean?,
        @SerializedName("is_discount")
        var isDiscount: Boolean?,
        @SerializedName("is_free_gift")
        var isFreeGift: Boolean?,
        @SerializedName("is_freeshipping")
        var isFreeshipping: Boolean?,
        @SerializedName("is_groupbuy")
        var isGroupbuy: Boolean?,
        @SerializedName("is_special_offer")
        var isSpecialOffer: Boolean?,
        @SerializedName("is_subtotal_free_gift")
        var isSubtotalFreeGift: Boolean?,
        @SerializedName("item_id")
        var itemId: Long?,
        @SerializedName("item_name")
        var itemName: String?,
        @SerializedName("item_qty")
        var itemQty: Int?,
        @SerializedName("item_title")
        var itemTitle: String?,
        @SerializedName("listing_price")
        var listingPrice: Double?,
        @SerializedName("lsin")
        var lsin: String?,
        @SerializedName("master_categories_id")
        var masterCategoriesId: Long?,
        @SerializedName("master_item_keys")
        var masterItemKeys: List<String>?,
        @SerializedName("model")
        var model: String?,
        // Flash Sale 商品信息
        @SerializedName("newProductFlashInfoRef")
        var newProductFlashInfoRef: ProductFlashInfoEntity?,
        @SerializedName("discounts")
        var discounts: List<ItemDiscountInfo>?,
        @SerializedName("original_price")
        var originalPrice: Double?,
        @SerializedName("original_price_usd")
        var originalPriceUsd: Double?,
        @SerializedName("price_reduction_after_added")
        var priceReductionAfterAdded: Double?,
        @SerializedName("price_reduction_usd_after_added")
        var priceReductionUsdAfterAdded: Double?,
        // 预售商品信息
        @SerializedName("product_presell_info")
        var productPresellInfo: ProductPresellInfo?,
        @SerializedName("products_sales_type")
        var productsSalesType: Int?,
        @SerializedName("products_url")
        var productsUrl: String?,
        @SerializedName("qty_order_max")
        var qtyOrderMax: Int?,
        @SerializedName("qty_order_min")
        var qtyOrderMin: Int?,
        @SerializedName("reward_valid")
        var rewardValid: Boolean?,
        @SerializedName("sale_price")
        var salePrice: Double?,
        @SerializedName("sale_price_usd")
        var salePriceUsd: Double?,
        @SerializedName("sale_status")
        var saleStatus: String?,
        @SerializedName("save_price")
        var savePrice: Double?,
        @SerializedName("selectedSkuCode")
        var selectedSkuCode: String?,
        @SerializedName("selected_skus")
        var selectedSkus: List<SelectedSku>?,
        @SerializedName("shipping_discount_rate_map")
        var shippingDiscountRateMap: ShippingDiscountRateMap?,
        // 运费信息
        @SerializedName("shippingFeeDiscountInfoRef")
        var shippingFeeDiscountInfoRef: ShippingFeeDiscountInfo?,
        @SerializedName("slave_item_keys")
        var slaveItemKeys: List<String>?,
        @SerializedName("thumbnail_img_url")
        var thumbnailImgUrl: String?,
        @SerializedName("total_price")
        var totalPrice: Double?,
        @SerializedName("stockQuantity")
        var stockQuantity: Int?,
        @SerializedName("showNewShippingRule")
        var showNewShippingRule: Boolean?,
        var qtyErrorMessage: String?,
        var purchaseLimitType: List<Int>?,
        var productDesign: CartDesignInfo?,
        // 商品形状图片
        var itemImgShape: String?
    ) : Serializable {

        // Not annotated, so Gson matches it by the name oldQty. The JVM default of 0 applies
        // whenever no value is set.
        var oldQty: Int = 0
    }
}
