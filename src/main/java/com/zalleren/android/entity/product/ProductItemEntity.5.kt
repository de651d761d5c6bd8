package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable

// This file holds part of the class ProductItemEntity: most of its fields, its hash code, its
// string form, its companion and the status enum. The members below are declared in other parts
// and are only used here:
//   private var discount: Int?
//   private var hasDefaultSku: Boolean?
//   private var defaultSkuMap: Map<String, String>?
//   private var is_design_to_order: Boolean?
//   private var showNewShippingRule: Boolean?
//   private var shipTipInfo: ShipTipInfo?
//   private var purchaseLimitType: List<Int>?
//   private var qtyErrorMessage: String?
//   private var vipTip: String?
//   private val design: CustomDesignInfo?
//   private val optimizedItemName: String?
//   private var imageAttribute: ImageAttr?
class ProductItemEntity : Serializable {

    @SerializedName("item_id")
    private var itemId: Long? = null

    @SerializedName("reviewAvgRating")
    private var reviewAvgRating: Float? = null

    @SerializedName("item_imgs")
    private var itemImgs: List<ProductItemImage>? = null

    @SerializedName("newProductFlashInfoRef")
    private var flashInfo: ProductFlashInfoEntity? = null

    @SerializedName("product_presell_info")
    private var preSellInfo: ProductPreSellInfo? = null

    @SerializedName("discounts")
    private var discounts: List<ProductDiscountInfo>? = null

    @SerializedName("simple_video")
    private var simpleVideo: ProductSimpleVideo? = null

    @SerializedName("sale_price")
    private var salePrice: Double? = null

    @SerializedName("original_price")
    private var originalPrice: Double? = null

    @SerializedName("sale_price_usd")
    private var salePriceUsd: Double? = null

    @SerializedName("favorite_times")
    private var favoriteTimes: Long? = null

    @SerializedName("display_text")
    private var displayText: String? = null

    @SerializedName("desc_url")
    private var descUrl: String? = null

    private var skus: List<SkuInfoEntity>? = null

    @SerializedName("shipping_time_type")
    private var shippingTimeType: Int? = null

    @SerializedName("shipping_method_title")
    private var shippingMethodTitle: String? = null

    @SerializedName("shipping_time_min")
    private var shippingTimeMin: Int? = null

    @SerializedName("shipping_time_max")
    private var shippingTimeMax: Int? = null

    @SerializedName("product_note")
    private var productNote: List<ProductNoteItemInfo>? = null

    @SerializedName("saleCountFake")
    private var saleCountFake: Int? = null

    @SerializedName("review_count")
    private var reviewCount: Int? = null

    @SerializedName("sales_type")
    private var salesType: String? = null

    @SerializedName("distribute_unavailable_skus")
    private var distributeUnavailableSkus: List<List<String>>? = null

    @SerializedName("stock_available_skus")
    private var stockAvailableSkus: List<List<String>>? = null

    @SerializedName("currency")
    private var currency: String? = null

    @SerializedName("item_url")
    private var itemUrl: String? = null

    @SerializedName("products_url")
    private var productsUrl: String? = null

    @SerializedName("group_type")
    private var groupType: Int? = null

    @SerializedName("groupbuy_member_num")
    private var groupbuyMemberNum: Int? = null

    @SerializedName("promotion_info")
    private var promotionInfo: ProductPromotionInfo? = null

    @SerializedName("reward_effect_value")
    private var rewardValue: String? = null

    @SerializedName("is_made_to_order")
    private var isMadeToOrder: Boolean? = null

    /**
     * The key string is spelled exactly as the server sends it. The property name mirrors that
     * spelling, and correcting either one alone would break the binding.
     */
    @SerializedName("is_show_thiry_day_icon")
    private var isShowThiryDayIcon: Boolean? = null

    @SerializedName("is_third_product")
    private var isThirdProduct: Boolean? = null

    @SerializedName("block_notes")
    private var blockNotes: List<ProductBlockNote>? = null

    @SerializedName("free_gifts")
    private var freeGifts: List<PromotionFreeGift>? = null

    /**
     * The underscore name is used as written in hashCode and toString too, so renaming it means
     * editing all three places.
     */
    @SerializedName("special_promotion_icons")
    private var special_promotion_icons: List<String>? = null

    @SerializedName("edm_price")
    private var edmPrice: Double? = null

    @SerializedName("qty_order_max")
    private var qtyOrderMax: Int? = null

    @SerializedName("qty_order_min")
    private var qtyOrderMin: Int? = null

    @SerializedName("item_status")
    private var itemStatus: String? = null

    @SerializedName("template_id")
    private var templateId: String? = null

    @SerializedName("is_promotions")
    private var isPromotions: Boolean? = null

    @SerializedName("cate_item_img_shape")
    private var cateItemImgShape: String? = null

    @SerializedName("item_img_shape")
    private var itemImgShape: String? = null

