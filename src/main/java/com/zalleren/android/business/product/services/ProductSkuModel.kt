package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import java.util.Locale

/**
 * 详情页-sku信息Model
 *
 * skuMap is keyed by (sku type, sku id); each group's defaultPosition is the index of its chosen
 * value, so the selection lives in the groups themselves.
 */
class ProductSkuModel(
    var selectedSkuCombine: String,
    skuInfo: Map<Pair<Int, String>, SkuInfoEntity?>?,
    var shippingInfo: ProductOverseaSkuEntity.ShipInfo?
) {
    var skuMap: Map<Pair<Int, String>, SkuInfoEntity?>? = skuInfo

    // 尺寸表: chart name -> row label -> (column title, (value, converted value))
    var charts: Map<String, Map<String, List<Pair<String, Pair<String, String>>>>>? = null

    var serviceInfos: List<ProductItemEntity.SkuServiceInfo>? = null

    var processTimeType: ProcessTimeType = ProcessTimeType.DEFAULT

    var shipProcessTime: String? = null

    var itemStatusType: ProductItemEntity.ProductItemStatusType? = null

    var shippingMethodTitle: String = ""

    var colorSizeLabel: String? = null

    var processTimeInfo: ProductOverseaSkuEntity.ProcessTime? = null

    var skuProcessTime: String? = null

    var expectedDate: String? = null

    var isRealTimeData: Boolean = false

    var skuTipList: List<OrderDeliverySkuEntity.OrderDeliverySku>? = null

    /**
     * The chosen value of each group, with the group's sku type, in skuMap order.
     */
    val selectTypeSkus: List<Pair<Int, SkuInfoValue>>
        get() = skuMap?.mapNotNull { entry ->
            val group = entry.value ?: return@mapNotNull null
            val value = group.defaultPosition?.let { group.values?.getOrNull(it) } ?: return@mapNotNull null
            entry.key.first to value
        } ?: emptyList()

    val selectSkus: List<SkuInfoValue>
        get() = selectTypeSkus.map { it.second }

    val selectSkuTitles: String
        get() = selectSkus.mapNotNull { it.name }.filter { it.isNotEmpty() }.joinToString(" / ")

    /**
     * Points each group's defaultPosition at the value of [selected] that belongs to it; a group
     * without a selected value is left unselected.
     */
    fun refreshSkuDefaultPosition(selected: List<SkuInfoValue>) {
        skuMap?.values?.forEach { group ->
            group ?: return@forEach
            val index = group.values?.indexOfFirst { value ->
                selected.any { it.skuId == value.skuId && it.valueId == value.valueId }
            } ?: -1
            group.defaultPosition = if (index >= 0) index else null
        }
    }

    enum class ProcessTimeType {
        DEFAULT, PRE_SALE
    }

    companion object {
        @JvmStatic
        fun cmToInch(cm: Float): String = String.format(Locale.US, "%.1f", cm / 2.54f)

        @JvmStatic
        fun kgToLb(kg: Float): String = String.format(Locale.US, "%.1f", kg * 2.2046f)
    }
}
