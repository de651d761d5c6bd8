package com.zalleren.android.model

import com.google.gson.annotations.SerializedName
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable
import java.util.ArrayList

/**
 * This is a Serializable container, so it can be passed in a Bundle or Intent. Every nested type
 * stored in a field, such as ProductFlashInfoEntity and ItemDiscountInfo, must also be
 * Serializable, or writing the object fails at runtime.
 */
class CartEntity : Serializable {

    //商品信息
    class CartItem : Serializable {
        //一级目录ID
        @SerializedName("base_categories_id")
        private var baseCategoriesId: Long? = null

        //折扣结束时间
        @SerializedName("cart_item_discount_end_datetime")
        private var cartItemDiscountEndDatetime: Long? = null

        //商品图标
        @SerializedName("cart_item_icons")
        private var cartItemIcons: List<String>? = null

        //购物车商品ID
        @SerializedName("cart_item_id")
        private var cartItemId: String? = null

        //购物车商品key
        @SerializedName("cart_item_key")
        private var cartItemKey: String? = null

        /**
         * Null here means the JSON had no checked key. Callers that test checked == true will
         * treat a null item as unchecked.
         */
        @SerializedName("checked")
        private var checked: Boolean? = null

        @SerializedName("cid")
        private var cid: String? = null

        @SerializedName("currency")
        private var currency: String? = null

        @SerializedName("customer_basket_id")
        private var customerBasketId: Long? = null

        /**
         * The JSON key is camelCase here, unlike the snake_case keys around it. Renaming it to
         * match the others would stop Gson from reading the server value.
         */
        @SerializedName("customerTag")
        private var customerTag: Boolean? = null

        @SerializedName("discount")
        private var discount: Double? = null

        //折扣结束时间
        @SerializedName("discount_end_date")
        private var discountEndDate: String? = null

        @SerializedName("display_skus")
        private var displaySkus: ArrayList<String>? = null

        //团购类型
        @SerializedName("groupbuy_type")
        private var groupbuyType: Int? = null

        //团购校验是否发生变化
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

        //商品是否赠品
        @SerializedName("is_free_gift")
        private var isFreeGift: Boolean? = null

        @SerializedName("is_freeshipping")
        private var isFreeshipping: Boolean? = null

        @SerializedName("is_groupbuy")
        private var isGroupbuy: Boolean? = null

        @SerializedName("is_special_offer")
        private var isSpecialOffer: Boolean? = null

        //是否是满赠商品
        @SerializedName("is_subtotal_free_gift")
        private var isSubtotalFreeGift: Boolean? = null

        @SerializedName("item_id")
        private var itemId: Long? = null

        @SerializedName("item_name")
        private var itemName: String? = null

        //商品数量
        @SerializedName("item_qty")
        private var itemQty: Int? = null

        @SerializedName("item_title")
        private var itemTitle: String? = null

        /**
         * This is the only annotated price field that is public. The others are private and are
         * reached only through this class.
         */
        @SerializedName("listing_price")
        var listingPrice: Double? = null

        // 商品lsin
        @SerializedName("lsin")
        private var lsin: String? = null

        //二级目录ID
        @SerializedName("master_categories_id")
        private var masterCategoriesId: Long? = null

        @SerializedName("master_item_keys")
        private var masterItemKeys: List<String>? = null

        @SerializedName("model")
        private var model: String? = null
        @SerializedName("newProductFlashInfoRef")
        private var newProductFlashInfoRef: ProductFlashInfoEntity? = null


        //活动信息
        @SerializedName("discounts")
        private var discounts: List<ItemDiscountInfo>? = null

        @SerializedName("original_price")
        private var originalPrice: Double? = null
        //原币种价格price
        @SerializedName("original_price_usd")
        private var originalPriceUsd: Double? = null

        // 商品当前降价金额
        @SerializedName("price_reduction_after_added")
        private var priceReductionAfterAdded: Double? = null

