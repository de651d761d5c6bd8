package com.zalleren.android.model

import com.google.gson.annotations.SerializedName
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable

/**
 * Cart snapshot. It is Serializable so it can be passed between screens, and every nested type
 * must stay Serializable too. Every property is nullable with a null default, so a key missing
 * from the payload leaves null; read each one with a null check.
 */
class CartEntity : Serializable {
    /**
     * The outer properties carry no SerializedName, so a JSON key must match the Kotlin property
     * name exactly, and renaming a property changes the key it is read from.
     */
    var sid: String? = null

    var userId: String? = null

    var itemEntries: List<CartItem>? = null

    var cartTotalSave: Double? = null

    var cartSubtotal: Double? = null

    var cartTotal: Double? = null

    var priceIncludeTax: String? = null

    var shippingCalByCountrys: List<ShippingByCountry>? = null

    var bundlesOriginalPrice: Double? = null

    var bundlesSalePrice: Double? = null

    var bundlesDiscount: Double? = null

    var bundles: Double? = null

    var qty: Int? = null

    var qtyItem: Int? = null

    var bundlesSave: Double? = null

    var freebiesDiscount: Double? = null

    /**
     * The type is java.util.HashMap, not Map, so the field stays Serializable along with the
     * entity.
     */
    var stockErrors: java.util.HashMap<String, String>? = null

    /**
     * Keyed the same way as stockErrors, with String keys and String values. Null when the payload
     * has no such key.
     */
    var stockWarnings: java.util.HashMap<String, String>? = null

    var couponInfo: CouponInfo? = null

    var couponMessage: String? = null

    var referralFreeShipping: Int? = null

    /**
     * Line of the cart. The fields are private and only filled by reflection through the
     * SerializedName keys, so renaming a property is safe but changing a SerializedName string
     * breaks the mapping.
     */
    class CartItem : Serializable {
        @SerializedName("base_categories_id")
        private var baseCategoriesId: Long? = null

        @SerializedName("cart_item_discount_end_datetime")
        private var cartItemDiscountEndDatetime: Long? = null

        @SerializedName("cart_item_icons")
        private var cartItemIcons: List<String>? = null

        @SerializedName("cart_item_id")
        private var cartItemId: String? = null

        @SerializedName("cart_item_key")
        private var cartItemKey: String? = null

        @SerializedName("checked")
        private var checked: Boolean? = null

        @SerializedName("cid")
        private var cid: String? = null

        @SerializedName("currency")
        private var currency: String? = null

        @SerializedName("customer_basket_id")
        private var customerBasketId: Long? = null

        /**
         * This key is camelCase while most keys here are snake_case. It must match the payload as
         * written.
         */
        @SerializedName("customerTag")
        private var customerTag: Boolean? = null

        @SerializedName("discount")
        private var discount: Double? = null

        @SerializedName("discount_end_date")
        private var discountEndDate: String? = null

        /**
         * Declared as ArrayList rather than List. Code that reads or assigns it depends on that
         * type.
         */
        @SerializedName("display_skus")
        private var displaySkus: ArrayList<String>? = null

        @SerializedName("groupbuy_type")
        private var groupbuyType: Int? = null

        @SerializedName("groupbuy_validate_status")
        private var groupbuyValidateStatus: String? = null

        @SerializedName("image_url")
        private var imageUrl: String? = null

        @SerializedName("is_bundles")
        private var isBundles: Boolean? = null

        @SerializedName("is_channel")
        private var isChannel: Boolean? = null

        @SerializedName("is_discount")
        private var isDiscount: Boolean? = null

        @SerializedName("is_free_gift")
        private var isFreeGift: Boolean? = null

        @SerializedName("is_freeshipping")
        private var isFreeshipping: Boolean? = null

        @SerializedName("is_groupbuy")
        private var isGroupbuy: Boolean? = null

        @SerializedName("is_special_offer")
        private var isSpecialOffer: Boolean? = null

        @SerializedName("is_subtotal_free_gift")
        private var isSubtotalFreeGift: Boolean? = null

        @SerializedName("item_id")
        private var itemId: Long? = null

        @SerializedName("item_name")
        private var itemName: String? = null

        @SerializedName("item_qty")
        private var itemQty: Int? = null

        @SerializedName("item_title")
        private var itemTitle: String? = null

        @SerializedName("listing_price")
        private var listingPrice: Double? = null

        @SerializedName("lsin")
        private var lsin: String? = null

        @SerializedName("master_categories_id")
        private var masterCategoriesId: Long? = null

        @SerializedName("master_item_keys")
        private var masterItemKeys: List<String>? = null

