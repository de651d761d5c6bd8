/*
 * Describes the state of the SKU picker. It holds a list of option groups, each shown as image or
 * text, and each group holds its own view entries for its values. It also keeps a size-chart flag
 * and the available SKU combinations.
 */
package com.zalleren.android.business.product.detail.models

import com.zalleren.android.business.product.common.ProductSkuHelper
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue

class ProductSkuInfoModel {
    val skuList: MutableList<SkuGroupItemInfo> = mutableListOf()
    var showSizeChart = false

    /**
     * Null until assigned; each inner list holds one combination of string values.
     */
    var availableSkus: List<List<String>>? = null

    data class SkuGroupItemInfo(
        val viewType: ESkuViewType,
        val skuInfo: SkuInfoEntity
    ) {
        /**
         * This is a body property, so the data class's equals and hashCode ignore it; two groups
         * with the same viewType and skuInfo compare equal whatever entries they hold.
         */
        val skuInfoList = mutableListOf<SkuViewInfo>()
    }

    enum class ESkuViewType {
        IMAGE,
        TEXT
    }

    class SkuViewInfo {
        var skuImageUrl: String = ""
        var skuName: String = ""
        var isEnable: Boolean = true
        var isSelected: Boolean = false
        var originSkuInfo: SkuInfoValue? = null
        var salesType: ProductSkuHelper.ESkuSaleType? = null
        var skuPrimaryKey: String = ""
        var unavailableSkuMap: Map<String, List<String>>? = null
        var availableSkuMap: Map<String, List<String>>? = null

        override fun toString(): String {
            return "SkuViewInfo(skuImageUrl='$skuImageUrl', skuName='$skuName', isEnable=$isEnable, isSelected=$isSelected, originSkuInfo=$originSkuInfo, salesType=$salesType, skuPrimaryKey='$skuPrimaryKey', unavailableSkuMap=$unavailableSkuMap, availableSkuMap=$availableSkuMap)"
        }
    }
}