        // 商品当前降价金额 原币价格
        @SerializedName("price_reduction_usd_after_added")
        private var priceReductionUsdAfterAdded: Double? = null

        @SerializedName("product_presell_info")
        private var productPresellInfo: ProductPresellInfo? = null

        //商品类型
        @SerializedName("products_sales_type")
        private var productsSalesType: Int? = null
        //商品URL
        @SerializedName("products_url")
        private var productsUrl: String? = null

        //该条商品最大购买数数量
        @SerializedName("qty_order_max")
        private var qtyOrderMax: Int? = null

        //该条商品最小购买数数量
        @SerializedName("qty_order_min")
        private var qtyOrderMin: Int? = null

        @SerializedName("reward_valid")
        private var rewardValid: Boolean? = null

        // 活动价格
        @SerializedName("sale_price")
        private  var salePrice: Double? = null

        //原币种活动价格saleprice
        @SerializedName("sale_price_usd")
        private  var salePriceUsd: Double? = null


        @SerializedName("sale_status")
        private var saleStatus: String? = null
        //节省金额
        @SerializedName("save_price")
        private var savePrice: Double? = null

        @SerializedName("selectedSkuCode")
        private var selectedSkuCode: String? = null

        @SerializedName("selected_skus")
        private var selectedSkus: List<SelectedSku>? = null
        @SerializedName("shipping_discount_rate_map")
        private var shippingDiscountRateMap: ShippingDiscountRateMap? = null

        @SerializedName("shippingFeeDiscountInfoRef")
        private var shippingFeeDiscountInfoRef: ShippingFeeDiscountInfo? = null


        // 子商品keys
        @SerializedName("slave_item_keys")
        private var slaveItemKeys: List<String>? = null

        //商品缩略图
        var thumbnailImgUrl: String? = null

        //总价
        var totalPrice: Double? = null
        //商品库存
        var stockQuantity: Int? = null
        /**
         * Unannotated public fields like this one are still read by Gson under their Kotlin names.
         * They are also part of equals and hashCode.
         */
        var showNewShippingRule: Boolean? = null //是否展示新物流

        var qtyErrorMessage: String? = null
        /**
         * A null value means no limit types were sent. An empty list is unequal to null in equals.
         */
        var purchaseLimitType: List<Int>? = null
        var productDesign: CartDesignInfo? = null
        var itemImgShape: String? = null



