package com.zalleren.android.entity.product

import android.text.TextUtils
import androidx.annotation.Keep
import com.telnedor.litbcore.utils.toSafeDouble
import com.google.gson.annotations.SerializedName
import com.zalleren.android.common.image.PictureShapeEnum
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable

@Keep
class ProductItemEntity : Serializable {

    /**
     * The status strings must match item_status exactly, including case. NONE's empty string is
     * also what a null status maps to.
     */
    enum class ProductItemStatusType(val status: String) {
        DISCONTINUED("discontinued"), OUTOFSTOCK("outofstock"), NONE("");
    }


    //商品id
    @SerializedName("item_id")
    private var itemId: Long? = null

    @SerializedName("reviewAvgRating")
    private var reviewAvgRating: Float? = null

    @SerializedName("item_imgs")
    private var itemImgs: List<ProductItemImage>? = null

    //商品闪购信息
    @SerializedName("newProductFlashInfoRef")
    private var flashInfo: ProductFlashInfoEntity? = null

    //商品预售信息
    @SerializedName("product_presell_info")
    private var preSellInfo: ProductPreSellInfo? = null

    @SerializedName("discounts")
    private var discounts: List<ProductDiscountInfo>? = null

    @SerializedName("sale_price")
    private var salePrice: Double? = null

    //商品原价
    @SerializedName("original_price")
    private var originalPrice: Double? = null

    //商品售价$
    @SerializedName("sale_price_usd")
    private var salePriceUsd: Double? = null

    //收藏数量
    @SerializedName("favorite_times")
    private var favoriteTimes: Long? = null

    //显示价格
    @SerializedName("display_text")
    private var displayText: String? = null

    //商品详情网络请求地址
    @SerializedName("desc_url")
    private var descUrl: String? = null

    //商品SKU列表
    private var skus: List<SkuInfoEntity>? = null

    //配送时间格式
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

    //评论数量
    @SerializedName("review_count")
    private var reviewCount: Int? = null

    @SerializedName("sales_type")
    private var salesType: String? = null //distribute 或 stock

    /**
     * Each inner list is one combination of SKU values that cannot be bought.
     */
    @SerializedName("distribute_unavailable_skus")
    private var distributeUnavailableSkus: List<List<String>>? = null

    @SerializedName("stock_available_skus")
    private var stockAvailableSkus: List<List<String>>? = null

    //商品币种
    @SerializedName("currency")
    var currency: String? = null

    //商品地址
    @SerializedName("item_url")
    var itemUrl: String? = null

    @SerializedName("products_url")
    private var productsUrl: String? = null

    @SerializedName("group_type")
    var groupType: Int? = null

    @SerializedName("groupbuy_member_num")
    var groupbuyMemberNum: Int? = null

    @SerializedName("promotion_info")
    private var promotionInfo: ProductPromotionInfo? = null

    @SerializedName("reward_effect_value")
    private var rewardValue: String? = null

    @SerializedName("block_notes")
    var blockNotes: List<ProductBlockNote>? = null

    @SerializedName("free_gifts")
    var freeGifts: List<PromotionFreeGift>? = null

    @SerializedName("edm_price")
    private var edmPrice: Double? = null

    @SerializedName("qty_order_max")
    private var qtyOrderMax: Int? = null

    @SerializedName("qty_order_min")
    private var qtyOrderMin: Int? = null

    @SerializedName("item_status")
    private var itemStatus: String? = null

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

    @SerializedName("brand_name")
    private var brandName: String? = null

    private var imageAttribute: ImageAttr? = null

    /**
     * This is a val with no initializer from JSON code, so only deserialization can set it.
     */
    val optimizedItemName: String? = null

    @SerializedName("group_buying_price")
    private var groupBuyingPrice: Double? = null

    @SerializedName("discount")
    private var discount: Int? = null

    @SerializedName("has_default_sku")
    var hasDefaultSku: Boolean? = null

    @SerializedName("default_sku")
    var defaultSkuMap: MutableMap<String, String>? = null