        @SerializedName("model")
        private var model: String? = null

        /**
         * Another camelCase key that must match the payload exactly, as with customerTag.
         */
        @SerializedName("newProductFlashInfoRef")
        private var newProductFlashInfoRef: ProductFlashInfoEntity? = null

        @SerializedName("discounts")
        private var discounts: List<ItemDiscountInfo>? = null

        @SerializedName("original_price")
        private var originalPrice: Double? = null

        @SerializedName("original_price_usd")
        private var originalPriceUsd: Double? = null

        @SerializedName("price_reduction_after_added")
        private var priceReductionAfterAdded: Double? = null

        @SerializedName("price_reduction_usd_after_added")
        private var priceReductionUsdAfterAdded: Double? = null

        @SerializedName("product_presell_info")
        private var productPresellInfo: ProductPresellInfo? = null

        @SerializedName("products_sales_type")
        private var productsSalesType: Int? = null

        @SerializedName("products_url")
        private var productsUrl: String? = null

        @SerializedName("qty_order_max")
        private var qtyOrderMax: Int? = null

        @SerializedName("qty_order_min")
        private var qtyOrderMin: Int? = null

        @SerializedName("reward_valid")
        private var rewardValid: Boolean? = null

        @SerializedName("sale_price")
        private var salePrice: Double? = null

        @SerializedName("sale_price_usd")
        private var salePriceUsd: Double? = null

        @SerializedName("sale_status")
        private var saleStatus: String? = null

        @SerializedName("save_price")
        private var savePrice: Double? = null

        /**
         * Both selectedSkuCode and selected_skus exist as separate keys: one is a single code, the
         * other a list of SelectedSku.
         */
        @SerializedName("selectedSkuCode")
        private var selectedSkuCode: String? = null

        @SerializedName("selected_skus")
        private var selectedSkus: List<SelectedSku>? = null

        @SerializedName("shipping_discount_rate_map")
        private var shippingDiscountRateMap: ShippingDiscountRateMap? = null

        /**
         * A camelCase key with the Ref suffix, kept in the spelling the payload uses.
         */
        @SerializedName("shippingFeeDiscountInfoRef")
        private var shippingFeeDiscountInfoRef: ShippingFeeDiscountInfo? = null

        @SerializedName("slave_item_keys")
        private var slaveItemKeys: List<String>? = null

        /**
         * Prints every field in declaration order. A null value appears as the text null, and
         * nested objects use their own toString.
         */
        override fun toString(): String = buildString {
            append("CartItem(")
            append("baseCategoriesId=").append(baseCategoriesId)
            append(", cartItemDiscountEndDatetime=").append(cartItemDiscountEndDatetime)
            append(", cartItemIcons=").append(cartItemIcons)
            append(", cartItemId=").append(cartItemId)
            append(", cartItemKey=").append(cartItemKey)
            append(", checked=").append(checked)
            append(", cid=").append(cid)
            append(", currency=").append(currency)
            append(", customerBasketId=").append(customerBasketId)
            append(", customerTag=").append(customerTag)
            append(", discount=").append(discount)
            append(", discountEndDate=").append(discountEndDate)
            append(", displaySkus=").append(displaySkus)
            append(", groupbuyType=").append(groupbuyType)
            append(", groupbuyValidateStatus=").append(groupbuyValidateStatus)
            append(", imageUrl=").append(imageUrl)
            append(", isBundles=").append(isBundles)
            append(", isChannel=").append(isChannel)
            append(", isDiscount=").append(isDiscount)
            append(", isFreeGift=").append(isFreeGift)
            append(", isFreeshipping=").append(isFreeshipping)
            append(", isGroupbuy=").append(isGroupbuy)
            append(", isSpecialOffer=").append(isSpecialOffer)
            append(", isSubtotalFreeGift=").append(isSubtotalFreeGift)
            append(", itemId=").append(itemId)
            append(", itemName=").append(itemName)
            append(", itemQty=").append(itemQty)
            append(", itemTitle=").append(itemTitle)
            append(", listingPrice=").append(listingPrice)
            append(", lsin=").append(lsin)
            append(", masterCategoriesId=").append(masterCategoriesId)
            append(", masterItemKeys=").append(masterItemKeys)
            append(", model=").append(model)
            append(", newProductFlashInfoRef=").append(newProductFlashInfoRef)
            append(", discounts=").append(discounts)
            append(", originalPrice=").append(originalPrice)
            append(", originalPriceUsd=").append(originalPriceUsd)
            append(", priceReductionAfterAdded=").append(priceReductionAfterAdded)
            append(", priceReductionUsdAfterAdded=").append(priceReductionUsdAfterAdded)
            append(", productPresellInfo=").append(productPresellInfo)
            append(", productsSalesType=").append(productsSalesType)
            append(", productsUrl=").append(productsUrl)
            append(", qtyOrderMax=").append(qtyOrderMax)
            append(", qtyOrderMin=").append(qtyOrderMin)
            append(", rewardValid=").append(rewardValid)
            append(", salePrice=").append(salePrice)
            append(", salePriceUsd=").append(salePriceUsd)
            append(", saleStatus=").append(saleStatus)
            append(", savePrice=").append(savePrice)
            append(", selectedSkuCode=").append(selectedSkuCode)
            append(", selectedSkus=").append(selectedSkus)
            append(", shippingDiscountRateMap=").append(shippingDiscountRateMap)
            append(", shippingFeeDiscountInfoRef=").append(shippingFeeDiscountInfoRef)
            append(", slaveItemKeys=").append(slaveItemKeys)
            append(", thumbnailImgUrl=").append(thumbnailImgUrl)
            append(", totalPrice=").append(totalPrice)
            append(", stockQuantity=").append(stockQuantity)
            append(", showNewShippingRule=").append(showNewShippingRule)
            append(", qtyErrorMessage=").append(qtyErrorMessage)
            append(", purchaseLimitType=").append(purchaseLimitType)
            append(", productDesign=").append(productDesign)
            append(", itemImgShape=").append(itemImgShape)
            append(")")
        }
    }

