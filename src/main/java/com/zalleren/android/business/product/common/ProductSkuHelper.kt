/*
 * Works out, from a product's SKU data, which attribute values occur together with one selected
 * SKU key. parseSkuInfo reads the product's salesType string. For "distribute" it collects
 * combination keys with negative stock as UNAVAILABLE. For "stock" it collects keys with positive
 * stock as AVAILABLE. findSkuUnavailableMap calls parseSkuInfo, takes the list matching the sales
 * type, and groups the other "|"-separated parts of each combination that contains the key by the
 * text before "_". The object holds no state.
 */
package com.zalleren.android.business.product.common

import com.zalleren.android.entity.product.ProductItemEntity

object ProductSkuHelper {

    enum class ESkuSaleType(val salesType: String) {
        DISTRIBUTE("distribute"),
        STOCK("stock");

        companion object {
            /**
             * Exact string match; null or any other text gives null.
             */
            fun typeOf(salesType: String?): ESkuSaleType? {
                return when (salesType) {
                    DISTRIBUTE.salesType -> DISTRIBUTE
                    STOCK.salesType -> STOCK
                    else -> null
                }
            }

        }
    }

    enum class ESkuStatus {
        AVAILABLE,
        UNAVAILABLE;
    }

    /**
     * Distribute模式返回不可选的sku value，Stock返回可选的sku value
     */
    fun findSkuUnavailableMap(skuPrimaryKey: String, productEntity: ProductItemEntity): Map<String, List<String>> {
        // Keyed by attribute name; for STOCK products the lists hold values from available
        // combinations, as the doc comment says.
        val skuUnavailableMap = mutableMapOf<String, MutableList<String>>()

        val allSkuMap = parseSkuInfo(productEntity)

        // Any salesType other than the two known strings, null included, falls through and returns
        // an empty map.
        when (productEntity.salesType) {
            ESkuSaleType.DISTRIBUTE.salesType -> {
                allSkuMap[ESkuStatus.UNAVAILABLE]?.let {
                    it.forEach { skuUnavailable ->
                        if (skuUnavailable.split("|").contains(skuPrimaryKey)) {
                            val skuKeyArray = skuUnavailable.split("|")
                            if (!skuKeyArray.isNullOrEmpty()) {
                                // 把当前sku自己的key跳过
                                skuKeyArray.forEach { skv ->
                                    if (skuPrimaryKey != skv) {
                                        // Trace: key "color_red", combination "color_red|size_M"
                                        // adds "size_M" under "size".
                                        val skvAttrKey = skv.split("_")
                                        val attr = skvAttrKey.getOrNull(0)
                                        val attrValue = skvAttrKey.getOrNull(1)
                                        // Parts with no "_" or with an empty half are skipped;
                                        // only the first two pieces are checked, so "a_b_c" is
                                        // filed under "a" as the full string.
                                        if (!attr.isNullOrBlank() && !attrValue.isNullOrBlank()) {
                                            // Nothing is deduplicated: "size_M" appearing in two
                                            // matching combinations is added twice.
                                            val skuUnavailableArray = skuUnavailableMap[attr] ?: mutableListOf()
                                            skuUnavailableArray.add(skv)
                                            skuUnavailableMap[attr] = skuUnavailableArray
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ESkuSaleType.STOCK.salesType -> {
                allSkuMap[ESkuStatus.AVAILABLE]?.let {
                    it.forEach { skuAvailable ->
                        if (skuAvailable.split("|").contains(skuPrimaryKey)) {
                            val skuKeyArray = skuAvailable.split("|")
                            if (!skuKeyArray.isNullOrEmpty()) {
                                // 把当前sku自己的key跳过
                                skuKeyArray.forEach { skv ->
                                    if (skuPrimaryKey != skv) {
                                        val skvAttrKey = skv.split("_")
                                        val attr = skvAttrKey.getOrNull(0)
                                        val attrValue = skvAttrKey.getOrNull(1)
                                        if (!attr.isNullOrBlank() && !attrValue.isNullOrBlank()) {
                                            val skuUnavailableArray = skuUnavailableMap[attr] ?: mutableListOf()
                                            skuUnavailableArray.add(skv)
                                            skuUnavailableMap[attr] = skuUnavailableArray
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
        return skuUnavailableMap
    }

    /**
     * 解析sku数据，分类可用和不可用的sku
     */
    fun parseSkuInfo(productInfo: ProductItemEntity): Map<ESkuStatus, List<String>> {

        val allSkuMap = mutableMapOf<ESkuStatus, List<String>>()
        // With null or empty skus the map is empty, even when the availability lists are filled.
        if (productInfo.skus.isNullOrEmpty()) return allSkuMap
        when (productInfo.salesType) {
            ESkuSaleType.DISTRIBUTE.salesType -> {
                val unavailableSku = mutableListOf<String>()
                productInfo.distributeUnavailableSkus?.forEach {
                    // Each entry's second element is parsed as the stock count; missing or
                    // non-numeric text reads as 0.
                    val stock = it.getOrNull(1)?.toIntOrNull() ?: 0
                    // Only strictly negative stock marks a key unavailable; "-1" counts, "0" does
                    // not.
                    if (stock < 0) {
                        it.firstOrNull()?.let {
                            unavailableSku.add(it)
                        }
                    }
                }

                // The status key is added only when the list is non-empty, so callers get null
                // instead of an empty list.
                if (unavailableSku.isNotEmpty()) {
                    allSkuMap[ESkuStatus.UNAVAILABLE] = unavailableSku
                }
            }
            ESkuSaleType.STOCK.salesType -> {
                val availableSku = mutableListOf<String>()
                productInfo.stockAvailableSkus?.forEach {
                    val stock = it.getOrNull(1)?.toIntOrNull() ?: 0
                    // Stock must be above zero; 0 or unparsable counts are left out.
                    if (stock > 0) {
                        it.firstOrNull()?.let { skuKey ->
                            if (skuKey.isNotBlank()) {
                                availableSku.add(skuKey)
                            }
                        }
                    }
                }
                if (availableSku.isNotEmpty()) {
                    allSkuMap[ESkuStatus.AVAILABLE] = availableSku
                }
            }
        }
        // Holds at most one entry, the status that matches the sales type.
        return allSkuMap
    }

}
