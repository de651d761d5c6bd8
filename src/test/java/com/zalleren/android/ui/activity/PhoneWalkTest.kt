package com.zalleren.android.ui.activity

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A walk from the launcher on a phone of 360 by 740 dp, by touches (events at a control's middle,
 * which reach whatever stands there): the start popup's close, each tab of the root screen, the
 * account tab's Sign in and a product of the home list. On each screen every control a user needs
 * (a text, a field, what takes taps) has a size and, outside lists and scrolling pages, lies
 * inside the window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {

    @After
    fun tearDown() {
        StartChain.closeKept()
        StartChain.stopBackend()
    }

    private fun name(v: View) = ((v as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { "'$it' " } ?: "") +
        v.javaClass.simpleName + "#" + (if (v.id > 0) v.resources.getResourceEntryName(v.id) else "")

    private fun scrolls(v: View): Boolean = generateSequence(v.parent) { it.parent }.any {
        it is RecyclerView || it is AbsListView || it is ScrollView || it is HorizontalScrollView || it is NestedScrollView || it is ViewPager
    }

    /** The controls shown under root that have no size or, outside a scrolling parent, stand past the window. */
    private fun misplaced(root: View): List<String> {
        val window = Rect(0, 0, root.width, root.height)
        return StartChain.views(root).filter { it.isShown && (it.hasOnClickListeners() || it is EditText || (it is TextView && it.text.isNotBlank())) }
            .mapNotNull { v ->
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                val box = Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
                when {
                    v.width == 0 || v.height == 0 -> "0 px: ${name(v)}"
                    !scrolls(v) && !window.contains(box) -> "off the window: ${name(v)} at $box"
                    else -> null
                }
            }
    }

    private fun assertPlaced(screen: String, root: View) = assertEquals(screen, emptyList<String>(), misplaced(root))

    /** A finger's tap at the middle of view, as the window dispatches it. */
    private fun touch(window: View, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        StartChain.settle(500)
    }

    private fun openNext(from: Activity): Activity {
        val intent = StartChain.nextStarted(from, 5_000)
        assertNotNull("${from.javaClass.simpleName} opened nothing on a touch", intent)
        return StartChain.launchKept(intent!!)
    }

    @Test
    fun eachScreenFromTheLauncherFitsAPhoneAndTakesTouches() {
        StartChain.startBackend()
        val root = StartChain.launchRoot()
        StartChain.runUntil(10_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = ShadowDialog.getLatestDialog()
        assertPlaced("start popup", popup.window!!.decorView)
        touch(popup.window!!.decorView, popup.findViewById<View>(R.id.iv_dialog_register_for_coupon_cancel)!!)
        assertFalse("the popup's close takes a touch", popup.isShowing)

        val tabs = root.findViewById<TabLayout>(R.id.root_tablayout)!!
        for (i in 0 until tabs.tabCount) {
            touch(root.window.decorView, tabs.getTabAt(i)!!.view)
            assertEquals("tab $i takes a touch", i, tabs.selectedTabPosition)
            StartChain.settle(2_000)
            assertPlaced("tab $i", root.window.decorView)
        }
        touch(root.window.decorView, root.findViewById<View>(R.id.tvSignInUserName)!!)
        val signIn = openNext(root)
        assertEquals("SignInActivity", signIn.javaClass.simpleName)
        StartChain.settle(1_000)
        assertPlaced("sign-in", signIn.window.decorView)

        touch(root.window.decorView, tabs.getTabAt(0)!!.view)
        StartChain.settle(1_000)
        // the products follow the home floors: a user scrolls down to the first whole one
        val home = StartChain.views(root.window.decorView).first { it.isShown && it.id == R.id.tabRecyclerView } as RecyclerView
        fun product() = StartChain.views(home).firstOrNull { it.id == R.id.vpProductCover && it.isShown && it.getGlobalVisibleRect(Rect()) && it.height > 0 &&
            Rect().also { r -> it.getGlobalVisibleRect(r) }.height() == it.height }
        repeat(10) { if (product() == null) { home.scrollBy(0, home.height / 2); StartChain.settle(500) } }
        val product = product()!!
        touch(root.window.decorView, product)
        val page = openNext(root)
        StartChain.settle(3_000)
        assertPlaced("product page", page.window.decorView)
    }
}
