/*
 * Feeds hand-written JSON straight to the flash sale parsers and checks the values they keep, with
 * no network and no screens.
 */
package com.zalleren.android.business.flash

import com.zalleren.android.entity.flash.FlashDealItemEntity
import com.zalleren.android.model.ProductInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlashPeriodRulesTest {

    @Test
    fun periodCountdownsArriveInSecondsAndAreKeptInMilliseconds() {
        // The period parser turns seconds into milliseconds: countdownToEnd 90 becomes 90_000, and
        // 0 stays 0.
        val period = FlashDealItemEntity.jsonCovertBean(JSONObject(
            """{"flashId":"2026-12-13","name":"On now","nearest":true,"countdownToStart":0,"countdownToEnd":90,
               "categoryDescDtoList":[{"flashSaleCateId":"100","flashSaleCateName":"Women's Clothing","categoryEn":"Women"}]}"""
        ))!!
        assertEquals(0L, period.countdownToStart)
        assertEquals(90_000L, period.countdownToEnd)
        assertEquals("100", period.categoryDescDtoList!!.single().flashSaleCateId)
    }

    @Test
    fun aPeriodWithoutCategoriesHasNoCategoryList() {
        // An empty category array comes out as null rather than an empty list.
        val period = FlashDealItemEntity.jsonCovertBean(JSONObject("""{"flashId":"2026-12-14","categoryDescDtoList":[]}"""))!!
        assertNull(period.categoryDescDtoList)
    }

    @Test
    fun aProductsFlashSaleKeepsBothItsStartAndEndCountdowns() {
        // Unlike the period parser, a product's flash info keeps the raw numbers, so 60 and 3600
        // stay as given.
        val product = ProductInfo.parseItem(JSONObject(
            """{"item_id":"1001","newFlashSaleInfoRef":{"countdownToStart":60,"countdownToEnd":3600}}"""
        ))
        assertEquals(60, product.mFlashInfoEntity.countdownToStart)
        assertEquals(3600, product.mFlashInfoEntity.countdownToEnd)
    }
}
