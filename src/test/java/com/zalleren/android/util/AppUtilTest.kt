/*
 * Checks AppUtil's sign-in state, sign-in redirects and string helpers, then BusEvent and
 * TagNavigationUtil. Sign-in state lives outside any one activity: handleSessionKey stores a key,
 * isLogin reads it and logOff clears it. For that reason a test that signs in ends with logOff.
 */
package com.zalleren.android.util

import android.app.Activity
import android.widget.CheckBox
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.model.BusEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUtilTest {

    @Test
    fun storedSessionKeyMeansSignedInUntilLogOff() {
        val app = BoxApplication.getInstance()
        assertFalse(AppUtil.isLogin(app))

        // Type 1 with a key stores it. A later call with a null context, type 0 and an empty key
        // returns the stored key.
        AppUtil.handleSessionKey(app, 1, "key-1")
        assertTrue(AppUtil.isLogin(app))
        assertEquals("key-1", AppUtil.handleSessionKey(null, 0, ""))

        // The cart count is set here to show that logOff also empties it.
        Constants.CART_COUNT = "3"
        AppUtil.logOff()
        assertFalse(AppUtil.isLogin(app))
        assertEquals("", Constants.CART_COUNT)
    }

    @Test
    fun jumpLoginOpensSignInOnlyWhenSignedOut() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // While signed out, the call returns true and starts SignInActivity with LoginParams
        // carrying the source and the ticket id.
        assertTrue(AppUtil.jumpLoginForTicketDetail(activity, "42"))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.zalleren.android.business.signin.SignInActivity", intent.component?.className)
        // The params travel as a Serializable extra under "params".
        val params = intent.getSerializableExtra("params") as LoginParams
        assertEquals("fromTicketDetail", params.fromType)
        assertEquals("42", params.ticketId)

        AppUtil.handleSessionKey(activity, 1, "key-2")
        // Once signed in, jumpLogin returns false and starts nothing.
        assertFalse(AppUtil.jumpLogin(activity, "fromAddress"))
        assertNull(shadowOf(activity).nextStartedActivity)
        AppUtil.logOff()
    }

    @Test
    fun pricesRoundHalfUpToTheGivenDecimals() {
        // Half-up on the decimal digits: 10.005 gives 10.01, and -1.499 to one place gives -1.5.
        // Trailing zeros are kept, so 3.5 to two places is "3.50".
        assertEquals("10.01", AppUtil.round(10.005, 2))
        assertEquals("2.34", AppUtil.round(2.344, 2))
        assertEquals("-1.5", AppUtil.round(-1.499, 1))
        assertEquals("3.50", AppUtil.round(3.5, 2))
    }

    @Test
    fun blankAndNullTextCountAsEmptyAndOnlyDigitsAsNumber() {
        assertTrue(AppUtil.isEmptyString(null))
        assertTrue(AppUtil.isEmptyString("  "))
        // The literal text "null" counts as empty; "0" does not.
        assertTrue(AppUtil.isEmptyString("null"))
        assertFalse(AppUtil.isEmptyString("0"))
        assertTrue(AppUtil.isNumric("201607"))
        assertFalse(AppUtil.isNumric("2016/07"))
        // A separator such as "/" makes text non-numeric, and so does an empty string.
        assertFalse(AppUtil.isNumric(""))
    }

    @Test
    fun bareWwwLinksGetASchemeOthersStay() {
        // Only the bare www link is prefixed; the one that already has a scheme is left as it is.
        assertEquals(
            "see http://www.a.com and http://www.b.com",
            AppUtil.addSchemeForUrl("see www.a.com and http://www.b.com")
        )
    }

    @Test
    fun busEventKeepsKeyedValuesApartFromItsData() {
        // setData(key, value) and the data property are separate stores, and a key never set reads
        // null.
        val event = BusEvent("LIKE_REVIEW").apply {
            setData("reviewId", 7)
            data = true
        }
        assertEquals(7, event.getData("reviewId"))
        assertEquals(true, event.data)
        assertNull(event.getData("status"))
    }

    @Test
    fun checkingATagTellsTheProductListTheTagsName() {
        val context = BoxApplication.getInstance()
        val names = mutableListOf<String>()
        val tags = TagNavigationUtil(context)
        tags.setOnProductListTagSelectedListener(object : TagNavigationUtil.OnProductListTagSelectedListener {
            override fun onTagSelected(tagIds: String) {}
            override fun onTagNameSelected(tagName: String) { names += tagName }
        })
        // tagged as TagNavigationUtil builds a tag's checkbox
        val freeShipping = CheckBox(context).apply {
            setTag(R.id.product_tag_id, 5)
            setTag(R.id.product_tag_name, "Free shipping")
            setTag(R.id.product_tag_key, "free_shipping")
        }
        // onItemCheckedChange takes the name from the product_tag_name tag and passes it to
        // onTagNameSelected.
        tags.onItemCheckedChange(context, freeShipping, true)
        assertEquals(listOf("Free shipping"), names)
    }
}
