package com.zalleren.android.model

import com.google.gson.annotations.SerializedName
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable

/**
 * Outer holder for cart data; it implements Serializable so nested types can be passed in Android
 * Bundles or Intents, which requires every referenced type to be Serializable as well.
 */
class CartEntity : Serializable {

    data class CartItem(
        @SerializedName("base_categories_id") val baseCategoriesId: Long?,
        @SerializedName("cart_item_discount_end_datetime") val cartItemDiscountEndDatetime: Long?,
        @SerializedName("cart_item_icons") val cartItemIcons: List<String>?,
        @SerializedName("cart_item_id") val cartItemId: String?,
        @SerializedName("cart_item_key") val cartItemKey: String?,
        @SerializedName("checked") val checked: Boolean?,
        @SerializedName("cid") val cid: String?,
        @SerializedName("currency") val currency: String?,
        @SerializedName("customer_basket_id") val customerBasketId: Long?,
        @SerializedName("customerTag") val customerTag: Boolean?,
        @SerializedName("discount") val discount: Double?,
        @SerializedName("discount_end_date") val discountEndDate: String?,
        @SerializedName("display_skus") val displaySkus: ArrayList<String>?,
        @SerializedName("groupbuy_type") val groupbuyType: Int?,
        @SerializedName("groupbuy_validate_status") val groupbuyValidateStatus: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("is_bundles") val isBundles: Boolean?,
        @SerializedName("is_channel") val isChannel: Boolean?,
        @SerializedName("is_discount") val isDiscount: Boolean?,
        @SerializedName("is_free_gift") val isFreeGift: Boolean?,
        @SerializedName("is_freeshipping") val isFreeshipping: Boolean?,
        @SerializedName("is_groupbuy") val isGroupbuy: Boolean?,
        @SerializedName("is_special_offer") val isSpecialOffer: Boolean?,
        @SerializedName("is_subtotal_free_gift") val isSubtotalFreeGift: Boolean?,
        @SerializedName("item_id") val itemId: Long?,
        @SerializedName("item_name") val itemName: String?,
        @SerializedName("item_qty") val itemQty: Int?,
        @SerializedName("item_title") val itemTitle: String?,
        @SerializedName("listing_price") val listingPrice: Double?,
        @SerializedName("lsin") val lsin: String?,
        @SerializedName("master_categories_id") val masterCategoriesId: Long?,
        @SerializedName("master_item_keys") val masterItemKeys: List<String>?,
        @SerializedName("model") val model: String?,
        @SerializedName("newProductFlashInfoRef") val newProductFlashInfoRef: ProductFlashInfoEntity?,
        @SerializedName("discounts") val discounts: List<ItemDiscountInfo>?,
        @SerializedName("original_price") val originalPrice: Double?,
        @SerializedName("original_price_usd") val originalPriceUsd: Double?,
        @SerializedName("price_reduction_after_added") val priceReductionAfterAdded: Double?,
        @SerializedName("price_reduction_usd_after_added") val priceReductionUsdAfterAdded: Double?,
        @SerializedName("product_presell_info") val productPresellInfo: ProductPresellInfo?,
        @SerializedName("products_sales_type") val productsSalesType: Int?,
        @SerializedName("products_url") val productsUrl: String?,
        @SerializedName("qty_order_max") val qtyOrderMax: Int?,
        @SerializedName("qty_order_min") val qtyOrderMin: Int?,
        @SerializedName("reward_valid") val rewardValid: Boolean?,
        @SerializedName("sale_price") val salePrice: Double?,
        @SerializedName("sale_price_usd") val salePriceUsd: Double?,
        @SerializedName("sale_status") val saleStatus: String?,
        @SerializedName("save_price") val savePrice: Double?,
        @SerializedName("selectedSkuCode") val selectedSkuCode: String?,
        @SerializedName("selected_skus") val selectedSkus: List<SelectedSku>?,
        @SerializedName("shipping_discount_rate_map") val shippingDiscountRateMap: ShippingDiscountRateMap?,
        @SerializedName("shippingFeeDiscountInfoRef") val shippingFeeDiscountInfoRef: ShippingFeeDiscountInfo?,
        @SerializedName("slave_item_keys") val slaveItemKeys: List<String>?,
        val thumbnailImgUrl: String?,
        val totalPrice: Double?,
        val stockQuantity: Int?,
        val showNewShippingRule: Boolean?,
        val qtyErrorMessage: String?,
        val purchaseLimitType: List<Int>?,
        val productDesign: CartDesignInfo?,
        val itemImgShape: String?,
    ) : Serializable
}
