/*
 * Checks itemType on home feed entities without Android or network. An AggEntity picks its layout
 * from dtype, and for PRO_1B_2S from type as well.
 */
package com.zalleren.android.business.home

import com.zalleren.android.entity.home.AggEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.HomeProductEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeFeedRulesTest {

    private fun block(dtype: String?, type: String? = null) = AggEntity().apply {
        this.dtype = dtype
        this.type = type
    }

    @Test
    fun aRecommendationBlockTakesTheLayoutItsKindNames() {
        assertEquals(HomeLayoutType.FlashP1And2.layoutType, block("PRO_1B_2S", "FLASH_SALE").itemType)
        assertEquals(HomeLayoutType.Product1And2.layoutType, block("PRO_1B_2S", "NEW_IN").itemType)
        assertEquals(HomeLayoutType.TopList.layoutType, block("BEST_SELLERS").itemType)
        assertEquals(HomeLayoutType.Other.layoutType, block("SOMETHING_ELSE").itemType)
        // An unknown dtype and a null one both fall back to Other rather than failing.
        assertEquals(HomeLayoutType.Other.layoutType, block(null).itemType)
    }

    @Test
    fun recommendedProductsAreProductRowsOfTheFeed() {
        // A fresh HomeProductEntity with nothing set already reports the Product layout.
        assertEquals(HomeLayoutType.Product.layoutType, HomeProductEntity().itemType)
    }
}