    @SerializedName("shipRuleInfo")
    var shipTipInfo: ShipTipInfo? = null

    //定制商品
    @SerializedName("design")
    val design: CustomDesignInfo? = null

    var purchaseLimitType: List<Int>? = null

    var qtyErrorMessage: String? = null

    private var simpleVideo: ProductSimpleVideo? = null

    var isMadeToOrder: Boolean? = null

    private var isShowThiryDayIcon: Boolean? = null

    private var isThirdProduct: Boolean? = null

    private var special_promotion_icons: List<String>? = null

    private var templateId: String? = null

    private var isPromotions: Boolean? = null

    var isForbiddenCid: Boolean? = null

    var isGroupBuying: Boolean? = null

    var isDiscount: Boolean? = null

    private var is_design_to_order: Boolean? = null

    private var showNewShippingRule: Boolean? = null

    private var showVipTip: Boolean? = null

    private var vipTip: String? = null


    //用于排序处理商品属性
    fun availableSkusSort(unavailableSkus: List<List<String>>): MutableList<List<String>> {
        val skuSplit = mutableListOf<MutableList<String>>()
        skus?.forEach {
            val skuProperty =
                it.values?.map { skuProperty -> skuProperty.skuAvailable }?.sorted()
            if (skuProperty != null) {
                // The cast relies on sorted() returning an ArrayList on the JVM. A SKU with no
                // values adds an empty row, and that empty row makes specesPlan throw.
                skuSplit.add(skuProperty as MutableList<String>)
            } else {
                skuSplit.add(mutableListOf())
            }
        }
        val list = specesPlan(skuSplit) as MutableList<List<String>>
        unavailableSkus.forEach {
            // `remove` drops only the first equal row, so a duplicated row survives once per extra
            // copy.
            if (list.contains(it)) {
                list.remove(it)
            }
        }
        return list
    }

    /**
     * An explicit "rectangle" shape wins. Otherwise the width / height ratio from imagesInfo
     * decides: anything within 0.95..1.05 counts as square. For example, 1000x1000 gives 1.0 and
     * is square, while 1200x1000 gives 1.2 and is rectangle.
     */
    fun formatPictureShapeType(): PictureShapeEnum {
        if ("rectangle" == itemImgShape) {
            return PictureShapeEnum.RECTANGLE
        } else {
            var width = 0.0f
            var height = 0.0f

            // Sizes that are missing or don't parse as numbers fall back to 0. That skips the
            // ratio test, and the result defaults to SQUARE.
            imagesInfo?.run {
                width = imagesInfo?.width?.toFloatOrNull() ?: 0f
                height = imagesInfo?.height?.toFloatOrNull() ?: 0f
            }

            if (width > 0 && height > 0) {
                val value = width / height
                if (0.95f <= value && value <= 1.05f) {
                    return PictureShapeEnum.SQUARE
                } else {
                    return PictureShapeEnum.RECTANGLE
                }
            }
        }
        return PictureShapeEnum.SQUARE
    }

    //非正方形图片按 1.35 缩放
    fun getImageScale(): Double {
        if (TextUtils.equals(cateItemImgShape, "rectangle")) {
            return 1.35
        }
        if (imagesInfo != null && imagesInfo?.width != null && imagesInfo?.height != null) {
            val width = imagesInfo?.width?.toSafeDouble() ?: 0.0
            val height = imagesInfo?.height?.toSafeDouble() ?: 0.0
            // A zero width or height leaves the scale at 1.0, which avoids a division by zero.
            if (width != 0.0 && height != 0.0 && width / height != 1.0) {
                return 1.35
            }
        }
        return 1.0
    }

    fun getItemStatusType(): ProductItemStatusType {
        // A null itemStatus is compared as "", so it matches NONE. An unknown status also falls
        // back to NONE.
        return ProductItemStatusType.values().firstOrNull { it.status == (itemStatus ?: "") }
            ?: ProductItemStatusType.NONE
    }

