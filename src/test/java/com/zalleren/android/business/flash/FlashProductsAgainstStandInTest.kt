/*
 * Calls FlashProductViewModel.fetchProductList for today's UTC date against the local backend. It
 * then pumps the main looper until the LiveData posts, and checks that every returned item belongs
 * to today's on-sale period and costs less than its list price.
 */
package com.zalleren.android.business.flash

import android.os.Looper
import com.zalleren.android.business.flash.alias.category.FlashProductViewModel
import com.zalleren.android.entity.flash.FlashDealProductInfoItem
import com.zalleren.android.request.HttpManager
import com.zalleren.android.ui.activity.StartChain
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneOffset

/** The flash sale page's products of today's period, as FlashProductViewModel loads them. */
@RunWith(RobolectricTestRunner::class)
class FlashProductsAgainstStandInTest {

    @Before
    fun setUp() {
        StartChain.startBackend()
    }

    @After
    fun tearDown() {
        HttpManager.getInstance().recycle()
        StartChain.stopBackend()
    }

    @Test
    fun todaysPeriodSellsTheDiscountedProducts() {
        val model = FlashProductViewModel()
        var posted = false
        // observeForever needs no lifecycle owner; the flag only records that something was
        // posted, and the list itself is read from value afterwards.
        model.productListResource.observeForever { posted = true }
        // Items must carry this as their flashId: today's date in UTC, in ISO yyyy-MM-dd form.
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        model.fetchProductList(today, "0", 0, null)
        val end = System.currentTimeMillis() + 20_000
        // Results arrive on the main looper, so it is idled repeatedly until a post comes or 20 s
        // pass; on timeout value stays null and the !! below fails.
        while (!posted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val items = model.productListResource.value!!.map { it as FlashDealProductInfoItem }
        assertTrue(items.isNotEmpty())
        assertTrue(items.all { it.saleStatus == true && it.flashId == today })
        assertTrue(items.all { it.salePrice!!.toDouble() < it.listPrice!!.toDouble() })
        // The shirt sells at its list price: it has no flash price.
        assertFalse(items.any { it.productId == 1003 })
    }
}
