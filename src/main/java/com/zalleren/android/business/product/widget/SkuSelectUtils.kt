/*
 * Updates the enable flag of each SKU option in a product's skuMap from the combinations listed in
 * availableSkus. resetSkuEnable is the entry point. With no valid selection, it checks each option
 * on its own through judgeSku. Otherwise, combineUnselectSku tests each option together with the
 * current selection. Options marked isCustom stay selectable in both paths.
 */
package com.zalleren.android.business.product.widget

import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.SkuInfoValue

/**
 * @param productEntity 基础商品信息
 * @param selectList 已选的Sku
 **/
fun combineUnselectSku(productEntity: ProductEntity?, selectList: List<String>) {
    productEntity?.skuModel?.skuMap?.values?.forEachIndexed { _, value ->
        value?.values?.forEach {
            // Builds the selection the user would have after picking this option: the option is
            // added and any selected value with the same prefix before "_" is removed. Example:
            // selection ["1_a","2_x"] with option "1_b" gives ["2_x","1_b"].
            val tmpSelectList = mutableListOf<String>().apply { addAll(selectList) }
            if (!tmpSelectList.contains(it.skuAvailable)) {
                tmpSelectList.add(it.skuAvailable)
                selectList.forEach { select ->
                    if (select.split("_")[0] == it.skuAvailable.split("_")[0]) {
                        tmpSelectList.remove(select)
                    }
                }
            }
            var enable = false
            // The option is enabled if any one available combination contains every value of that
            // trial selection.
            productEntity.availableSkus.forEach { skuGroup ->
                if (skuGroup.containsAll(tmpSelectList)) {
                    enable = true
                }
            }
            if (it.isCustom) {
                it.enable = true
            } else {
                it.enable = enable
            }
        }
    }
}

/**
 * @param sku 待判断的Sku
 * @param skuGroupList 可用的Sku组合
 **/
fun judgeSku(sku: SkuInfoValue, skuGroupList: List<List<String>>) {
    var enable = false
    skuGroupList.forEach { skuGroup ->
        if (skuGroup.contains(sku.skuAvailable)) {
            enable = true
        }
    }
    // This only ever clears the flag; an option found in some combination keeps whatever enable
    // value it already had.
    if (!enable && !sku.isCustom) {
        sku.enable = false
    }
}

/**
 * @param selectSkuMap 已选skuName
 * @param productEntity 基础商品信息
 **/
fun resetSkuEnable(selectSkuMap: Map<Pair<Int, String>, String>, productEntity: ProductEntity?) {
    // Keeps values that split on "_" into at least two parts and whose second part is not the
    // literal text "null", so "3_null" and "3" are dropped.
    val selectValueList: MutableList<String> = selectSkuMap.values
        .filter { it.isEmpty().not() && it.split("_").size > 1 && it.split("_")[1] != "null" }
        .toMutableList()
    if (selectValueList.isEmpty()) {
        productEntity?.skuModel?.skuMap?.values?.forEach { value ->
            value?.values?.forEach { sku ->
                judgeSku(sku, productEntity.availableSkus)
            }
        }
    } else {
        combineUnselectSku(productEntity, selectValueList)
    }
}