    //闪购折扣优先，其次商品折扣，返回负值
    fun getUseDiscount(): Double {
        val discountValue = if (flashInfo?.offNum != null) {
            flashInfo?.offNum?.toDouble() ?: 0.0
        } else {
            discount?.toDouble() ?: 0.0
        }
        return -discountValue
    }

    //group_type 为2是零元购
    fun isPayZero(): Boolean {
        // A null groupType counts as 0, so it is never treated as payZero.
        return (groupType ?: 0) == 2
    }

    fun isReachable(): Boolean {
        // A null isForbiddenCid makes the product unreachable. The flag has to be explicitly
        // false.
        return isForbiddenCid == false && (reachableChina == true || reachableLocal == true)
    }

    fun getSimpleVideo(): ProductSimpleVideo? {
        return simpleVideo
    }

    fun getItemId(): Long? {
        return itemId
    }

    fun setItemId(itemId: Long?) {
        this.itemId = itemId
    }


    fun getReviewAvgRating(): Float? {
        return reviewAvgRating
    }

    fun getItemImgs(): List<ProductItemImage>? {
        return itemImgs
    }

    fun setItemImgs(itemImgs: List<ProductItemImage>?) {
        this.itemImgs = itemImgs
    }


    fun getFlashInfo(): ProductFlashInfoEntity? {
        return flashInfo
    }

    fun setFlashInfo(flashInfo: ProductFlashInfoEntity?) {
        this.flashInfo = flashInfo
    }

    fun isShowThiryDayIcon(): Boolean? {
        return isShowThiryDayIcon
    }

    fun getPreSellInfo(): ProductPreSellInfo? {
        return preSellInfo
    }

    fun getTemplateId(): String? {
        return templateId
    }

    fun getDiscounts(): List<ProductDiscountInfo>? {
        return discounts
    }

    fun setDiscounts(discounts: List<ProductDiscountInfo>?) {
        this.discounts = discounts
    }

    fun getSalePrice(): Double? {
        return salePrice
    }

    fun isThirdProduct(): Boolean? {
        return isThirdProduct
    }

    fun isPromotions(): Boolean? {
        return isPromotions
    }

    fun is_design_to_order(): Boolean? {
        return is_design_to_order
    }

    fun getOriginalPrice(): Double? {
        return originalPrice
    }

    fun getSpecial_promotion_icons(): List<String>? {
        return special_promotion_icons
    }

    fun getSalePriceUsd(): Double? {
        return salePriceUsd
    }

    fun getFavoriteTimes(): Long? {
        return favoriteTimes
    }

    fun setFavoriteTimes(favoriteTimes: Long?) {
        this.favoriteTimes = favoriteTimes
    }

    fun getDisplayText(): String? {
        return displayText
    }

    fun setDisplayText(displayText: String?) {
        this.displayText = displayText
    }

    fun getDescUrl(): String? {
        return descUrl
    }

    fun setDescUrl(descUrl: String?) {
        this.descUrl = descUrl
    }

    fun getSkus(): List<SkuInfoEntity>? {
        return skus
    }

    fun getShippingTimeType(): Int? {
        return shippingTimeType
    }

    fun getShippingMethodTitle(): String? {
        return shippingMethodTitle
    }

    fun getShippingTimeMin(): Int? {
        return shippingTimeMin
    }

    fun getShippingTimeMax(): Int? {
        return shippingTimeMax
    }

    fun getProductNote(): List<ProductNoteItemInfo>? {
        return productNote
    }

    fun getSaleCountFake(): Int? {
        return saleCountFake
    }

    fun getReviewCount(): Int? {
        return reviewCount
    }

    fun getSalesType(): String? {
        return salesType
    }

    /**
     * For "distribute", the result is the rows left after removing unavailableSkus. Any other or
     * null salesType gives an empty list.
     */
    fun getAvailableSkus(): List<List<String>> {
        return when (salesType) {
            "distribute" -> availableSkusSort(unavailableSkus)
            "stock" -> availableStockSkuSplit(stockAvailableSkus)
            else -> mutableListOf()
        }
    }

    fun getDistributeUnavailableSkus(): List<List<String>>? {
        return distributeUnavailableSkus
    }

