/*
 * Holds one product as parsed from JSON: constructor properties map response keys through
 * @SerializedName, and nested data classes carry presell, promotion, shipping, design, image,
 * video and note data. getAvailableSkus and the unavailableSkus getter branch on salesType
 * ("distribute" or "stock"). They feed skus, together with distributeUnavailableSkus or
 * stockAvailableSkus, through the private split helpers, specesPlan and availableSkusSort.
 * formatPictureShapeType and getImageScale derive a shape and a scale from the image fields, and
 * ProductItemImage.scaleImage turns a scale into a URL. Body properties such as imgViewList hold
 * view state that resetViewList rebuilds, and they stay outside the generated data-class members.
 */
package com.zalleren.android.entity.product

import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.telnedor.litbcore.utils.toSafeDouble
import com.telnedor.litbcore.utils.toSafeFloat
import com.telnedor.litbcore.utils.toSafeInt
import com.zalleren.android.common.image.PictureShapeEnum
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable
import java.util.ArrayList

@Keep
data class ProductItemEntity(
    @SerializedName("item_id")
    var itemId: Long? = 0,
    @SerializedName("reviewAvgRating")
    var reviewAvgRating: Float? = 0f,
    @SerializedName("item_imgs")
    var itemImgs: List<ProductItemImage>? = null,
    @SerializedName("newProductFlashInfoRef") // flash信息
    var flashInfo: ProductFlashInfoEntity? = null,
    @SerializedName("product_presell_info") // 预售信息
    var preSellInfo: ProductPreSellInfo? = null,
    @SerializedName("discounts")
    var discounts: List<ProductDiscountInfo>? = null,
    @SerializedName("simple_video")
    var simpleVideo: ProductSimpleVideo? = null,
    @SerializedName("sale_price")
    var salePrice: Double? = 0.0,
    @SerializedName("original_price")
    var originalPrice: Double? = 0.0,
    @SerializedName("sale_price_usd")
    var salePriceUsd: Double? = 0.0,
    @SerializedName("favorite_times")
    var favoriteTimes: Long? = 0,
    @SerializedName("display_text")
    var displayText: String? = null,
    @SerializedName("desc_url")
    var descUrl: String? = null,
    var skus: List<SkuInfoEntity>? = null,
    @SerializedName("shipping_time_type") var shippingTimeType: Int? = 0,
    @SerializedName("shipping_method_title") var shippingMethodTitle: String? = null,
    @SerializedName("shipping_time_min") var shippingTimeMin: Int? = 0,
    @SerializedName("shipping_time_max") var shippingTimeMax: Int? = 0,
    @SerializedName("product_note") // 注意事项
    var productNote: List<ProductNoteItemInfo>? = null,
    @SerializedName("saleCountFake")
    var saleCountFake: Int? = 0,
    @SerializedName("review_count")
    var reviewCount: Int? = 0,
    @SerializedName("sales_type")
    var salesType: String? = null,
    @SerializedName("distribute_unavailable_skus")
    var distributeUnavailableSkus: List<List<String>>? = null,
    @SerializedName("stock_available_skus")
    var stockAvailableSkus: List<List<String>>? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("item_url")
    var itemUrl: String? = null,
    @SerializedName("products_url")
    var productsUrl: String? = null,
    @SerializedName("group_type")
    var groupType: Int? = 0, // 隶属于拼团 1：发起 2：参加
    @SerializedName("groupbuy_member_num")
    var groupbuyMemberNum: Int? = 0, // 拼团人数
    @SerializedName("promotion_info")
    var promotionInfo: ProductPromotionInfo? = null,
    @SerializedName("reward_effect_value")
    var rewardValue: String? = null,
    @SerializedName("is_made_to_order")
    var isMadeToOrder: Boolean? = false,
    @SerializedName("is_show_thiry_day_icon")
    var isShowThiryDayIcon: Boolean? = false,
    @SerializedName("is_third_product")
    var isThirdProduct: Boolean? = false,
    @SerializedName("block_notes")
    var blockNotes: List<ProductBlockNote>? = null,
    @SerializedName("free_gifts")
    var freeGifts: List<PromotionFreeGift>? = null,
    @SerializedName("special_promotion_icons") // promotion标签
    var special_promotion_icons: List<String>? = null,
    @SerializedName("edm_price")
    var edmPrice: Double? = 0.0, //满足mobile的价格
    @SerializedName("qty_order_max")
    var qtyOrderMax: Int? = 0, //用户下单允许的最大数量
    @SerializedName("qty_order_min")
    var qtyOrderMin: Int? = 0, //用户下单允许的最小数量
    @SerializedName("item_status")
    var itemStatus: String? = null, //商品状态， A -正常 W -未过审 D -删除/下架 O -无货
    @SerializedName("template_id")
    var templateId: String? = null, //amp template id
    @SerializedName("is_promotions")
    var isPromotions: Boolean? = null,
    @SerializedName("cate_item_img_shape")
    var cateItemImgShape: String? = null,//品类图片形状
    @SerializedName("item_img_shape")
    var itemImgShape: String? = null,//商品图片形状
    @SerializedName("main_img_url")
    var mainImgUrl: String? = null,//商品主图
    @SerializedName("item_images_info")
    var imagesInfo: ProductItemImageInfo? = null, //item images info 属性　展示
    @SerializedName("reachable_china")
    var reachableChina: Boolean? = null, //商品区域是否可达
    @SerializedName("reachable_local")
    var reachableLocal: Boolean? = null, //商品区域是否可达
    @SerializedName("isForbiddenCid")
    var isForbiddenCid: Boolean? = null, //商品是否禁收可达
    @SerializedName("brand_name")
    var brandName: String? = null, //品牌名称
    @SerializedName("is_group_buying")
    var isGroupBuying: Boolean? = null, //拼团信息
    @SerializedName("group_buying_price")
    var groupBuyingPrice: Double? = 0.0, //拼团信息价格
    @SerializedName("is_discount")
    var isDiscount: Boolean? = false,
    @SerializedName("discount")
    var discount: Int? = 0,
    @SerializedName("has_default_sku") var hasDefaultSku: Boolean? = null,
    @SerializedName("default_sku") var defaultSkuMap: Map<String, String>? = null,
    @SerializedName("is_design_to_order") // 是否定制化商品
    var is_design_to_order: Boolean? = false,
    @SerializedName("showNewShippingRule") var showNewShippingRule: Boolean? = null,
    @SerializedName("shipRuleInfo") var shipTipInfo: ShipTipInfo? = null, // 新的运费信息

    //可购买数量类型
    var purchaseLimitType: MutableList<Int>? = null,
    //数量限制相关的提示
    var qtyErrorMessage: String? = null,

    var showVipTip: Boolean? = null,

    var vipTip: String? = null,

    @SerializedName("design")
    val design: CustomDesignInfo?,

    val optimizedItemName: String?,

    // 描述图/详情图
    var imageAttribute: ImageAttr?,
    var categoryList: List<HomeEntity> = ArrayList(),
    val wholesaleInfo: ProductWholesaleEntityInfo? = null,
    val sourceCodeId: String? = null,
    val currentItemStatus: ProductItemStatusEntity? = null,
    val videoImageUrls: List<String>? = null,
    val productUserImages: List<String>? = null,
    val sizeChartImgUrl: String? = null
) : Serializable {

    // Values repeat across the pairs (1 and 2), so two constants with different meanings compare
    // equal if checked against the same field.
    companion object {

        const val FULL_PRINT_FOR_CUSTOM = 1

        const val PART_PRINT_FOR_CUSTOM = 2

        /**
         * getImageScale returns 1.35 as its own literal rather than reading this constant, so
         * editing the constant does not change that method.
         */
        const val RECTANGLE_SCALE = 1.35

        /**
         * Counterpart of RECTANGLE_SCALE; getImageScale also returns 1.0 as a literal.
         */
        const val DEFAULT_RECTANGLE_SCALE = 1.0

        // 局部定制
        const val ONLY_PATTERN_CUSTOMIZATION = 2

        // 图案定制
        const val PATTERN_CUSTOMIZATION = 1
    }

    /**
     *  递归生成 lists 每一行各取一个值的所有组合，每个组合排序后加入 arrs
     * @param lists
     */
    private fun addPlan(arrs: MutableList<List<String>>, newObjs: MutableList<String>, sku: String, lists: List<List<String>>) {
        // Base case: no rows are left, or the front row is empty. The pending value joins the
        // combination and a sorted copy is stored, so picks made in any order land as the same
        // list. An empty front row also ends the branch, so rows after it contribute nothing.
        if (lists.isNullOrEmpty() || lists[0].isEmpty()) { // 当数组遍历到最后一个，结束递归
            newObjs.add(sku)
            arrs.add(newObjs.sorted())
            return
        }
        // The top-level call from getPlan passes an empty sku as a seed; skipping it here keeps
        // the seed out of every combination.
        if (!TextUtils.isEmpty(sku)) {
            newObjs.add(sku)
        }
        // Worked example via getPlan with [[a,b],[c]]: the seed is skipped, branch a recurses on
        // [[c]], picks c, reaches the base case and stores [a,c]; branch b stores [b,c]. When
        // every row is non-empty, the result holds the product of the row sizes.
        for (i in lists[0]) { // 遍历第一行每个元素
            val son = ArrayList<List<String>>()
            for (m in 1 until lists.size) {
                son.add(lists[m])
            }
            // Each branch works on its own copy of the values picked so far, so sibling branches
            // never see each other's picks; newObjs itself changes only through the add above.
            val newArr = ArrayList<String>()
            if (newObjs.size > 0) {
                newArr.addAll(newObjs)
            }
            addPlan(arrs, newArr.sorted().toMutableList(), i, son) // 函数递归
        }
    }

    ///
    /// 获取可售规格
    ///
    private fun availableStockSkuSplit(list: List<List<String>>?): List<List<String>> {
        // Pool of every skuAvailable value across all SKUs; a plan survives only if each of its
        // parts is found here.
        val allValues = ArrayList<String>()
        skus?.forEach { skuInfo ->
            skuInfo.values?.forEach {
                allValues.add(it.skuAvailable)
            }
        }
        val newSkuIds = ArrayList<List<String>>()
        // Each entry is read as [plan string, flag]. Entries whose flag converts to -1 are
        // dropped, and a missing flag is read as "1". The plan string is split on | and sorted:
        // ["3_9|1_4", "5"] gives [1_4, 3_9], which is kept only when both parts are in allValues.
        list?.also {
            it.filter { plan ->
                plan.getOrElse(1) { "1" }.toSafeInt() != -1
            }.map { sku ->
                sku.getOrElse(0) { "" }
            }.map { skuStr ->
                skuStr.split("|").sorted()
            }.forEach { plan ->
                val planValid = plan.toMutableList().all { skuStr -> allValues.contains(skuStr) }
                if ((!plan.isNullOrEmpty()) && planValid) {
                    newSkuIds.add(plan)
                }
            }
        }
        // A null list skips the pipeline and returns the empty newSkuIds.
        return newSkuIds
    }

    /**
     * 所有无货skuId的组成方案
     * 取第二项为 -1 的方案，按 "|" 拆分并排序，
     * 仅保留每个值都能匹配到 skus 中 skuId_valueId 的组合
     */
    private fun unavailableSkuSplit(list: List<List<String>>?, skus: List<SkuInfoEntity>?): List<List<String>> {
        // Keys here are built as skuId_valueId from each SKU and its values, unlike the stock
        // paths, which compare skuAvailable strings.
        val allValues = ArrayList<String>()
        skus?.forEach { skuInfo ->
            skuInfo.values?.forEach {
                allValues.add(skuInfo.skuId + "_" + it.valueId)
            }
        }
        // Keeps only entries whose flag converts to -1. Here a missing flag is read as "-1", so a
        // one-element entry counts as unavailable, while the stock paths read a missing flag as
        // "1". A null list gives an empty result.
        val arrs = list?.filter { plan ->
            plan.getOrElse(1) { "-1" }.toSafeInt() == -1
        }?.map { sku ->
            sku.getOrElse(0) { "" }
        }?.map { skuStr ->
            skuStr.split("|").sorted()
        }?.toMutableList() ?: ArrayList()

        val newSkuIds = ArrayList<List<String>>()

        arrs.forEach { plan ->
            val newPlan = ArrayList<String>()
            // A part is copied once for every equal key in allValues, so newPlan grows only
            // through matches.
            plan.forEach { skuStr ->
                allValues.forEach {
                    if (skuStr == it) {
                        newPlan.add(skuStr)
                    }
                }
            }
            // A plan is kept only if every part matched. For example, [1_4, 3_9] with only 1_4
            // known copies one part against two and is dropped.
            if (newPlan.size == plan.size) {
                newSkuIds.add(newPlan)
            }
        }
        return newSkuIds
    }

    ///
    /// 获取所有无货规格
    ///
    private fun unavailableStockSkuSplit(list: List<List<String>>?): List<List<String>> {
        // Two views of the SKUs: allValues pools every skuAvailable value, and skuValueLists keeps
        // one sorted list per SKU as input for specesPlan. A SKU with null values adds an empty
        // list.
        val allValues = ArrayList<String>()
        val skuValueLists = ArrayList<List<String>>()
        skus?.forEach { skuInfo ->
            val skuValues = skuInfo.values?.map {
                it.skuAvailable
            }?.sorted() ?: ArrayList()
            skuValueLists.add(skuValues)
            skuInfo.values?.forEach {
                allValues.add(it.skuAvailable)
            }
        }
        val newSkuIds = ArrayList<List<String>>()
        // Lists built by specesPlan from the per-SKU values. Each listed plan that equals one of
        // them consumes it, and whatever is left at the end is appended to the result.
        val stockValidSkuIds = specesPlan(skuValueLists.map { it.toMutableList() }.toMutableList())
        // Same filter as availableStockSkuSplit: entries flagged -1 are dropped, a missing flag is
        // read as "1", and the plan is split on | and sorted.
        list?.let {
            it.filter { plan ->
                plan.getOrElse(1) { "1" }.toSafeInt() != -1
            }.map { sku ->
                sku.getOrElse(0) { "" }
            }.map { skuStr ->
                skuStr.split("|").sorted()
            }.forEachIndexed { index, plan ->
                val newPlan = plan.toMutableList()
                var unavailable = false

                // Parts not found in allValues are stripped from the copy and the plan is marked
                // unavailable; [1_4, 7_7] with 7_7 unknown becomes [1_4] with unavailable set.
                val iterator = newPlan.iterator()
                while (iterator.hasNext()) {
                    if (!allValues.contains(iterator.next())) {
                        iterator.remove()
                        unavailable = true
                    }
                }

                // contains and remove compare whole lists by content, and remove drops only the
                // first equal one. A plan equal to none of the specesPlan lists is ignored
                // entirely, whatever its flag.
                if (stockValidSkuIds.contains(newPlan)) {
                    stockValidSkuIds.remove(newPlan)

                    // Only stripped, non-empty plans are recorded; a plan matched with all parts
                    // known is just consumed from stockValidSkuIds.
                    if (!newPlan.isNullOrEmpty() && unavailable)
                        // The plan is inserted at the index of the entry in the filtered list, not
                        // appended. When newSkuIds holds fewer than index elements, it goes at the end.
                        newSkuIds.add(minOf(index, newSkuIds.size), newPlan)
                }
            }
        }
        // Lists from specesPlan that no listed plan consumed are appended after the stripped
        // plans.
        if (stockValidSkuIds.size > 0) {
            newSkuIds.addAll(stockValidSkuIds)
        }
        return newSkuIds
    }


    // getItemStatusType matches these strings exactly; NONE has an empty status, so a null
    // itemStatus resolves to it.
    enum class ProductItemStatusType(val status: String) {
        DISCONTINUED("discontinued"),
        OUTOFSTOCK("outofstock"),
        NONE("")
    }


    //用于排序处理商品属性
    fun availableSkusSort(unavailableSkus: List<List<String>>): MutableList<List<String>> {
        // One sorted list of skuAvailable values per SKU; a SKU with null values contributes an
        // empty list.
        val skuSplit = mutableListOf<MutableList<String>>()
        skus?.forEach {
            val skuProperty =
                it.values?.map { skuProperty -> skuProperty.skuAvailable }?.sorted()
            if (skuProperty != null) {
                skuSplit.add(skuProperty as MutableList<String>)
            } else {
                skuSplit.add(mutableListOf())
            }
        }
        val list = specesPlan(skuSplit) as MutableList<List<String>>
        // Each unavailable entry removes at most one equal list, compared by content, and entries
        // with no equal list are ignored. With salesType "distribute", getAvailableSkus passes the
        // unavailableSkus getter here.
        unavailableSkus.forEach {
            if (list.contains(it)) {
                list.remove(it)
            }
        }
        return list
    }

    // Order matters: an itemImgShape of exactly "rectangle" wins before any size check. Otherwise
    // width and height are parsed from imagesInfo, with missing or unparsable values becoming 0.
    // Only two positive values are compared, and a ratio in [0.95, 1.05] is SQUARE: 1000x1020
    // gives 0.98 and SQUARE, while 800x1080 gives 0.74 and RECTANGLE. Every other case falls back
    // to SQUARE.
    fun formatPictureShapeType(): PictureShapeEnum {
        if ("rectangle" == itemImgShape) {
            return PictureShapeEnum.RECTANGLE
        } else {
            var width = 0.0f
            var height = 0.0f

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
        // Reads cateItemImgShape, not the itemImgShape that formatPictureShapeType checks, so the
        // two methods can disagree about the same item.
        if (TextUtils.equals(cateItemImgShape, "rectangle")) {
            return 1.35
        }
        if (imagesInfo != null && imagesInfo?.width != null && imagesInfo?.height != null) {
            val width = imagesInfo?.width?.toSafeDouble() ?: 0.0
            val height = imagesInfo?.height?.toSafeDouble() ?: 0.0
            // Any ratio other than exactly 1.0 scales, so 1000x1020 returns 1.35 even though
            // formatPictureShapeType calls it SQUARE. A zero side skips the division and falls
            // through to 1.0.
            if (width != 0.0 && height != 0.0 && width / height != 1.0) {
                return 1.35
            }
        }
        return 1.0
    }

    // Comparison is case-sensitive, and any itemStatus that is not one of the enum strings also
    // maps to NONE.
    fun getItemStatusType(): ProductItemStatusType {
        return ProductItemStatusType.values().firstOrNull { it.status == (itemStatus ?: "") }
            ?: ProductItemStatusType.NONE
    }

    //闪购折扣优先，其次商品折扣，返回负值
    fun getUseDiscount(): Double {
        // When flashInfo or its offNum is null, the item discount is used, and a null discount
        // gives -0.0. For example, no offNum and discount 20 return -20.0.
        val discountValue = if (flashInfo?.offNum != null) {
            flashInfo?.offNum?.toDouble() ?: 0.0
        } else {
            discount?.toDouble() ?: 0.0
        }
        return -discountValue
    }

    //group_type 为2是零元购
    fun isPayZero(): Boolean {
        // A null groupType counts as 0, so it returns false.
        return (groupType ?: 0) == 2
    }

    // Each flag must be set explicitly: a null isForbiddenCid makes the item unreachable, and at
    // least one of reachableChina or reachableLocal must be true.
    fun isReachable(): Boolean {
        return isForbiddenCid == false && (reachableChina == true || reachableLocal == true)
    }

    // With "distribute" this reads the unavailableSkus getter, which recomputes its split on every
    // access. Any other salesType, null included, gives an empty list.
    fun getAvailableSkus(): List<List<String>> {
        return when (salesType) {
            "distribute" -> availableSkusSort(unavailableSkus)
            "stock" -> availableStockSkuSplit(stockAvailableSkus)
            else -> mutableListOf()
        }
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
        // count is the product of the row sizes, so sizes 2 and 3 give 6.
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
        // j grows to the product of the sizes of the rows handled so far, the current one
        // included.
        var j = 1

        //笛卡尔积公式  N项列表 每项列表元素个数为  m1 m2........mn m1定义
        for (i in lists.indices) {
            temp / j / lists[i].size
            j *= lists[i].size
            val tempList = mutableListOf<MutableList<String>>()
            // Builds temp pieces for row i. Piece k holds lists[i][k % size], repeated temp / j %
            // size times when that is non-zero and once otherwise.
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
            // The first piece of pass i starts results[i] and later pieces are appended to it, so
            // the result has one list per input row. Worked example [[a,b],[c,d,e]]: temp is 6;
            // pass 0 has j 2 and 3 % 2 = 1, giving [a,b,a,b,a,b]; pass 1 has j 6 and 1 % 3 = 1,
            // giving [c,d,e,c,d,e]. Reading column k across the rows gives one pairing.
            tempList.forEach {
                it ?: return@forEach
                if (results.size == i) {
                    val row = results.getOrNull(i)
                    row?.let { _ ->
                        row.addAll(it)
                        results.addAll(mutableListOf(row))
                    } ?: run {
                        results.addAll(
                            mutableListOf(it)
                        )
                    }

                } else {
                    val row = results.getOrNull(i)
                    row?.addAll(it)
                }
            }
        }

        // An empty lists argument leaves count at 0 and returns an empty list.
        return results
    }

    //预售信息
    @Keep
    data class ProductPreSellInfo(
            @SerializedName("end_time_format2") val endTimeFormat2: String?,
            @SerializedName("product_id") val productId: Int?,
            @SerializedName("start_time_format2") val startTimeFormat2: String?,
            @SerializedName("status") val status: String?,
            val show_status: String?,
        var newPresellDiscount: MutableList<ProductPreSellDiscountInfo>? = null,
        var newPresellEndTimestamp: Long? = null,
        var presellTime: Long? = null,
        var presellProduct: String? = null,
        var presellTimeStr: String? = null
    ) : Serializable {
        /**
         * Body properties are not constructor parameters, so the generated equals, hashCode and
         * copy ignore them.
         */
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

        /**
         * Prints only the five trailing constructor properties; the ones from endTimeFormat2
         * through show_status and every body property are left out.
         */
        override fun toString(): String {
            return "ProductPreSellInfo(newPresellDiscount=$newPresellDiscount, newPresellEndTimestamp=$newPresellEndTimestamp, presellTime=$presellTime, presellProduct=$presellProduct, presellTimeStr=$presellTimeStr)"
        }
    }

    //设计图片信息
    @Keep
    data class ImageAttr(val w:String,val h: String,
        val attributeValueDisplayType: Int = 1
    ) : Serializable {
        /**
         * Fixed at 400 in the body and separate from the w and h strings passed to the
         * constructor.
         */
        val width: Int? = 400
        val height: Int? = 400

        override fun toString(): String {
            return "ImageAttr(attributeValueDisplayType=$attributeValueDisplayType)"
        }
    }

    //商品标签
    @Keep
    data class ProductNoteItemInfo(
            @SerializedName("product_id") val productId: Long?,
            @SerializedName("product_note") val productNote: String?,
            @SerializedName("site_id") val siteId: Long?,
            @SerializedName("status") val status: Long?,
        @SerializedName("block_desc")
        var desc: String? = null,

        @SerializedName("block_type_name")
        var name: String? = null,

        @SerializedName("block_type_key")
        var blockTypeKey: String? = null
    ) : Serializable {
        /**
         * Display defaults for a note, black text on white; as body properties they are excluded
         * from equals and copy.
         */
        var textColor: String? = "#000000"
        var notes: String? = ""
        var backgroundColor: String? = "#FFFFFF"
    }

    //促销礼物
    @Keep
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
            @SerializedName("promotion_id") val promotionId: Int?,
        @SerializedName("item_name")
        var itemName: String? = null,

        @SerializedName("item_id")
        var itemId: String? = null,

        @SerializedName("original_price")
        var originalPrice: Double? = null
    ) : Serializable {
        /**
         * Body properties with fixed defaults; they sit outside the generated equals, hashCode,
         * toString and copy.
         */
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

        @SerializedName("name")
        val name: String? = null

        @SerializedName("displayPrice")
        val displayPrice: String? = null
    }

    //资源拱位返回的数据
    @Keep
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
    ,
        @SerializedName("free_shipping_module")
        var freeShippingModule: String? = null,   // 普通模块否免运费

        @SerializedName("shipping_single")
        var shippingSingle: ProductPromotionItem? = null,   //单品满减活动

        @SerializedName("quantity_single")
        var quantitySingle: ProductPromotionItem? = null,   //单品折活动

        @SerializedName("quantity_group")
        var quantityGroup: ProductPromotionItem? = null,   //聚合页-折活动n

        @SerializedName("amount_group")
        var amountGroup: ProductPromotionItem? = null,   //聚合页-满减活动

        @SerializedName("price_group")
        var priceGroup: ProductPromotionItem? = null,   //聚合页-特价活动

        @SerializedName(value = "shipping_group")
        var shippingGroup: ProductPromotionItem? = null, //聚合页-运费活动

        @SerializedName(value = "shipping_groups")
        var shippingGroups: Map<String, ProductPromotionItem>? = LinkedHashMap(), //新版运费活动数据

        @SerializedName(value = "shipping_module_titles")
        var mutableMap: Map<String, String>? = LinkedHashMap() //运费模块标题
    ) : Serializable {
        // title, slogan, link and linkIsHost live in the body, so the generated equals compares
        // only constructor properties. Among those, productCustomBadges is an Array and is
        // compared by reference. The key promotion_is_own fills promotionIsStock.
        @SerializedName("title")
        val title: String? = null

        @SerializedName("slogan")
        val slogan: String? = null

        @SerializedName("link")
        val link: String? = null

        @SerializedName("linkIsHost")
        val linkIsHost: Boolean? = false

        // One promotion block, used for the single-item and aggregate slots of
        // ProductPromotionInfo and as the value type of shippingGroups.
        data class ProductPromotionItem(
            @SerializedName("category_id")
            var categoryId: Int? = null,
            @SerializedName("discount_effect_parameters")
            var parameters: List<PromotionDiscountParameter>? = ArrayList(),
            @SerializedName("discount_effect_type")
            var discountEffectType: Int? = null,
            @SerializedName("discount_group_type_id")
            var discountGroupTypeId: Int? = null,
            @SerializedName("discount_rule_id")
            var discountRuleId: Int? = null,
            @SerializedName("discount_type_id")
            var discountTypeId: Int? = null,
            @SerializedName("is_all_order")
            var isAllOrder: Boolean? = null,
            @SerializedName("link")
            var link: String? = null,
            @SerializedName("category_name")
            var categoryName: String? = null,
            @SerializedName("not_valid_after")
            var notValidAfter: Long? = null,
            @SerializedName("not_valid_before")
            var notValidBefore: Long? = null,
            @SerializedName("_promotion_doc_mc")
            var promotionDocMc: String? = null
        ): Serializable

        // Entries of ProductPromotionItem.parameters, mapped from discount_effect_parameters.
        data class PromotionDiscountParameter(
            @SerializedName("discount_off")
            var discountOff: Int? = null,
            @SerializedName("pricing_parameter")
            var pricingParameter: Double? = null,
            @SerializedName("pricing_type")
            var pricingType: String? = null,
            @SerializedName("quantity_min")
            var quantityMin: Int? = null,
            @SerializedName("shipping_method")
            var shippingMethod: String? = null,
            @SerializedName("subtotal_min")
            var subtotalMin: Double? = null
        ): Serializable
    }

    // Gson fills list from shippingFeeList; tipInfo has no @SerializedName and uses its own name
    // as key.
    @Keep
    data class ShipTipInfo(
            val addressList: List<AddressInfo>?,
            val addressShow: Boolean?,
            val tip: String?,
        var showNewShippingRule: Boolean? = null,
        var shippingMethod: String? = null,
        var supportedShipMethodsDesc: String? = null,
        @SerializedName("shippingFeeList")
        var list: List<ShippingFee>? = null
    ) : Serializable {
        val tipInfo: String? = null

        @SerializedName("ruleType")
        val ruleType: String? = null

        /**
         * Private, so the value mapped from ruleId is readable only inside this class.
         */
        @SerializedName("ruleId")
        private val ruleId: String? = null


        /**
         * Prints four constructor properties; addressList, addressShow, tip and the body
         * properties are left out.
         */
        override fun toString(): String {
            return "ShipTipInfo(showNewShippingRule=$showNewShippingRule, shippingMethod=$shippingMethod, supportedShipMethodsDesc=$supportedShipMethodsDesc, list=$list)"
        }

        /**
         * Rows of list, one per entry of shippingFeeList.
         */
        data class ShippingFee(
            var qty: Int? = null,
            var totalShippingFee: String? = null,
            var perItemShippingFee: String? = null,
            var totalShippingFeeText: String? = null,
            var perItemShippingFeeText: String? = null
        ) : Serializable
    }

    // The keys st_text_status and st_config_info fill vipEntrance and vipConfigs, and designSizes
    // defaults to an empty list.
    @Keep
    data class CustomDesignInfo(
        @SerializedName("need_upload_tips") val needUploadTips: String?,
        @SerializedName("st_text_status") val vipEntrance: Int?,
        @SerializedName("st_config_info") val vipConfigs: String?,
            val set_some_tips: String?,
            val new_flag: Int?,//新客制样式
            val add_mark_tips: String?,//弹层上的提示文案
            val customPanelRef: String?,
        val designProductType: Int? = null,
        val printType: Int? = null,
        val designSizes: List<CustomDesignSize> = ArrayList()
    ) : Serializable {

        /**
         * Body properties, so the generated equals and copy ignore them.
         */
        val type: String? = null

        // 1-统一类目、统一图片方式展示； 2-每个选项独立类目、独立图片方式展现；3-每个选项独立类目、独立上传图片方式展现 ；
        val templateType: Int? = null

        @SerializedName("isEnableScene")
        val isEnableScene: Boolean? = null


        /**
         * Prints only designProductType, printType and designSizes.
         */
        override fun toString(): String {
            return "CustomDesignInfo(designProductType=$designProductType, printType=$printType, designSizes=$designSizes)"
        }

        /**
         * Entries of designSizes.
         */
        data class CustomDesignSize(
            val attributeId: Int? = null,
            val attributeValueId: Int? = null,
            val cartQty: Int? = null
        ) : Serializable
    }



    // View state kept in the class body, so copy, equals, hashCode and toString all skip it.
    var currentIndex = 0

    var flashShowEntity: ProductFlashShowEntity? = null

    // Starts empty and is rebuilt by resetViewList.
    var imgViewList = mutableListOf<ProductBaseItem>()

    var ratingItem: ProductBaseItem? = null

    var desItem: ProductBaseItem? = null

    // itemImgs must be non-null here, or !! throws NullPointerException after the list has already
    // been cleared. An empty itemImgs leaves imgViewList empty; otherwise it holds exactly one
    // item wrapping all images, with desc taken from displayText.
    fun resetViewList() {
        imgViewList.clear()
        if (itemImgs!!.isEmpty()) {
            return
        }
        val fistItem = ProductItemImgViewPageItem(null, itemImgs)
        fistItem.desc = displayText.text()
        imgViewList.add(fistItem)
    }

    // A null or empty argument returns an empty list. Null rows are dropped before addPlan, which
    // fills plan in place through the unchecked cast with sorted combinations; [[a,b],[c]] gives
    // [[a,c],[b,c]].
    fun getPlan(lists: MutableList<MutableList<String>?>?): MutableList<MutableList<String>?>? {
        val plan: MutableList<MutableList<String>?> = mutableListOf()

        lists?.let {
            if (it.size == 0) return plan
            @Suppress("UNCHECKED_CAST")
            addPlan(plan as MutableList<List<String>>, mutableListOf(), "", it.filterNotNull())
        }
        return plan
    }


    /** 备注 */
    data class ProductBlockNote(
            @SerializedName("block_menu") val blockMenu: String?,
            @SerializedName("block_text") val blockText: String?,
            @SerializedName("block_text_img") val blockTextImg: String?,
            @SerializedName("block_title") val blockTitle: String?,
        @SerializedName("block_type_name") var blockTypeName: String? = null,
        @SerializedName("block_desc") var blockDesc: String? = null
    ) : Serializable

    data class ProductSimpleVideo(
            @SerializedName("cdn_domain") val cdnDomain: String?,
            @SerializedName("dir_id") val dirId: String?,
            @SerializedName("html5_img_uri") val html5ImgUri: String?,
            @SerializedName("img_uri") val imgUri: String?,
            @SerializedName("mpeg4_uri") val mpeg4Uri: String?,
            @SerializedName("video_url") val videoUrl: String?,
        @SerializedName("snapshot_url")
        var snapshotUrl: String? = null,
        @SerializedName("id")
        var id: Int? = 0
    ) : Serializable {
        /**
         * True only when both videoUrl and snapshotUrl are non-null and non-empty.
         */
        fun getHasVideoInfo(): Boolean {
            return !TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(snapshotUrl)
        }
    }

    // Properties without @SerializedName, such as position, hasVideo, videoUrl and
    // images_to_images_tags_info, use their own names as JSON keys.
    data class ProductItemImage(
        var position: Int? = null,
        @SerializedName("img_url")
        var imgUrl: String? = "",
        @SerializedName("tags_id")
        var tagsId: Int? = 0,
        @SerializedName("img_id")
        var imgId: String? = "",
        @SerializedName("item_images_info")
        var imagesInfo: ProductItemImageInfo? = null,
        var hasVideo: Boolean = false,
        var videoUrl: String = "",
        var images_to_images_tags_info: ImageTagsInfo? = null,
            @SerializedName("item_img_id") val itemImgId: Long? = null,
            @SerializedName("item_img_url") val itemImgUrl: String? = null,
            @SerializedName("unified_item_img_url") val unifiedItemImgUrl: String? = null,
            @SerializedName("unified_item_img_width") val unifiedItemImgWidth: String? = null,
            @SerializedName("unified_item_img_height") val unifiedItemImgHeight: String? = null,
            // 动态尺寸图片
            @SerializedName("md_box_url") val mdBoxUrl: String? = null,
            @SerializedName("md_box_w") val mdBoxW: Int? = null,
            @SerializedName("md_box_h") val mdBoxH: Int? = null
    ) : Serializable {
        /**
         * Returns height over width, so width 750 and height 1000 give 1.3333. A null or
         * unparsable size throws inside the try and yields null. A zero width with a positive
         * height gives Infinity instead, because float division does not throw.
         */
        fun getUnifiedImageRatio(): Float? {
            return try {
                val w = unifiedItemImgWidth!!.toFloat()
                val h = unifiedItemImgHeight!!.toFloat()
                h / w
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Body properties: excluded from equals, hashCode, toString and copy.
         */
        var indicatorExpand: Boolean = false

        var skuInfo: SkuInfoValue? = null

        // Any scale other than 1.0 uses the fixed 296x396 variant when both URL parts are present
        fun scaleImage(imageScale: Double): String {
            // Example: imagesUrlPre "p/" and imagesUrl "a.jpg" with scale 1.35 give
            // "p/296x396/a.jpg". Otherwise imgUrl is returned, or an empty string when it is null.
            if (imageScale != 1.0 && !TextUtils.isEmpty(imagesInfo?.imagesUrlPre) && !TextUtils.isEmpty(
                    imagesInfo?.imagesUrl
                )
            ) {
                return "${imagesInfo?.imagesUrlPre}296x396/${imagesInfo?.imagesUrl}"
            }
            return imgUrl ?: ""
        }
    }

    // width and height are kept as strings; getH and getW convert them with toSafeFloat on each
    // call.
    data class ProductItemImageInfo(
            @SerializedName("item_image_bmp") val imageBmp: String?,
            @SerializedName("item_imgs") val itemImgs: List<ProductItemImage>?,
        var width: String? = null,
        var height: String? = null,
        @SerializedName("images_url_pre")
        var imagesUrlPre: String? = "",
        @SerializedName("images_url")
        var imagesUrl: String? = ""
    ) : Serializable {
        /**
         * Leaves out imageBmp and itemImgs.
         */
        override fun toString(): String {
            return "ProductItemImageInfo(width=$width, height=$height, " +
                    "imagesUrlPre=$imagesUrlPre, imagesUrl=$imagesUrl)"
        }

        /**
         * 高度不大于0且宽度大于0时返回宽度，否则返回高度
         */
        fun getH(): String? {
            // height must be non-null, and width too when height is not positive, or !! throws.
            // For example, width "600" and height "0" return "600".
            return if (height?.toSafeFloat()!! <= 0F && width?.toSafeFloat()!! > 0F) {
                width
            } else {
                height
            }
        }

        /**
         * 宽度不大于0且高度大于0时返回高度，否则返回宽度
         */
        fun getW(): String? {
            // Mirror of getH: width must be non-null, and height too when width is not positive.
            // Width "0" with height "800" returns "800".
            return if (width?.toSafeFloat()!! <= 0F && height?.toSafeFloat()!! > 0F) {
                height
            } else {
                width
            }
        }
    }

    data class AddressInfo(
            val addressName: String?,
            val addressUrl: String?
    ) : Serializable
    // Hashes the constructor properties in declaration order from itemId through imageAttribute.
    // categoryList, wholesaleInfo, sourceCodeId, currentItemStatus, videoImageUrls,
    // productUserImages, sizeChartImgUrl and the body properties are not hashed. The generated
    // equals compares every constructor property, so equal objects still hash equal; any property
    // hashed here must also take part in equals.
    override fun hashCode(): Int {
        var result = itemId?.hashCode() ?: 0
        result = 31 * result + (reviewAvgRating?.hashCode() ?: 0)
        result = 31 * result + (itemImgs?.hashCode() ?: 0)
        result = 31 * result + (flashInfo?.hashCode() ?: 0)
        result = 31 * result + (preSellInfo?.hashCode() ?: 0)
        result = 31 * result + (discounts?.hashCode() ?: 0)
        result = 31 * result + (simpleVideo?.hashCode() ?: 0)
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

    // Covers the same property range as hashCode; the later constructor properties and the body
    // state are not printed.
    override fun toString(): String {
        return "ProductItemEntity(itemId=$itemId, reviewAvgRating=$reviewAvgRating, itemImgs=$itemImgs, flashInfo=$flashInfo, preSellInfo=$preSellInfo, discounts=$discounts, simpleVideo=$simpleVideo, salePrice=$salePrice, originalPrice=$originalPrice, salePriceUsd=$salePriceUsd, favoriteTimes=$favoriteTimes, displayText=$displayText, descUrl=$descUrl, skus=$skus, shippingTimeType=$shippingTimeType, shippingMethodTitle=$shippingMethodTitle, shippingTimeMin=$shippingTimeMin, shippingTimeMax=$shippingTimeMax, productNote=$productNote, saleCountFake=$saleCountFake, reviewCount=$reviewCount, salesType=$salesType, distributeUnavailableSkus=$distributeUnavailableSkus, stockAvailableSkus=$stockAvailableSkus, currency=$currency, itemUrl=$itemUrl, productsUrl=$productsUrl, groupType=$groupType, groupbuyMemberNum=$groupbuyMemberNum, promotionInfo=$promotionInfo, rewardValue=$rewardValue, isMadeToOrder=$isMadeToOrder, isShowThiryDayIcon=$isShowThiryDayIcon, isThirdProduct=$isThirdProduct, blockNotes=$blockNotes, freeGifts=$freeGifts, special_promotion_icons=$special_promotion_icons, edmPrice=$edmPrice, qtyOrderMax=$qtyOrderMax, qtyOrderMin=$qtyOrderMin, itemStatus=$itemStatus, templateId=$templateId, isPromotions=$isPromotions, cateItemImgShape=$cateItemImgShape, itemImgShape=$itemImgShape, mainImgUrl=$mainImgUrl, imagesInfo=$imagesInfo, reachableChina=$reachableChina, reachableLocal=$reachableLocal, isForbiddenCid=$isForbiddenCid, brandName=$brandName, isGroupBuying=$isGroupBuying, groupBuyingPrice=$groupBuyingPrice, isDiscount=$isDiscount, discount=$discount, hasDefaultSku=$hasDefaultSku, defaultSkuMap=$defaultSkuMap, is_design_to_order=$is_design_to_order, showNewShippingRule=$showNewShippingRule, shipTipInfo=$shipTipInfo, purchaseLimitType=$purchaseLimitType, qtyErrorMessage=$qtyErrorMessage, showVipTip=$showVipTip, vipTip=$vipTip, design=$design, optimizedItemName=$optimizedItemName, imageAttribute=$imageAttribute)"
    }


    data class ProductDiscountInfo(
        var type: Int?,
        var link: String?,
        var limitQty: Int?
    ) : Serializable

    data class ImageTagsInfo(
        var images_url: String? = "",
        var tags_id: Int = -1,
        var photo_by: Int = -1,
    ) : Serializable


    // Entries of ProductPreSellInfo.newPresellDiscount.
    data class ProductPreSellDiscountInfo (
        var priceDiscount: Double? = null,
        var progress: String? = null,
        var price: Double? = null
    ) : Serializable {

        /**
         * Null or empty progress returns 0. Otherwise every "%" is removed and the rest goes to
         * toSafeInt, so "45%" becomes "45" before conversion.
         */
        fun getProgressNumber(): Int {
            return if (progress != null && !TextUtils.isEmpty(progress)) {
                progress!!.replace("%", "").toSafeInt()
            } else {
                0
            }
        }

        override fun toString(): String {
            return "ProductPreSellDiscountInfo(priceDiscount=$priceDiscount, progress=$progress, price=$price)"
        }
    }


    // icon holds a drawable resource id, as @DrawableRes marks.
    data class SkuServiceInfo(
        @DrawableRes
        var icon: Int? = null,
        var name: String? = null,
        var desc: String? = null
    ) : Serializable {
        override fun toString(): String {
            return "SkuServiceInfo(icon=$icon, name=$name, desc=$desc)"
        }
    }

    // label has no default, so every PromotionLabel must name one PromotionLabelEnum kind.
    data class PromotionLabel(
        val name: String = "",
        val desc: String = "",
        val label: PromotionLabelEnum,
        val link: String = "",
        val itemId: String = ""
    ) : Serializable {
    }

    enum class PromotionLabelEnum {
        DISCOUNT,
        SHIPPING,
        REWARD,
        FREE_GIFT
    }
}
