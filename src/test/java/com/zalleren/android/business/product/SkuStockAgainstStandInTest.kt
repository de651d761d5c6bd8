/*
 * Starts the backend directly and points MatchInterfaceFactory at its host. It then reads items
 * over HTTP and has Gson map "info.item" onto ProductItemEntity. Each test checks getAvailableSkus
 * and ProductSkuHelper.findSkuUnavailableMap. The third test builds the entity from inline JSON
 * instead, to pin down how value ids are matched.
 */
package com.zalleren.android.business.product

import com.google.gson.Gson
import com.zalleren.android.business.product.common.ProductSkuHelper
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.ui.activity.StartChain
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer
import java.net.URL

/**
 * The product as the detail page reads it (vela.item.get's item parsed into ProductItemEntity): which
 * SKU combinations can be bought, and what choosing one value leaves open in the other group.
 */
@RunWith(RobolectricTestRunner::class)
class SkuStockAgainstStandInTest {

    @Before
    fun setUp() {
        BackendServer.start()
        // This must come before item() reads apiHost, or the request would go to another host.
        MatchInterfaceFactory.setHost(BackendServer.hostSetting())
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    private fun item(id: String): ProductItemEntity {
        val url = String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                "method=vela.item.get&item_id=$id"
        val info = JSONObject(URL(url).readText()).getJSONObject("info").getJSONObject("item")
        // Gson fills the entity's fields from the item JSON; fields missing from the reply stay at
        // their defaults.
        return Gson().fromJson(info.toString(), ProductItemEntity::class.java)
    }

    @Test
    fun aSoldOutSizeIsNotOfferedWithItsColour() {
        val gown = item("1002")
        // Each available SKU is a list of value ids, one per group: for item 1002 only black with
        // m.
        assertEquals(listOf(listOf("1_black", "2_m")), gown.getAvailableSkus())
        // The result is keyed by the other group's id ("2") and lists the values that share an
        // available SKU with the chosen one.
        assertEquals(mapOf("2" to listOf("2_m")), ProductSkuHelper.findSkuUnavailableMap("1_black", gown))
    }

    @Test
    fun choosingAColourLeavesTheSizesThatColourHasInStock() {
        val dress = item("1001")
        assertEquals(mapOf("2" to listOf("2_m")), ProductSkuHelper.findSkuUnavailableMap("1_blue", dress))
        // Red has both sizes in stock while blue has only m, so the lists differ per chosen
        // colour.
        assertEquals(mapOf("2" to listOf("2_s", "2_m")), ProductSkuHelper.findSkuUnavailableMap("1_red", dress))
    }

    @Test
    fun aColourWhoseIdBeginsAnotherColoursIdLeavesOnlyItsOwnSizes() {
        // Each stock entry joins value ids with "|" and carries a count; "1_1" is a prefix of
        // "1_12".
        val item = Gson().fromJson(
            """{"skus":[{}],"sales_type":"stock","stock_available_skus":[["1_1|2_s","3"],["1_12|2_m","5"]]}""",
            ProductItemEntity::class.java
        )
        // Only 2_s comes back, so a chosen id matches whole ids and not their prefixes.
        assertEquals(mapOf("2" to listOf("2_s")), ProductSkuHelper.findSkuUnavailableMap("1_1", item))
    }
}