    fun setDistributeUnavailableSkus(distributeUnavailableSkus: List<List<String>>?) {
        this.distributeUnavailableSkus = distributeUnavailableSkus
    }

    fun getStockAvailableSkus(): List<List<String>>? {
        return stockAvailableSkus
    }

    fun getProductsUrl(): String? {
        return productsUrl
    }

    fun getPromotionInfo(): ProductPromotionInfo? {
        return promotionInfo
    }

    fun getRewardValue(): String? {
        return rewardValue
    }

    fun getEdmPrice(): Double? {
        return edmPrice
    }

    fun setEdmPrice(edmPrice: Double?) {
        this.edmPrice = edmPrice
    }

    fun getQtyOrderMax(): Int? {
        return qtyOrderMax
    }

    fun getQtyOrderMin(): Int? {
        return qtyOrderMin
    }

    fun getItemStatus(): String? {
        return itemStatus
    }

    fun setItemStatus(itemStatus: String?) {
        this.itemStatus = itemStatus
    }

    fun getCateItemImgShape(): String? {
        return cateItemImgShape
    }

    fun setCateItemImgShape(cateItemImgShape: String?) {
        this.cateItemImgShape = cateItemImgShape
    }

    fun getItemImgShape(): String? {
        return itemImgShape
    }

    fun setItemImgShape(itemImgShape: String?) {
        this.itemImgShape = itemImgShape
    }

    fun getMainImgUrl(): String? {
        return mainImgUrl
    }

    fun setMainImgUrl(mainImgUrl: String?) {
        this.mainImgUrl = mainImgUrl
    }

    fun getImagesInfo(): ProductItemImageInfo? {
        return imagesInfo
    }

    fun setImagesInfo(imagesInfo: ProductItemImageInfo?) {
        this.imagesInfo = imagesInfo
    }

    fun getImageAttribute(): ImageAttr? {
        return imageAttribute
    }

    fun setImageAttribute(imageAttribute: ImageAttr?) {
        this.imageAttribute = imageAttribute
    }

    fun getReachableChina(): Boolean? {
        return reachableChina
    }

    fun getReachableLocal(): Boolean? {
        return reachableLocal
    }

    fun getBrandName(): String? {
        return brandName
    }

    fun setBrandName(brandName: String?) {
        this.brandName = brandName
    }

    fun getGroupBuyingPrice(): Double? {
        return groupBuyingPrice
    }

    fun setGroupBuyingPrice(groupBuyingPrice: Double?) {
        this.groupBuyingPrice = groupBuyingPrice
    }

    fun getDiscount(): Int? {
        return discount
    }

    fun getShowNewShippingRule(): Boolean? {
        return showNewShippingRule
    }

    fun getShowVipTip(): Boolean? {
        return showVipTip
    }

    fun getVipTip(): String? {
        return vipTip
    }

    //按销售类型获取不可用的SKU组合
    val unavailableSkus: List<List<String>>
        get() = when (salesType) {
            "distribute" -> unavailableSkuSplit(distributeUnavailableSkus, skus)
            "stock" -> unavailableStockSkuSplit(stockAvailableSkus)
            else -> mutableListOf()
        }


