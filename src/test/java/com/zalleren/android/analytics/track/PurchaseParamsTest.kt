/*
 * Checks the lists, sums and item count PurchaseParams derives when initParams runs over its
 * product items, plus the clamping of its order total.
 */
package com.zalleren.android.analytics.track

import com.zalleren.android.application.AppInfoManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseParamsTest {

    @Test
    fun purchaseListsEveryItemAndSumsTheAmountWithoutVat() {
        // The language is appended to each product id, so "12" becomes "12_en".
        AppInfoManager.getInstance().language = "en"
        val params = PurchaseParams()
        params.productItems.add(PurchaseParams.ProductItem().apply { productId = "12"; qty = 2; paymentPriceWithoutVat = 12.5 })
        params.productItems.add(PurchaseParams.ProductItem().apply { productId = "34"; qty = 1; paymentPriceWithoutVat = 3.0 })
        params.initParams()

        assertEquals(listOf("12_en", "34_en"), params.contentIdList)
        assertEquals(listOf(2, 1), params.qtyList)
        // Price times quantity summed: 12.5 × 2 + 3.0 × 1 = 28.0.
        assertEquals(28.0, params.vatSum, 0.0)
        // Counts product lines (2), not units (2 + 1 = 3).
        assertEquals(2, params.orderItemsCount)

        // a coupon larger than the subtotal leaves a total of zero, never below
        params.orderTotal.subTotal = 10.0
        params.orderTotal.coupon = 15.0
        assertEquals(0.0, params.orderTotal.total, 0.0)
    }
}
