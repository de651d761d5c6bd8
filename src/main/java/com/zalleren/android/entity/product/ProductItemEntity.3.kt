package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable

/**
 * Gson model for one product. Most fields are nullable with defaults because the server may leave
 * keys out; discounts has no default, so constructing this in code must pass it explicitly.
 */
data class ProductItemEntity(
    @SerializedName("item_id")
    var itemId: Long? = null,
    @SerializedName("reviewAvgRating")
    var reviewAvgRating: Float? = null,
    @SerializedName("item_imgs")
    var itemImgs: MutableList<ProductItemImage>? = arrayListOf(),
    @SerializedName("newProductFlashInfoRef")
    var flashInfo: ProductFlashInfoEntity? = null,
    @SerializedName("product_presell_info")
    var preSellInfo: ProductPreSellInfo? = null,
    @SerializedName("discounts")
    var discounts: MutableList<ProductDiscountInfo>?,
    @SerializedName("simple_video")
    var simpleVideo: ProductSimpleVideo? = null,
    @SerializedName("sale_price")
    var salePrice: Double? = null,
    @SerializedName("original_price")
    var originalPrice: Double? = null,
    @SerializedName("sale_price_usd")
    var salePriceUsd: Double? = null,
    @SerializedName("favorite_times")
    var favoriteTimes: Long? = null,
    @SerializedName("display_text")
    var displayText: String? = null,
    @SerializedName("desc_url")
    var descUrl: String? = null,
    var skus: MutableList<SkuInfoEntity>? = null,

    @SerializedName("shipping_time_type")
    var shippingTimeType: Int? = null,
    @SerializedName("shipping_method_title")
    var shippingMethodTitle: String? = null,
    @SerializedName("shipping_time_min")
    var shippingTimeMin: Int? = null, // 最小配送天数
    @SerializedName("shipping_time_max")
    var shippingTimeMax: Int? = null, // 最大配送天数
    @SerializedName("product_note")
    var productNote: MutableList<ProductNoteItemInfo>? = arrayListOf(),

    @SerializedName("saleCountFake")
    var saleCountFake: Int? = null,
    @SerializedName("review_count")
    var reviewCount: Int? = null,
    @SerializedName("sales_type")
    var salesType: String? = null,
    @SerializedName("distribute_unavailable_skus")
    var distributeUnavailableSkus: MutableList<MutableList<String>>? = arrayListOf(),
    @SerializedName("stock_available_skus")
    var stockAvailableSkus: MutableList<MutableList<String>>? = arrayListOf(),
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("item_url")
    var itemUrl: String? = null,
    @SerializedName("products_url")
    var productsUrl: String? = null,
    @SerializedName("group_type")
    var groupType: Int? = null,
    @SerializedName("groupbuy_member_num")
    var groupbuyMemberNum: Int? = null,
    @SerializedName("promotion_info")
    var promotionInfo: ProductPromotionInfo? = null,
    @SerializedName("reward_effect_value")
    var rewardValue: String? = null,
    @SerializedName("is_made_to_order")
    var isMadeToOrder: Boolean? = null,
    @SerializedName("is_show_thiry_day_icon")
    var isShowThiryDayIcon: Boolean? = null,
    @SerializedName("is_third_product")
    var isThirdProduct: Boolean? = null,
    @SerializedName("block_notes")
    var blockNotes: MutableList<ProductBlockNote>? = arrayListOf(),
    @SerializedName("free_gifts")
    var freeGifts: MutableList<PromotionFreeGift>? = arrayListOf(),

    @SerializedName("special_promotion_icons")
    var special_promotion_icons: MutableList<String>? = arrayListOf(),
    @SerializedName("edm_price")
    var edmPrice: Double? = null,
    @SerializedName("qty_order_max")
    var qtyOrderMax: Int? = null,
    @SerializedName("qty_order_min")
    var qtyOrderMin: Int? = null,
    @SerializedName("item_status")
    var itemStatus: String? = null,
    @SerializedName("template_id")
    var templateId:String? = null,
    @SerializedName("is_promotions")
    var isPromotions:Boolean? = null,
    @SerializedName("cate_item_img_shape")
    var cateItemImgShape:String? = null,
    @SerializedName("item_img_shape")
    var itemImgShape:String? = null,
    @SerializedName("main_img_url")
    var mainImgUrl:String? = null,
    var imagesInfo: ProductItemImageInfo? = null,
    @SerializedName("reachable_china")
    var reachableChina:Boolean? = null,
    @SerializedName("reachable_local")
    var reachableLocal:Boolean? = null,
    var isForbiddenCid: Boolean? = null,
    var brandName: String? = null,
    var isGroupBuying: Boolean? = null,
    var groupBuyingPrice: Double? = null,
    var isDiscount: Boolean? = null,
    @SerializedName("discount")
    var discount:Int? = null,
    var hasDefaultSku: Boolean? = null,
    var defaultSkuMap: Map<String, String>? = null,
    @SerializedName("is_design_to_order")
    var is_design_to_order: Boolean? = false, // 定制商品

    @SerializedName("showNewShippingRule")
    var showNewShippingRule:Boolean? = null,
    @SerializedName("shipRuleInfo")
    var shipTipInfo:ShipTipInfo? = null,
    var purchaseLimitType: MutableList<Int>? = null,//购买限制类型
    var qtyErrorMessage: String? = null,//超出购买数量时的提示
    var showVipTip: Boolean? = false,//是否可显示Vip 提示
    var vipTip: String? = null, //VIP tip文案
    val design: CustomDesignInfo? = null,
    val optimizedItemName: String? = null,
    var imageAttribute: ImageAttr? = null
) : Serializable {


    // Mutable view state kept outside the constructor, so it is not part of equals, hashCode or
    // toString, and Gson fills it only if the JSON has a matching key.
    var currentIndex = 0

    // Display state built from flashInfo and set from outside this class.
    var flashShowEntity: ProductFlashShowEntity? = null

    var imgViewList = mutableListOf<ProductBaseItem>()

    var ratingItem: ProductBaseItem? = null

    var desItem: ProductBaseItem? = null

    // Rebuilds imgViewList from itemImgs; the list is cleared first, so calling this again never
    // duplicates entries. Throws if itemImgs is null, and leaves the list empty when there are no
    // images.
    fun resetViewList() {
        imgViewList.clear()
        if (itemImgs!!.isEmpty()) {
            return
        }
        // The first page item wraps the whole image list rather than one image, so the gallery
        // shows as a single entry in imgViewList.
        val fistItem = ProductItemImgViewPageItem(null, itemImgs)
        // displayText may be null; text() is called on the nullable value, so it must accept null.
        fistItem.desc = displayText.text()
        imgViewList.add(fistItem)
    }

    // Builds combinations from the option lists by handing them to addPlan with an empty prefix
    // and an empty path. A null input or an empty list of lists both return an empty plan, never
    // null.
    fun getPlan(lists: MutableList<MutableList<String>?>?): MutableList<MutableList<String>?>? {
        val plan: MutableList<MutableList<String>?> = mutableListOf()

        lists?.let {
            if (it.size == 0) return plan
            addPlan(plan, mutableListOf(), "", it)
        }
        return plan
    }

    // Same as getPlan but for a non-null input; an empty input returns an empty plan without
    // calling addPlan.
    fun specesPlan(lists: MutableList<MutableList<String>?>): MutableList<MutableList<String>?> {
        val plan: MutableList<MutableList<String>?> = mutableListOf()
        if (lists.size == 0) {
            return plan
        }
        addPlan(plan, mutableListOf(), "", lists)

        return plan
    }

}