    /**
     * 商品SKU 笛卡尔积算法
     * 散列列表的组合
     * @param lists 散列列表
     */
    fun specesPlan(lists: MutableList<MutableList<String>>): MutableList<MutableList<String>> {
        var count = 0
        for (i in lists.indices) {
            count = if (count == 0) {
                lists[i].size
            } else {
                lists[i].size * count
            }
        }
        val temp = count
        val results = mutableListOf<MutableList<String>>()
        var j = 1

        //笛卡尔积公式  N项列表 每项列表元素个数为  m1 m2........mn m1定义
        for (i in lists.indices) {
            // This expression's result is discarded. Its only effect is the division, which throws
            // when the list is empty.
            temp / j / lists[i].size
            // j is the running product of the sizes seen so far, so temp / j is the count of
            // combinations left for the later lists.
            j *= lists[i].size
            val tempList = mutableListOf<MutableList<String>>()
            for (k in 0 until temp) {
                val innerList = mutableListOf<String>()
                //先构造里层的 list
                if (temp / j % lists[i].size != 0) {
                    repeat(temp / j % lists[i].size) {
                        innerList.add(lists[i][k % lists[i].size])
                    }
                } else {
                    innerList.add(lists[i][k % lists[i].size])
                }
                tempList.add(innerList)
            }
            tempList.forEach {
                it ?: return@forEach
                // The first inner list of pass i opens row i. Every later one is appended to that
                // same row, so row i ends up holding all of tempList flattened.
                if (results.size == i) {
                    val results1 = results.getOrNull(i)
                    val a = it as MutableList<String>
                    results1?.let { list2 ->
                        results1.addAll(a)
                        results.addAll(mutableListOf(results1))
                    } ?: run {
                        results.addAll(
                            mutableListOf(a)
                        )
                    }

                } else {
                    val results1 = results.getOrNull(i)
                    val a = it as MutableList<String>
                    results1?.addAll(a)
                }
            }
        }

        return results
    }

    //预售信息
    @Keep
    class ProductPreSellInfo : Serializable {
        @SerializedName("deposit")
        val deposit: String? = null

        @SerializedName("delivery_info")
        val deliveryInfo: String? = null

        @SerializedName("begin_soon_time")
        val beginSoonTime: Long? = null

        @SerializedName("coming_soon_time")
        val comingSoonTime: Long? = null

        @SerializedName("end_soon_time")
        val endSoonTime: Long? = null

        @SerializedName("finish_soon_time")
        var finishSoonTime: Long? = null

        @SerializedName("soon_tip_info")
        var soonTip: String? = null
    }

    //设计图片信息
    @Keep
    class ImageAttr : Serializable {
        /**
         * 400 applies only when the JSON omits the key, because Gson overwrites it when present.
         */
        val width: Int? = 400
        val height: Int? = 400
    }

    //商品标签
    @Keep
    class ProductNoteItemInfo : Serializable {
        /**
         * These defaults of black text, white background and empty notes apply to fields missing
         * from the JSON.
         */
        var textColor: String? = "#000000"
        var notes: String? = ""
        var backgroundColor: String? = "#FFFFFF"
    }

    //促销礼物
    @Keep
    class PromotionFreeGift : Serializable {
        @SerializedName("multiple")
        val multiple = 0

        @SerializedName("total")
        val total = 0

        @SerializedName("itemSkuId")
        val itemSkuId: String? = null

        @SerializedName("webpUrl")
        val webpUrl: String? = null

        @SerializedName("imgUrl")
        val imgUrl: String? = null

        @SerializedName("maxSkuIdCount")
        val maxSkuIdCount = 0

        @SerializedName("itemId")
        val itemId: String? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("originalPrice")
        val originalPrice: String? = null

        @SerializedName("displayPrice")
        val displayPrice: String? = null
    }

    //资源拱位返回的数据
    @Keep
    class ProductPromotionInfo : Serializable {
        @SerializedName("title")
        val title: String? = null

        @SerializedName("slogan")
        val slogan: String? = null

        @SerializedName("link")
        val link: String? = null

        /**
         * A null in the JSON replaces this false default, so readers must handle null.
         */
        @SerializedName("linkIsHost")
        val linkIsHost: Boolean? = false
    }

    @Keep
    class ShipTipInfo : Serializable {
        val tipInfo: String? = null

        @SerializedName("ruleType")
        val ruleType: String? = null

        @SerializedName("ruleId")
        private val ruleId: String? = null
    }

    @Keep
    class CustomDesignInfo : Serializable {

        val type: String? = null

        // 1-统一类目、统一图片方式展示； 2-每个选项独立类目、独立图片方式展现；3-每个选项独立类目、独立上传图片方式展现 ；
        val templateType: Int? = null

        @SerializedName("isEnableScene")
        val isEnableScene: Boolean? = null
    }

}
