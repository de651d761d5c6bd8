/*
 * Groups combination-sale data into a tab list and a container list, both starting empty; each
 * container holds one CombineProduct tagged with a tab index and tab string, and every class is
 * Serializable.
 */
package com.zalleren.android.entity.product

import java.io.Serializable

data class CombineSaleInfo(
    val tabList: MutableList<CombineSaleTabInfo> = mutableListOf(),
    val containerList: MutableList<CombineSaleContainerInfo> = mutableListOf()
) : Serializable {
    class CombineSaleTabInfo(
        val name: String = "",
        val firstIndex: Int = 0,
        val tab: String = ""
    ) : Serializable

    /**
     * The product has no default, so a container cannot be built from defaults alone.
     */
    class CombineSaleContainerInfo(
        val tabIndex: Int = 0,
        val product: CombinationsInfo.CombineProduct,
        val tab: String = ""
    ) : Serializable
}