    /**
     * Neither parameter has a default, so Kotlin generates no no-arg constructor. Both stay
     * nullable, so a missing key still yields null rather than a crash.
     */
    data class ItemDiscountInfo(
        var type:Int?,
        var limitQty: Int?
    ): Serializable

    /**
     * Presell details for one cart line. Every field is optional and null when absent.
     */
    class ProductPresellInfo : Serializable {
        var presellInfoType: Int? = null

        var presellInfoTemplate: String? = null

        var presellInfoTips: String? = null

        var name: String? = null

        var value: Float? = null

        var msgTemplate: String? = null

        var unit: String? = null
    }

    /**
     * One chosen SKU attribute of a cart line. The entries are kept in the order of the payload
     * list.
     */
    class SelectedSku : Serializable {

        var createTime: Long? = null

        var createUserId: Long? = null

        var isOverweight: Int? = null

        var managerValue: String? = null

        var modifiedTime: Long? = null

        var modifiedUserId: Long? = null

        var sid: String? = null

        var skuCode: String? = null

        var skuId: Long? = null

        var skuName: String? = null

        var skuType: Long? = null

        var skuValue: String? = null

        var spuId: Long? = null

        var status: String? = null

        var version: Long? = null

        var weight: Long? = null
    }


    /**
     * Holds one Int per shipping method, named free, ordinary, economical and standard. Each is
     * null when its key is absent.
     */
    class ShippingDiscountRateMap : Serializable {
        var free: Int? = null

        var ordinary: Int? = null

        var economical: Int? = null

        var standard: Int? = null

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ShippingDiscountRateMap) return false

            return true
        }
    }
    /**
     * This data class does not implement Serializable, unlike its siblings. Embedding it in a
     * Serializable object would fail at serialization time.
     */
    data class DesignAvatarDetail(
        val hidden: Boolean = false,
        val avatarUrl: String? = null,
        val photoUrl: String? = null,
        val avatarId: String? = null
    )
    /**
     * Every parameter has a default, so Kotlin also generates a no-arg constructor, and keys
     * missing from the payload keep these defaults, such as an empty designId or designTime 0.
     */
    data class CartDesignInfo(
        val preDesignId: String = "",               // 預設區 designId
        val designId: String = "",                  // 客製化區 designId
        val designTime: Long = 0,                   // 建立時間
        val designLayers: List<DesignLayer> = ArrayList(),
        val patternVersion: Long =0,
        val cutImageUrls: List<String> = ArrayList(),
        val mainImageUrl: String? = null,
        val printType: Int? = null                              // 印刷類型
    ) : Serializable {
        /**
         * displayGroup has no default, so there is no no-arg constructor. If Gson builds this
         * class, it skips the constructor, and effectImageUrls can end up null despite its
         * non-null type.
         */
        data class DesignLayer(
            val displayGroup: Int,
            val effectImageUrls: List<String> = ArrayList(),
            val material: Material? = null,
        ) : Serializable {
            /**
             * 材質
             */
            data class Material(
                val materialType: Int,
                val imageUrl: String? = null
            ) : Serializable
        }
    }
}