        /**
         * Two items are equal only when every one of the 64 fields matches, including client-set
         * fields such as checked, thumbnailImgUrl, totalPrice and qtyErrorMessage. So an item
         * whose quantity, check state or computed total changed is no longer equal to its earlier
         * copy, even when cartItemKey is the same. Any code that adds a field must add it both
         * here and in hashCode, in the same place in the list, or equal items could hash
         * differently.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CartItem) return false

            if (baseCategoriesId != other.baseCategoriesId) return false
            if (cartItemDiscountEndDatetime != other.cartItemDiscountEndDatetime) return false
            // Lists are compared element by element in order. Two items whose icon lists hold the
            // same strings in a different order are unequal. An empty list and a null list are
            // also unequal.
            if (cartItemIcons != other.cartItemIcons) return false
            if (cartItemId != other.cartItemId) return false
            if (cartItemKey != other.cartItemKey) return false
            if (checked != other.checked) return false
            if (cid != other.cid) return false
            if (currency != other.currency) return false
            if (customerBasketId != other.customerBasketId) return false
            if (customerTag != other.customerTag) return false
            // Boxed Double values are compared with equals, not ==, so 0.0 and -0.0 count as
            // different and NaN counts as equal to NaN. A discount of -0.0 therefore makes two
            // items unequal even though their values print the same.
            if (discount != other.discount) return false
            if (discountEndDate != other.discountEndDate) return false
            if (displaySkus != other.displaySkus) return false
            if (groupbuyType != other.groupbuyType) return false
            if (groupbuyValidateStatus != other.groupbuyValidateStatus) return false
            if (imageUrl != other.imageUrl) return false
            if (isBundles != other.isBundles) return false
            if (isChannel != other.isChannel) return false
            if (isDiscount != other.isDiscount) return false
            if (isFreeGift != other.isFreeGift) return false
            if (isFreeshipping != other.isFreeshipping) return false
            if (isGroupbuy != other.isGroupbuy) return false
            if (isSpecialOffer != other.isSpecialOffer) return false
            if (isSubtotalFreeGift != other.isSubtotalFreeGift) return false
            if (itemId != other.itemId) return false
            if (itemName != other.itemName) return false
            if (itemQty != other.itemQty) return false
            if (itemTitle != other.itemTitle) return false
            if (listingPrice != other.listingPrice) return false
            if (lsin != other.lsin) return false
            if (masterCategoriesId != other.masterCategoriesId) return false
            if (masterItemKeys != other.masterItemKeys) return false
            if (model != other.model) return false
            if (newProductFlashInfoRef != other.newProductFlashInfoRef) return false
            if (discounts != other.discounts) return false
            if (originalPrice != other.originalPrice) return false
            if (originalPriceUsd != other.originalPriceUsd) return false
            if (priceReductionAfterAdded != other.priceReductionAfterAdded) return false
            if (priceReductionUsdAfterAdded != other.priceReductionUsdAfterAdded) return false
            if (productPresellInfo != other.productPresellInfo) return false
            if (productsSalesType != other.productsSalesType) return false
            if (productsUrl != other.productsUrl) return false
            if (qtyOrderMax != other.qtyOrderMax) return false
            if (qtyOrderMin != other.qtyOrderMin) return false
            if (rewardValid != other.rewardValid) return false
            if (salePrice != other.salePrice) return false
            if (salePriceUsd != other.salePriceUsd) return false
            if (saleStatus != other.saleStatus) return false
            if (savePrice != other.savePrice) return false
            if (selectedSkuCode != other.selectedSkuCode) return false
            if (selectedSkus != other.selectedSkus) return false
            if (shippingDiscountRateMap != other.shippingDiscountRateMap) return false
            if (shippingFeeDiscountInfoRef != other.shippingFeeDiscountInfoRef) return false
            if (slaveItemKeys != other.slaveItemKeys) return false
            if (thumbnailImgUrl != other.thumbnailImgUrl) return false
            if (totalPrice != other.totalPrice) return false
            if (stockQuantity != other.stockQuantity) return false
            if (showNewShippingRule != other.showNewShippingRule) return false
            if (qtyErrorMessage != other.qtyErrorMessage) return false
            if (purchaseLimitType != other.purchaseLimitType) return false
            if (productDesign != other.productDesign) return false
            if (itemImgShape != other.itemImgShape) return false

            return true
        }

        /**
         * The hash follows the usual 31-multiplier scheme over the same fields, in the same order,
         * as equals. A null field adds 0, so an item with every field null hashes to 0. The Int
         * arithmetic wraps on overflow, which is harmless for hashing. Because the hash depends on
         * mutable vars, an item changed after it is put into a HashSet or used as a HashMap key
         * can no longer be found there.
         */
        override fun hashCode(): Int {
            var result = baseCategoriesId?.hashCode() ?: 0
            result = 31 * result + (cartItemDiscountEndDatetime?.hashCode() ?: 0)
            result = 31 * result + (cartItemIcons?.hashCode() ?: 0)
            result = 31 * result + (cartItemId?.hashCode() ?: 0)
            result = 31 * result + (cartItemKey?.hashCode() ?: 0)
            result = 31 * result + (checked?.hashCode() ?: 0)
            result = 31 * result + (cid?.hashCode() ?: 0)
            result = 31 * result + (currency?.hashCode() ?: 0)
            result = 31 * result + (customerBasketId?.hashCode() ?: 0)
            result = 31 * result + (customerTag?.hashCode() ?: 0)
            result = 31 * result + (discount?.hashCode() ?: 0)
            result = 31 * result + (discountEndDate?.hashCode() ?: 0)
            result = 31 * result + (displaySkus?.hashCode() ?: 0)
            result = 31 * result + (groupbuyType?.hashCode() ?: 0)
            result = 31 * result + (groupbuyValidateStatus?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + (isBundles?.hashCode() ?: 0)
            result = 31 * result + (isChannel?.hashCode() ?: 0)
            result = 31 * result + (isDiscount?.hashCode() ?: 0)
            result = 31 * result + (isFreeGift?.hashCode() ?: 0)
            result = 31 * result + (isFreeshipping?.hashCode() ?: 0)
            result = 31 * result + (isGroupbuy?.hashCode() ?: 0)
            result = 31 * result + (isSpecialOffer?.hashCode() ?: 0)
            result = 31 * result + (isSubtotalFreeGift?.hashCode() ?: 0)
            result = 31 * result + (itemId?.hashCode() ?: 0)
            result = 31 * result + (itemName?.hashCode() ?: 0)
            result = 31 * result + (itemQty?.hashCode() ?: 0)
            result = 31 * result + (itemTitle?.hashCode() ?: 0)
            result = 31 * result + (listingPrice?.hashCode() ?: 0)
            result = 31 * result + (lsin?.hashCode() ?: 0)
            result = 31 * result + (masterCategoriesId?.hashCode() ?: 0)
            result = 31 * result + (masterItemKeys?.hashCode() ?: 0)
            result = 31 * result + (model?.hashCode() ?: 0)
            result = 31 * result + (newProductFlashInfoRef?.hashCode() ?: 0)
            result = 31 * result + (discounts?.hashCode() ?: 0)
            result = 31 * result + (originalPrice?.hashCode() ?: 0)
            result = 31 * result + (originalPriceUsd?.hashCode() ?: 0)
            result = 31 * result + (priceReductionAfterAdded?.hashCode() ?: 0)
            result = 31 * result + (priceReductionUsdAfterAdded?.hashCode() ?: 0)
            result = 31 * result + (productPresellInfo?.hashCode() ?: 0)
            result = 31 * result + (productsSalesType?.hashCode() ?: 0)
            result = 31 * result + (productsUrl?.hashCode() ?: 0)
            result = 31 * result + (qtyOrderMax?.hashCode() ?: 0)
            result = 31 * result + (qtyOrderMin?.hashCode() ?: 0)
            result = 31 * result + (rewardValid?.hashCode() ?: 0)
            result = 31 * result + (salePrice?.hashCode() ?: 0)
            result = 31 * result + (salePriceUsd?.hashCode() ?: 0)
            result = 31 * result + (saleStatus?.hashCode() ?: 0)
            result = 31 * result + (savePrice?.hashCode() ?: 0)
            result = 31 * result + (selectedSkuCode?.hashCode() ?: 0)
            result = 31 * result + (selectedSkus?.hashCode() ?: 0)
            result = 31 * result + (shippingDiscountRateMap?.hashCode() ?: 0)
            result = 31 * result + (shippingFeeDiscountInfoRef?.hashCode() ?: 0)
            result = 31 * result + (slaveItemKeys?.hashCode() ?: 0)
            result = 31 * result + (thumbnailImgUrl?.hashCode() ?: 0)
            result = 31 * result + (totalPrice?.hashCode() ?: 0)
            result = 31 * result + (stockQuantity?.hashCode() ?: 0)
            result = 31 * result + (showNewShippingRule?.hashCode() ?: 0)
            result = 31 * result + (qtyErrorMessage?.hashCode() ?: 0)
            result = 31 * result + (purchaseLimitType?.hashCode() ?: 0)
            result = 31 * result + (productDesign?.hashCode() ?: 0)
            result = 31 * result + (itemImgShape?.hashCode() ?: 0)
            return result
        }

    }



}