    @SerializedName("main_img_url")
    private var mainImgUrl: String? = null

    @SerializedName("item_images_info")
    private var imagesInfo: ProductItemImageInfo? = null

    @SerializedName("reachable_china")
    private var reachableChina: Boolean? = null

    @SerializedName("reachable_local")
    private var reachableLocal: Boolean? = null

    @SerializedName("isForbiddenCid")
    private var isForbiddenCid: Boolean? = null

    @SerializedName("brand_name")
    private var brandName: String? = null

    @SerializedName("is_group_buying")
    private var isGroupBuying: Boolean? = null

    @SerializedName("group_buying_price")
    private var groupBuyingPrice: Double? = null

    @SerializedName("is_discount")
    private var isDiscount: Boolean? = null

    private var showVipTip: Boolean? = null

    /**
     * The status strings are matched against itemStatus text. NONE carries the empty string, so
     * any lookup by status that finds no other match may resolve to NONE.
     */
    enum class ProductItemStatusType(val status: String) {
        DISCONTINUED("discontinued"),
        OUTOFSTOCK("outofstock"),
        NONE("")
    }
    /**
     * hashCode folds every field, including those declared in other parts, in a fixed order as
     * result = 31 * result + h, where a null field adds 0. Reordering the lines changes the
     * resulting value, so any stored or compared hashes would differ. The arithmetic overflows Int
     * silently and wraps, which is expected and harmless for a hash.
     */
    override fun hashCode(): Int {
        // The seed is the itemId hash, or 0 when itemId is null. Two items that differ only in a
        // field absent from this list will hash alike, so a new field should be appended here and
        // in toString.
        var result = itemId?.hashCode() ?: 0
        result = 31 * result + (reviewAvgRating?.hashCode() ?: 0)
        result = 31 * result + (itemImgs?.hashCode() ?: 0)
        result = 31 * result + (flashInfo?.hashCode() ?: 0)
        result = 31 * result + (preSellInfo?.hashCode() ?: 0)
        result = 31 * result + (discounts?.hashCode() ?: 0)
        result = 31 * result + (simpleVideo?.hashCode() ?: 0)
        // Double.hashCode mixes the bits of the value, so 0.0 and -0.0 hash differently. A price
        // of 0.0 also hashes differently from a missing price, which contributes 0.
        result = 31 * result + (salePrice?.hashCode() ?: 0)
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (salePriceUsd?.hashCode() ?: 0)
        result = 31 * result + (favoriteTimes?.hashCode() ?: 0)
        result = 31 * result + (displayText?.hashCode() ?: 0)
        result = 31 * result + (descUrl?.hashCode() ?: 0)
        result = 31 * result + (skus?.hashCode() ?: 0)
        result = 31 * result + (shippingTimeType?.hashCode() ?: 0)
        result = 31 * result + (shippingMethodTitle?.hashCode() ?: 0)
        result = 31 * result + (shippingTimeMin?.hashCode() ?: 0)
        result = 31 * result + (shippingTimeMax?.hashCode() ?: 0)
        result = 31 * result + (productNote?.hashCode() ?: 0)
        result = 31 * result + (saleCountFake?.hashCode() ?: 0)
        result = 31 * result + (reviewCount?.hashCode() ?: 0)
        result = 31 * result + (salesType?.hashCode() ?: 0)
        // These are nested lists, so the list hash recurses into each inner list. [["a","b"]] and
        // [["b","a"]] hash differently because list hashes depend on order.
        result = 31 * result + (distributeUnavailableSkus?.hashCode() ?: 0)
        result = 31 * result + (stockAvailableSkus?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (itemUrl?.hashCode() ?: 0)
        result = 31 * result + (productsUrl?.hashCode() ?: 0)
        result = 31 * result + (groupType?.hashCode() ?: 0)
        result = 31 * result + (groupbuyMemberNum?.hashCode() ?: 0)
        result = 31 * result + (promotionInfo?.hashCode() ?: 0)
        result = 31 * result + (rewardValue?.hashCode() ?: 0)
        result = 31 * result + (isMadeToOrder?.hashCode() ?: 0)
        result = 31 * result + (isShowThiryDayIcon?.hashCode() ?: 0)
        result = 31 * result + (isThirdProduct?.hashCode() ?: 0)
        result = 31 * result + (blockNotes?.hashCode() ?: 0)
        result = 31 * result + (freeGifts?.hashCode() ?: 0)
        result = 31 * result + (special_promotion_icons?.hashCode() ?: 0)
        result = 31 * result + (edmPrice?.hashCode() ?: 0)
        result = 31 * result + (qtyOrderMax?.hashCode() ?: 0)
        result = 31 * result + (qtyOrderMin?.hashCode() ?: 0)
        result = 31 * result + (itemStatus?.hashCode() ?: 0)
        result = 31 * result + (templateId?.hashCode() ?: 0)
        result = 31 * result + (isPromotions?.hashCode() ?: 0)
        result = 31 * result + (cateItemImgShape?.hashCode() ?: 0)
        result = 31 * result + (itemImgShape?.hashCode() ?: 0)
        result = 31 * result + (mainImgUrl?.hashCode() ?: 0)
        result = 31 * result + (imagesInfo?.hashCode() ?: 0)
        result = 31 * result + (reachableChina?.hashCode() ?: 0)
        result = 31 * result + (reachableLocal?.hashCode() ?: 0)
        result = 31 * result + (isForbiddenCid?.hashCode() ?: 0)
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (isGroupBuying?.hashCode() ?: 0)
        result = 31 * result + (groupBuyingPrice?.hashCode() ?: 0)
        result = 31 * result + (isDiscount?.hashCode() ?: 0)
        // From here on the fields are the ones declared in other parts of the class. They are
        // folded after isDiscount, and showVipTip is placed between qtyErrorMessage and vipTip.
        // This order matches toString and must be kept if fields move.
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (hasDefaultSku?.hashCode() ?: 0)
        result = 31 * result + (defaultSkuMap?.hashCode() ?: 0)
        result = 31 * result + (is_design_to_order?.hashCode() ?: 0)
        result = 31 * result + (showNewShippingRule?.hashCode() ?: 0)
        result = 31 * result + (shipTipInfo?.hashCode() ?: 0)
        result = 31 * result + (purchaseLimitType?.hashCode() ?: 0)
        result = 31 * result + (qtyErrorMessage?.hashCode() ?: 0)
        result = 31 * result + (showVipTip?.hashCode() ?: 0)
        result = 31 * result + (vipTip?.hashCode() ?: 0)
        result = 31 * result + (design?.hashCode() ?: 0)
        result = 31 * result + (optimizedItemName?.hashCode() ?: 0)
        result = 31 * result + (imageAttribute?.hashCode() ?: 0)
        return result
    }

    /**
     * The string lists all fields in the same order as hashCode. Nested objects and lists are
     * printed through their own toString, so the output can be long for items with many skus or
     * images.
     */
    override fun toString(): String {
        return "ProductItemEntity(itemId=$itemId, reviewAvgRating=$reviewAvgRating, itemImgs=$itemImgs, flashInfo=$flashInfo, preSellInfo=$preSellInfo, discounts=$discounts, simpleVideo=$simpleVideo, salePrice=$salePrice, originalPrice=$originalPrice, salePriceUsd=$salePriceUsd, favoriteTimes=$favoriteTimes, displayText=$displayText, descUrl=$descUrl, skus=$skus, shippingTimeType=$shippingTimeType, shippingMethodTitle=$shippingMethodTitle, shippingTimeMin=$shippingTimeMin, shippingTimeMax=$shippingTimeMax, productNote=$productNote, saleCountFake=$saleCountFake, reviewCount=$reviewCount, salesType=$salesType, distributeUnavailableSkus=$distributeUnavailableSkus, stockAvailableSkus=$stockAvailableSkus, currency=$currency, itemUrl=$itemUrl, productsUrl=$productsUrl, groupType=$groupType, groupbuyMemberNum=$groupbuyMemberNum, promotionInfo=$promotionInfo, rewardValue=$rewardValue, isMadeToOrder=$isMadeToOrder, isShowThiryDayIcon=$isShowThiryDayIcon, isThirdProduct=$isThirdProduct, blockNotes=$blockNotes, freeGifts=$freeGifts, special_promotion_icons=$special_promotion_icons, edmPrice=$edmPrice, qtyOrderMax=$qtyOrderMax, qtyOrderMin=$qtyOrderMin, itemStatus=$itemStatus, templateId=$templateId, isPromotions=$isPromotions, cateItemImgShape=$cateItemImgShape, itemImgShape=$itemImgShape, mainImgUrl=$mainImgUrl, imagesInfo=$imagesInfo, reachableChina=$reachableChina, reachableLocal=$reachableLocal, isForbiddenCid=$isForbiddenCid, brandName=$brandName, isGroupBuying=$isGroupBuying, groupBuyingPrice=$groupBuyingPrice, isDiscount=$isDiscount, discount=$discount, hasDefaultSku=$hasDefaultSku, defaultSkuMap=$defaultSkuMap, is_design_to_order=$is_design_to_order, showNewShippingRule=$showNewShippingRule, shipTipInfo=$shipTipInfo, purchaseLimitType=$purchaseLimitType, qtyErrorMessage=$qtyErrorMessage, showVipTip=$showVipTip, vipTip=$vipTip, design=$design, optimizedItemName=$optimizedItemName, imageAttribute=$imageAttribute)"
    }

    /**
     * An empty companion lets other parts of the class, or extensions, attach members reached
     * through ProductItemEntity.Companion.
     */
    companion object
}
