package com.zalleren.android.business.listing

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.listing.request.ProductListRequest
import com.zalleren.android.entity.listing.SearchReq
import com.zalleren.android.entity.listing.SearchResp
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/**
 * The product list as ProductListRequest loads it: the whole catalogue sorted by price, then narrowed by the
 * price band the answer offers.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListAgainstStandInTest {

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun setUp() {
        BackendServer.start()
        MatchInterfaceFactory.setHost(BackendServer.hostSetting())
        HttpManager.getInstance().setInHttpsNetwork(false)
    }

    @After
    fun tearDown() {
        HttpManager.getInstance().recycle()
        BackendServer.stop()
        MatchInterfaceFactory.setHost("127.0.0.1")
        System.clearProperty(MatchInterfaceFactory.HOST_PROPERTY)
    }

    private fun load(req: SearchReq): SearchResp {
        var answer: SearchResp? = null
        var error: LitbError? = null
        var done = false
        ProductListRequest.getProductList(req, owner, { answer = it; done = true }, { error = it; done = true })
        val end = System.currentTimeMillis() + 20_000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(error?.message, error)
        return answer!!
    }

    @Test
    fun aSearchSortedByPriceAndNarrowedToAPriceBand() {
        val req = SearchReq(keyword = "", sortedBy = "price_asc")
        val all = load(req)
        val prices = all.productDtoList.map { it.salePrice!! }
        assertTrue(prices.size >= 2)
        assertEquals(prices.sorted(), prices)
        assertEquals(all.productDtoList.size, all.total)
        assertEquals("price_asc", all.sortByRefList!!.single { it.checked }.valueId)

        val priceFilter = all.filters.single { it.filterId == "Price" }
        val firstBand = priceFilter.values!!.first()
        req.selectedAttributes[priceFilter.filterId] = hashSetOf(firstBand)
        val narrowed = load(req)
        assertTrue(narrowed.productDtoList.isNotEmpty())
        assertTrue(narrowed.productDtoList.size < all.productDtoList.size)
        assertTrue(narrowed.productDtoList.all { it.salePrice!! <= 25.0 })
        assertEquals(true, narrowed.filters.single { it.filterId == "Price" }.values!!.first().checked)
    }
}
