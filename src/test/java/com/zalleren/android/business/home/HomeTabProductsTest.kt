/*
 * Robolectric tests that open the root screen's first tab through StartChain and check what the
 * home tab shows or starts. The first test polls for up to 20 seconds until the tab's list adapter
 * holds product rows, then compares their titles with the product names in catalogue.json. The
 * second hands a coupon popup straight to AdPopupUtil and expects the sign-in screen as the next
 * activity started. tearDown stops the backend after every test.
 */
package com.zalleren.android.business.home

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.zalleren.android.R
import com.zalleren.android.business.activity.ActivityDialog
import com.zalleren.android.business.activity.AdPopupUtil
import com.zalleren.android.business.home.adapter.HomeAdapter
import com.zalleren.android.business.signin.SignInActivity
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.model.AdvertisementPopupEntity
import com.zalleren.android.ui.activity.StartChain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The home tab of the root screen against the backend stand-in: its first tab's floors come in,
 * then the recommended products under them, every product of the catalogue.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabProductsTest {

    @After
    fun tearDown() {
        // JUnit runs @After even when the test fails, so the backend is stopped before the next
        // test starts it again.
        StartChain.stopBackend()
    }

    @Test
    fun theHomeTabShowsTheStandInsProducts() {
        val root = StartChain.openTab(0) as FragmentActivity
        // These local functions look everything up again on each call, so polling finds fragments
        // and adapters created after the tab opened; a missing link gives null, and products()
        // then gives an empty list.
        fun home() = root.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
        fun adapter() = home()?.getCurrentTabFragment()?.view?.findViewById<RecyclerView>(R.id.tabRecyclerView)?.adapter as? HomeAdapter
        fun products() = adapter()?.data.orEmpty().filterIsInstance<HomeProductEntity>()
        // The screen dump is the failure message, shown only if 20 seconds pass without any
        // product row.
        assertTrue(StartChain.screen(root).toString(), StartChain.runUntil(20_000) { products().isNotEmpty() })

        val catalogue = JsonParser.parseString(File("stubs/standin/backend/catalogue.json").readText())
            .asJsonObject.getAsJsonArray("products").map { it.asJsonObject.get("name").asString }
        // Compared as sets, so order and repeats are ignored; a row without a title adds null and
        // fails the match.
        assertEquals(catalogue.toSet(), products().map { it.title?.textInfo?.content }.toSet())
        // A first product position above 0 means at least one row, such as a floor, comes before
        // the products.
        assertTrue(adapter()!!.firstProductPosition > 0)
    }

    /** A signed-out customer tapping the home tab's coupon popup is taken to sign in, to claim it after. */
    @Test
    fun aCouponPopupTappedSignedOutOpensSignIn() {
        val root = StartChain.openTab(0) as FragmentActivity
        val popup = AdvertisementPopupEntity(id = 1, popupType = 3, campaignKey = "welcome")
        AdPopupUtil.instance().handlePopUp(root, popup, "index", ActivityDialog(root))
        // nextStarted returns null if nothing starts within 2 seconds, and that null fails the
        // comparison.
        assertEquals(SignInActivity::class.java.name, StartChain.nextStarted(root, 2_000)?.component?.className)
    }
}
