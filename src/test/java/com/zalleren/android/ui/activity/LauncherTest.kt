package com.zalleren.android.ui.activity

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.zalleren.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * From the launcher to the root screen: the splash gets its session from the backend stand-in and
 * opens the root screen, whose home tab shows the stand-in's top categories (the home page's
 * tabs) and the start popup, whose close closes it; selecting the cart tab shows the cart, and
 * the account tab offers a signed-out shopper Sign in. Fails when the launcher, the root screen or
 * one of its tab fragments (all created at once) is not in the build.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    @Test
    fun launcherOpensRootScreenAndSwitchesTabs() {
        val launcher = StartChain.launcherIntent()
        assertNotNull("${launcher.component?.className} is in the build", StartChain.activityClass(launcher))
        StartChain.startBackend()

        val splash = StartChain.launch(launcher)
        val next = StartChain.nextStarted(splash, 20_000)
        assertNotNull("the splash opens the root screen", next)
        assertEquals("com.zalleren.android.ui.activity.RootActivity", next!!.component?.className)
        assertNotNull("RootActivity is in the build", StartChain.activityClass(next))
        assertEquals("tab fragments not in the build", emptyList<String>(), StartChain.missingTabFragments())

        val root = StartChain.launch(next)
        val topCategories = JsonParser.parseString(File("stubs/standin/backend/catalogue.json").readText())
            .asJsonObject.getAsJsonArray("categories").map { it.asJsonObject }
            .filter { it.get("parent_id").asInt == 0 }.map { it.get("name").asString }
        assertTrue("the home tab shows the stand-in's categories", StartChain.runUntil(15_000) {
            StartChain.screen(root).texts.any { it in topCategories }
        })
        assertEquals(0, StartChain.screen(root).selectedTab)
        // the start popup for a signed-out shopper: its picture as wide as the popup, its close seen, which closes it
        assertTrue(StartChain.runUntil(10_000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val popup = ShadowDialog.getLatestDialog()
        assertEquals(popup.window!!.decorView.width, popup.findViewById<View>(R.id.iv_dialog_register_for_coupon_content)!!.width)
        popup.findViewById<View>(R.id.iv_dialog_register_for_coupon_cancel)!!.also { assertTrue(StartChain.seen(it)) }.performClick()
        assertFalse(popup.isShowing)

        StartChain.selectTab(root, 3)
        StartChain.settle(1_000)
        val screen = StartChain.screen(root)
        assertEquals(3, screen.selectedTab)
        assertTrue(screen.toString(), screen.fragments.contains("com.zalleren.android.business.cart.CartFragmentV2"))
        assertFalse("back to top shows only once the bag is scrolled", StartChain.seen(root.findViewById(R.id.ivGoTop)))

        StartChain.selectTab(root, 4)
        assertTrue("the account tab offers Sign in", StartChain.runUntil(5_000) {
            "Sign in" in StartChain.screen(root).texts
        })
        // each tab's icon shows above its label; the selected (Account) tab's icon has its own colour
        val icons = (0 until 5).map { root.findViewById<TabLayout>(R.id.root_tablayout).getTabAt(it)!!.customView!!.findViewById<ImageView>(R.id.img_tab) }
        assertTrue(icons.all { StartChain.seen(it) && it.bottom <= (it.parent as View).findViewById<View>(R.id.tv_tab).top })
        assertEquals(listOf(false, false, false, false, true), icons.map { (it.drawable.current as GradientDrawable).color!!.defaultColor != (icons[0].drawable.current as GradientDrawable).color!!.defaultColor })
    }
}
