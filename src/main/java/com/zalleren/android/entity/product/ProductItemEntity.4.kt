package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable

data class ProductItemEntity(
        @SerializedName("item_id") var itemId: Long?,
        var reviewAvgRating: Float?,
        @SerializedName("item_imgs") var itemImgs: List<ProductItemImage>?,
        @SerializedName("newProductFlashInfoRef") var flashInfo: ProductFlashInfoEntity?,
        @SerializedName("product_presell_info") var preSellInfo: ProductPreSellInfo?,
        @SerializedName("discounts") var discounts: List<ProductDiscountInfo>?,
        @SerializedName("simple_video") var simpleVideo: ProductSimpleVideo?,
        @SerializedName("sale_price") var salePrice: Double?,
        @SerializedName("original_price") var originalPrice: Double?,
        var salePriceUsd: Double?,
        var favoriteTimes: Long?,
        var displayText: String?,
        var descUrl: String?,
        var skus: List<SkuInfoEntity>?,
        var shippingTimeType: Int?,
        var shippingMethodTitle: String?,
        var shippingTimeMin: Int?,
        var shippingTimeMax: Int?,
        @SerializedName("product_note") var productNote: List<ProductNoteItemInfo>?, // 备注信息列表
        var saleCountFake: Int?,
        var reviewCount: Int?,
        @SerializedName("sales_type") var salesType: String?, // 销售类型
        @SerializedName("distribute_unavailable_skus") var distributeUnavailableSkus: List<List<String>>?,
        @SerializedName("stock_available_skus") var stockAvailableSkus: List<List<String>>?, // 库存
        @SerializedName("currency") var currency: String?,
        @SerializedName("item_url") var itemUrl: String?, // item商品格式 item_url , products_url
        @SerializedName("products_url") var productsUrl: String?, // products商品格式
        @SerializedName("group_type") var groupType: Int?, // 拼团类型
        @SerializedName("groupbuy_member_num") var groupbuyMemberNum: Int?, // 组团人数
        @SerializedName("promotion_info") var promotionInfo: ProductPromotionInfo?,
        @SerializedName("reward_effect_value") var rewardValue: String?,
        @SerializedName("is_made_to_order") var isMadeToOrder: Boolean?,
        @SerializedName("is_show_thiry_day_icon") var isShowThiryDayIcon: Boolean?,
        @SerializedName("is_third_product") var isThirdProduct: Boolean?,
        @SerializedName("block_notes") var blockNotes: List<ProductBlockNote>?,
        @SerializedName("free_gifts") var freeGifts: List<PromotionFreeGift>?,
        @SerializedName("special_promotion_icons") var special_promotion_icons: List<String>?,
        @SerializedName("edm_price") var edmPrice: Double?,
        @SerializedName("qty_order_max") var qtyOrderMax: Int?,
        @SerializedName("qty_order_min") var qtyOrderMin: Int?,
        @SerializedName("item_status") var itemStatus: String?,
        @SerializedName("template_id") var templateId: String?,
        @SerializedName("is_promotions") var isPromotions: Boolean?,
        @SerializedName("cate_item_img_shape") var cateItemImgShape: String?,
        @SerializedName("item_img_shape") var itemImgShape: String?,
        @SerializedName("main_img_url") var mainImgUrl: String?,
        @SerializedName("item_images_info") var imagesInfo: ProductItemImageInfo?,
        @SerializedName("reachable_china") var reachableChina: Boolean?,
        @SerializedName("reachable_local") var reachableLocal: Boolean?,
        @SerializedName("isForbiddenCid") var isForbiddenCid: Boolean?,
        @SerializedName("brand_name") var brandName: String?,
        @SerializedName("is_group_buying") var isGroupBuying: Boolean?, // 是否是组团
        @SerializedName("group_buying_price") var groupBuyingPrice: Double?, // 组团价格
        @SerializedName("is_discount") var isDiscount: Boolean?, // 是否打折
        @SerializedName("discount") var discount: Int?, // 折扣
        @SerializedName("has_default_sku") var hasDefaultSku: Boolean?,
        @SerializedName("default_sku") var defaultSkuMap: Map<String, String>?,
        @SerializedName("is_design_to_order") var is_design_to_order: Boolean?,
        @SerializedName("showNewShippingRule") var showNewShippingRule: Boolean?,
        @SerializedName("shipRuleInfo") var shipTipInfo: ShipTipInfo?,
        var purchaseLimitType: List<Int>?,
        var qtyErrorMessage: String?,
        var showVipTip: Boolean?,
        var vipTip: String?,
        @SerializedName("design") val design: CustomDesignInfo?,//客制信息
        val optimizedItemName:String?, //SEO优化商品名称
        var imageAttribute: ImageAttr?
) : Serializable {

    /** 备注 */
    data class ProductBlockNote(
            @SerializedName("block_menu") val blockMenu: String?,
            @SerializedName("block_text") val blockText: String?,
            @SerializedName("block_text_img") val blockTextImg: String?,
            @SerializedName("block_title") val blockTitle: String?
    ) : Serializable

    // Every address piece is optional. A usable video may have only video_url, or may need
    // cdn_domain combined with one of the uri fields, so check each one rather than assuming a
    // full set.
    data class ProductSimpleVideo(
            @SerializedName("cdn_domain") val cdnDomain: String?,
            @SerializedName("dir_id") val dirId: String?,
            @SerializedName("html5_img_uri") val html5ImgUri: String?,
            @SerializedName("img_uri") val imgUri: String?,
            @SerializedName("mpeg4_uri") val mpeg4Uri: String?,
            @SerializedName("video_url") val videoUrl: String?
    ) : Serializable

    // Holds two independent size sources: the unified_* pair as strings, read through
    // getUnifiedImageRatio, and the md_box_* pair already typed as Int. Either may be absent on
    // its own.
    data class ProductItemImage(
            @SerializedName("item_img_id") val itemImgId: Long?,
            @SerializedName("item_img_url") val itemImgUrl: String?,
            @SerializedName("unified_item_img_url") val unifiedItemImgUrl: String?,
            @SerializedName("unified_item_img_width") val unifiedItemImgWidth: String?,
            @SerializedName("unified_item_img_height") val unifiedItemImgHeight: String?,
            // 动态尺寸图片
            @SerializedName("md_box_url") val mdBoxUrl: String?,
            @SerializedName("md_box_w") val mdBoxW: Int?,
            @SerializedName("md_box_h") val mdBoxH: Int?
    ) : Serializable {
        /**
         * Returns null when either unified dimension is missing or is not a number: the !! throws
         * on null, toFloat throws NumberFormatException on text like "" or "abc", and both are
         * caught. Callers must treat null as "ratio unknown" and fall back to their own sizing.
         */
        fun getUnifiedImageRatio(): Float? {
            return try {
                // The width and height come from the server as strings, not numbers, so they are
                // parsed here on every call rather than once at deserialization.
                val w = unifiedItemImgWidth!!.toFloat()
                val h = unifiedItemImgHeight!!.toFloat()
                // Gives height over width, so a 400-wide, 600-tall image yields 1.5, and a view of
                // width W should be about 1.5 × W tall. A width of "0" does not throw; float
                // division gives Infinity, or NaN when both are "0", so callers get that value
                // rather than null.
                h / w
            } catch (e: Exception) {
                null
            }
        }
    }

    // Image list that arrives wrapped with item_image_bmp. It is separate from the top-level
    // item_imgs, and the two are not required to agree.
    data class ProductItemImageInfo(
            @SerializedName("item_image_bmp") val imageBmp: String?,
            @SerializedName("item_imgs") val itemImgs: List<ProductItemImage>?
    ) : Serializable

    /** 预售信息 */
    data class ProductPreSellInfo(
            @SerializedName("end_time_format2") val endTimeFormat2: String?,
            @SerializedName("product_id") val productId: Int?,
            @SerializedName("start_time_format2") val startTimeFormat2: String?,
            @SerializedName("status") val status: String?,
            val show_status: String?
    ) : Serializable
    // Unlike its neighbours, w and h are non-null Strings with no defaults. Gson does not call the
    // Kotlin constructor, so a response without these keys can still leave them null despite the
    // type, and reading them then fails. Treat them as possibly missing anyway.
    data class ImageAttr(val w:String,val h: String) : Serializable

    // All ids here are Long, while the preset and gift types use Int for product ids. Values from
    // different types should not be compared without converting.
    data class ProductNoteItemInfo(
            @SerializedName("product_id") val productId: Long?,
            @SerializedName("product_note") val productNote: String?,
            @SerializedName("site_id") val siteId: Long?,
            @SerializedName("status") val status: Long?
    ) : Serializable

    /** 售后赠品 */
    data class PromotionFreeGift(
            @SerializedName("discount") val discount: Int?,
            @SerializedName("discount_price") val discountPrice: Double?,
            @SerializedName("discounted_item_id") val discountedItemId: Int?,
            @SerializedName("gift_price") val giftPrice: Double?,
            @SerializedName("gift_price_in_item_currency") val giftPriceInItemCurrency: Double?,
            @SerializedName("gift_product_id") val giftProductId: Int?,
            @SerializedName("gift_type") val giftType: Int?,
            @SerializedName("is_group_buying") val isGroupBuying: Int?,
            @SerializedName("period_start_time") val periodStartTime: String?,
            @SerializedName("product_promotion_price") val productPromotionPrice: Double?,
            @SerializedName("promotion_id") val promotionId: Int?
    ) : Serializable

    /** 起飞详情 */
    data class ProductPromotionInfo(
            @SerializedName("promotion_end_time") val promotionEndTime: String?,
            @SerializedName("promotion_end_time_stamp") val promotionEndTimeStamp: String?,
            @SerializedName("promotion_id") val promotionId: Int?,
            @SerializedName("promotion_is_launch") val promotionIsLaunch: Boolean?,
            @SerializedName("promotion_is_own") val promotionIsStock: Boolean?,
            @SerializedName("promotion_price") val promotionPrice: String?,
            @SerializedName("promotion_product_id") val promotionProductId: Int?,
            @SerializedName("promotion_start_time") val promotionStartTime: String?,
            @SerializedName("product_custom_badges") val productCustomBadges: Array<String>?,
            @SerializedName("promotion_start_time_stamp") val promotionStartTimeStamp: String?,
            val promotion_desc: String?,
            val fly_float_tip:String?, //起飞浮层文案
            val tag_url:String?, //起飞icon
            val uri_name:String?, //活动名字
            val end_tip:String?, //起飞浮层结束时间
            val price_tip:String?, //起飞浮层价格描述
            val buyer_info : PromotionBuyerInfo?, //最近购买信息
            val dynamic_pic : String?//最近购买的动态图
    ) : Serializable

    // Parsed from the "shipRuleInfo" key through the parent's shipTipInfo property. addressShow is
    // nullable, so null must be handled separately from false.
    data class ShipTipInfo(
            val addressList: List<AddressInfo>?,
            val addressShow: Boolean?,
            val tip: String?
    ) : Serializable

    // Both fields are optional strings. An entry may carry a name with no URL, so check addressUrl
    // before using it.
    data class AddressInfo(
            val addressName: String?,
            val addressUrl: String?
    ) : Serializable

    // The Kotlin names vipEntrance and vipConfigs differ from their JSON keys st_text_status and
    // st_config_info. Look these fields up by the key, not the property name, when matching them
    // to the API.
    data class CustomDesignInfo(
        @SerializedName("need_upload_tips") val needUploadTips: String?,
        @SerializedName("st_text_status") val vipEntrance: Int?,
        @SerializedName("st_config_info") val vipConfigs: String?,
            val set_some_tips: String?,
            val new_flag: Int?,//新客制样式
            val add_mark_tips: String?,//弹层上的提示文案
            val customPanelRef: String?
    ) : Serializable

}
