/*
 * Maps an aggregated home module onto a home list layout type, so a multi-item adapter can choose
 * its view from the module's dtype string.
 */
package com.zalleren.android.entity.home

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.productitem.Agg

class AggEntity : Agg(), MultiItemEntity {
    /**
     * PRO_1B_2S is the only dtype that also checks type: FLASH_SALE gives FlashP1And2 (1008), any
     * other type gives Product1And2 (1005), and any unlisted dtype falls to Other (0).
     */
    override val itemType: Int get() =
        when (dtype) {
            "PRO_3S" -> HomeLayoutType.FlashP3.layoutType
            "PRO_4S" -> HomeLayoutType.Product4.layoutType
            "PRO_1B_2S" -> if ("FLASH_SALE" == type) HomeLayoutType.FlashP1And2.layoutType else HomeLayoutType.Product1And2.layoutType
            "PRO_1B_3S" -> HomeLayoutType.Product1And3.layoutType
            "BEST_SELLERS" -> HomeLayoutType.TopList.layoutType
            "CATE_4S" -> HomeLayoutType.Category4.layoutType
            else -> HomeLayoutType.Other.layoutType
        }
}
