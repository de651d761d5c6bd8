package com.zalleren.android.entity.product

import android.text.TextUtils
import com.telnedor.litbcore.utils.toSafeInt
import com.google.gson.annotations.SerializedName
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable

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
    var imageAttribute: ImageAttr?
) : Serializable {

    companion object {

        const val FULL_PRINT_FOR_CUSTOM = 1

        const val PART_PRINT_FOR_CUSTOM = 2

        const val RECTANGLE_SCALE = 1.35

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
        // The recursion ends when no rows are left or the first remaining row is empty. Rows after
        // an empty row are never visited, and the pending sku is still added to the combination
        // here.
        if (lists.isNullOrEmpty() || lists[0].isEmpty()) { // 当数组遍历到最后一个，结束递归
            newObjs.add(sku)
            arrs.add(newObjs.sorted())
            return
        }
        // The empty sku from the top-level call is kept out of the prefix. A real value picked at
        // a deeper level is added.
        if (!TextUtils.isEmpty(sku)) {
            newObjs.add(sku)
        }
        for (i in lists[0]) { // 遍历第一行每个元素
            // The remaining rows minus the first are rebuilt for every value in the first row.
            val son = ArrayList<List<String>>()
            for (m in 1 until lists.size) {
                son.add(lists[m])
            }
            val newArr = ArrayList<String>()
            if (newObjs.size > 0) {
                newArr.addAll(newObjs)
            }
            // Each branch gets its own copy of the prefix, so sibling values never leak into each
            // other's combinations. For example, a top-level call with sku "" and lists
            // [[a,b],[c]] yields [a,c] and [b,c].
            addPlan(arrs, newArr.sorted().toMutableList(), i, son) // 函数递归
        }
    }

    ///
    /// 获取可售规格
    ///
    private fun availableStockSkuSplit(list: List<List<String>>?): List<List<String>> {
        val allValues = ArrayList<String>()
        skus?.forEach { skuInfo ->
            skuInfo.values?.forEach {
                allValues.add(it.skuAvailable)
            }
        }
        val newSkuIds = ArrayList<List<String>>()
        list?.also {
            // An entry with no second element counts as available, because the default "1" is not
            // -1.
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
        return newSkuIds
    }

    /**
     * 所有无货skuId的组成方案
     * 取第二项为 -1 的方案，按 "|" 拆分并排序，
     * 仅保留每个值都能匹配到 skus 中 skuId_valueId 的组合
     */
    private fun unavailableSkuSplit(list: List<List<String>>?, skus: List<SkuInfoEntity>?): List<List<String>> {
        val allValues = ArrayList<String>()
        skus?.forEach { skuInfo ->
            skuInfo.values?.forEach {
                // Values are matched in the form skuId + "_" + valueId, not against skuAvailable.
                allValues.add(skuInfo.skuId + "_" + it.valueId)
            }
        }
        // Here the default is "-1", so an entry with no second element counts as unavailable. This
        // is the opposite of the stock-based methods.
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
            plan.forEach { skuStr ->
                allValues.forEach {
                    if (skuStr == it) {
                        newPlan.add(skuStr)
                    }
                }
            }
            // The plan is kept only when the number of matches equals its length. Each plan value
            // must have found a match, which holds when the built keys are distinct.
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
        // The candidate combinations are built from each sku's sorted skuAvailable list. Each is
        // removed once it is seen in the response list, so only combinations the response never
        // mentioned remain.
        val stockValidSkuIds = specesPlan(skuValueLists)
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

                // Values unknown to the skus are removed from the plan, and the removal is
                // flagged. The shortened plan is then what gets compared with the candidates.
                val iterator = newPlan.iterator()
                while (iterator.hasNext()) {
                    if (!allValues.contains(iterator.next())) {
                        iterator.remove()
                        unavailable = true
                    }
                }

                // List equality depends on order, which is why both sides were sorted before this
                // check.
                if (stockValidSkuIds.contains(newPlan)) {
                    stockValidSkuIds.remove(newPlan)

                    // A matched plan is added only if it lost at least one value. Plans whose
                    // values all matched are dropped from the candidates but not returned.
                    if (!newPlan.isNullOrEmpty() && unavailable)
                        // The plan is inserted at the index of the entry in the filtered list, not
                        // appended. This needs newSkuIds to already hold at least index elements.
                        newSkuIds.add(index, newPlan)
                }
            }
        }
        // Candidate combinations the response never listed are added after the plans from the
        // response.
        if (stockValidSkuIds.size > 0) {
            newSkuIds.addAll(stockValidSkuIds)
        }
        return newSkuIds
    }

}
