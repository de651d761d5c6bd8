package com.zalleren.android.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.cart.PurchaseLimitType
import java.io.Serializable

class CartEntity : Serializable {
    /**
     * Has no fields, so any map data the server sends under this key is not kept.
     */
    class ShippingDiscountRateMap : Serializable {
    }

    class CartItem : Serializable {

        @SerializedName("cid")
        var cid: String? = null

        @SerializedName("lsin")
        var lsin: String? = null

        @SerializedName("customer_basket_id")
        var customerBasketId: Long? = null

        @SerializedName("item_id")
        var itemId: Long? = null

        @SerializedName("item_name")
        var itemName: String? = null

        @SerializedName("listing_price")
        var listingPrice: Double? = null

        @SerializedName("sale_price")
        var salePrice: Double? = null

        @SerializedName("sale_price_usd")
        var salePriceUsd: Double? = null

        @SerializedName("currency")
        var currency: String? = null

        @SerializedName("total_price")
        var totalPrice: Double? = null

        @SerializedName("item_qty")
        var itemQty: Int? = null

        @SerializedName("products_url")
        var productsUrl: String? = null

        @SerializedName("thumbnail_img_url")
        var thumbnailImgUrl: String? = null

        @SerializedName("image_url")
        var imageUrl: String? = null

        /**
         * Gson keeps these defaults only when it builds the class through its no-argument
         * constructor; a key sent with null still overwrites them with null.
         */
        @SerializedName("stockQuantity")
        var stockQuantity: Int? = 99

        @SerializedName("display_skus")
        var displaySkus: ArrayList<String>? = null

        @SerializedName("selected_skus")
        var selectedSkus: List<SelectedSku>? = null

        @SerializedName("model")
        var model: String? = null

        @SerializedName("master_categories_id")
        var masterCategoriesId: Long? = null

        @SerializedName("base_categories_id")
        var baseCategoriesId: Long? = null

        @SerializedName("groupbuy_type")
        var groupbuyType: Int? = null

        @SerializedName("checked")
        var checked: Boolean? = null

        /**
         * Has no serialized name, so Gson fills it only from a key of the same name; it starts
         * empty rather than null.
         */
        var qtyErrorMessage: String? = ""

        @SerializedName("groupbuy_validate_status")
        var groupbuyValidateStatus: String? = null

        @SerializedName("products_sales_type")
        var productsSalesType: Int? = null

        /**
         * Defaults to a minimum of 1 and, with stockQuantity and qtyOrderMax, a ceiling of 99 when
         * the server omits the limit.
         */
        @SerializedName("qty_order_min")
        var qtyOrderMin: Int? = 1

        @SerializedName("qty_order_max")
        var qtyOrderMax: Int? = 99

        /**
         * Holds raw limit codes; purchaseLimitTypes maps them onto PurchaseLimitType values.
         */
        var purchaseLimitType: List<Int>? = null

        @SerializedName("discount")
        var discount: Double? = null

        @SerializedName("is_discount")
        var isDiscount: Boolean? = null

        @SerializedName("is_groupbuy")
        var isGroupbuy: Boolean? = null

        @SerializedName("is_free_gift")
        var isFreeGift: Boolean? = null

        @SerializedName("is_subtotal_free_gift")
        var isSubtotalFreeGift: Boolean? = null

        @SerializedName("sale_status")
        var saleStatus: String? = null

        @SerializedName("customerTag")
        var customerTag: Boolean? = null

        @SerializedName("discounts")
        var discounts: List<ItemDiscountInfo>? = null

        @SerializedName("is_special_offer")
        var isSpecialOffer: Boolean? = null

        @SerializedName("cart_item_discount_end_datetime")
        var cartItemDiscountEndDatetime: Long? = null

        @SerializedName("discount_end_date")
        var discountEndDate: String? = null

        @SerializedName("cart_item_icons")
        var cartItemIcons: List<String>? = null

        @SerializedName("save_price")
        var savePrice: Double? = null

        @SerializedName("reward_valid")
        var rewardValid: Boolean? = null

        @SerializedName("is_freeshipping")
        var isFreeshipping: Boolean? = null

        @SerializedName("is_bundles")
        var isBundles: Boolean? = null


        @SerializedName("is_channel")
        var isChannel: Boolean? = null





        @SerializedName("cart_item_id")
        var cartItemId: String? = null

        @SerializedName("shippingFeeDiscountInfoRef")
        var shippingFeeDiscountInfoRef: ShippingFeeDiscountInfo? = null

        var itemImgShape: String? = ""


        @SerializedName("slave_item_keys")
        var slaveItemKeys: List<String>? = null

        @SerializedName("master_item_keys")
        var masterItemKeys: List<String>? = null

        /**
         * A plain Int starting at 0, so it is never null, unlike the other quantity fields.
         */
        var oldQty: Int = 0


        @SerializedName("shipping_discount_rate_map")
        var shippingDiscountRateMap: ShippingDiscountRateMap? = null

        var productDesign: CartDesignInfo? = null



        @SerializedName("cart_item_key")
        var cartItemKey: String? = null


        @SerializedName("item_title")
        var itemTitle: String? = null

        @SerializedName("selectedSkuCode")

        var selectedSkuCode: String? = null


        @SerializedName("showNewShippingRule")

        var showNewShippingRule: Boolean? = null

        // A limit code of 0 means the maximum quantity; every other code is another limit
        val purchaseLimitTypes: MutableList<PurchaseLimitType>?
            get() = purchaseLimitType
                ?.map {
                    // For example, codes [0, 2] map to [MAX, OTHER]; a null list stays null.
                    if (it == 0) PurchaseLimitType.MAX
                    else PurchaseLimitType.OTHER
                }
                ?.toMutableList()

        /**
         * Joins SKU labels with "; " for a single line, for example ["Red", "XL"] gives "Red; XL";
         * a null list gives an empty string.
         */
        fun showSelectSkuAttr(): String {
            return displaySkus?.joinToString("; ") {
                // Null or empty labels become empty strings but still take a slot, so neighbouring
                // separators stay, as in "Red; ; XL".
                if (TextUtils.isEmpty(it)) {
                    ""
                } else {
                    it
                }
            } ?: ""
        }

        /**
         * Same labels as showSelectSkuAttr, but one per line.
         */
        fun getSkuAttr(): String {
            return displaySkus?.joinToString("\n") {
                if (TextUtils.isEmpty(it)) {
                    ""
                } else {
                    "$it"
                }
            } ?: ""
        }

        /**
         * True when the server sends at least one cart item icon; a null or empty list gives
         * false.
         */
        val isShipIn24: Boolean
            get() = cartItemIcons?.isNotEmpty() == true

        /**
         * Only the codes OOS and DEL, in any letter case, make an item invalid; a null or any
         * other status leaves it valid.
         */
        val isInvalidProduct: Boolean
            get() = (saleStatus != null && saleStatus.equals("OOS", ignoreCase = true) || saleStatus != null && saleStatus.equals("DEL", ignoreCase = true))

    }
}
