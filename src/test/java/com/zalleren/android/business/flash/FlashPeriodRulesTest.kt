package com.zalleren.android.business.flash

import com.zalleren.android.entity.flash.FlashDealItemEntity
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
        val period = FlashDealItemEntity.jsonCovertBean(JSONObject("""{"flashId":"2026-12-14","categoryDescDtoList":[]}"""))!!
        assertNull(period.categoryDescDtoList)
    }
}
