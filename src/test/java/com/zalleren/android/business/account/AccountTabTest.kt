package com.zalleren.android.business.account

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.widget.ImageWithAlertBadgeView
import com.zalleren.android.util.FileUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The account tab, signed in by taps: its entries open their screens (check-in stays hidden in this
 * flavour); My orders' bag icon shows the bag's count and opens the bag (the root's Bag tab has no
 * badge before a count); on the account page, whose rows show, the nickname and the password change,
 * refusing a name with a leading space and a short password, and both take effect: the tab shows the
 * new name and only the new password signs in again.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    private val steps = AccountSteps()

    @After
    fun tearDown() = steps.finish()

    @Test
    fun entriesOpenAndNicknameAndPasswordChangeTakeEffect() {
        steps.start()
        // the Bag tab shows no badge before the bag has a count
        assertFalse(steps.root.findViewById<TabLayout>(R.id.root_tablayout).getTabAt(3)!!.customView!!.findViewById<View>(R.id.cart_num).isShown)
        steps.signIn("test@example.com", "secret123", "tester")
        val root = steps.root
        // the tab's rows end above the tab bar
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(top(steps.tab) + steps.tab.height <= top(root.findViewById(R.id.root_tablayout)))
        // My orders' and Service's entries: each icon stands above its label
        assertTrue(steps.all(steps.tab).filterIsInstance<ImageWithAlertBadgeView>().all { it.imageView.bottom <= it.findViewById<View>(R.id.tvDescription).top })
        mapOf(R.id.llFavorite to "MyFavoritesActivity", R.id.flMyReviews to "ReviewsPostsActivityV2",
            R.id.flQa to "QAWebViewActivity", R.id.flAddressBook to "LitbAddressBookActivity", R.id.ivSetting to "SettingsActivity", R.id.llCoupon to "WalletActivity",
            R.id.tvAllOrders to "OrderListActivityV2", R.id.flSubscription to "WebViewCookiesBaseActivity"
        ).forEach { (id, screen) ->
            val opened = steps.tapOpen(root, steps.tab.findViewById(id))
            assertEquals(screen, opened.javaClass.simpleName)
            if (screen == "ReviewsPostsActivityV2") assertEquals(listOf("Back", "My reviews"), steps.texts(opened).take(2))
            // Settings and My reviews: their title bar's Back shows and closes them
            val back = mapOf("SettingsActivity" to R.id.ivBack, "ReviewsPostsActivityV2" to R.id.back)[screen]?.let { opened.findViewById<View>(it) }
            if (back != null) { assertTrue(StartChain.seen(back)); back.performClick() } else opened.finish()
            steps.closes(opened)
        }
        // messages, viewed items, help centre, tickets, FAQ: each opens its screen
        for (id in listOf(R.id.ivMessage, R.id.llViewed, R.id.llHelperCenter, R.id.flTickets, R.id.flFaq)) {
            val opened = steps.tapOpen(root, steps.tab.findViewById(id))
            opened.finish()
            steps.closes(opened)
        }
        assertFalse(steps.tab.findViewById<View>(R.id.llCheckIn).isShown)

        // My orders' title bar: the bag icon shows the bag's count (two items) and opens the bag
        FileUtil.saveString("A1222570", "B")
        StartChain.vela("method=vela.shoppingcart.add&item_id=1001&skus=1001-RED-S&qty=1")
        StartChain.vela("method=vela.shoppingcart.add&item_id=1002&skus=1002-BLACK-M&qty=1")
        val orders = steps.tapOpen(root, steps.tab.findViewById(R.id.tvAllOrders))
        val bagIcon = orders.findViewById<View>(R.id.iv_to_cart)
        assertTrue(StartChain.runUntil(8_000) { StartChain.seenText(bagIcon, "2") != null })
        val bag = steps.tapOpen(orders, bagIcon)
        assertEquals("CartActivityV2", bag.javaClass.simpleName)
        bag.finish()
        steps.closes(bag)
        orders.finish()
        steps.closes(orders)

        val account = steps.accountPage()
        assertTrue(steps.texts(account).containsAll(listOf("Photo", "Gender", "Birthday", "Account security")))
        // Gender: the wheel's dialog shows Cancel and OK; Female, then Male again, is saved and shown
        steps.chooseGender(account, -50f)
        steps.sees(account, "Female")
        steps.chooseGender(account, 50f)
        steps.sees(account, "Male")
        val nickname = steps.tapTextOpen(account, "Nickname")
        steps.type(nickname.findViewById(R.id.user_name_edit), " Maria")
        nickname.findViewById<View>(R.id.done_btn).performClick()
        StartChain.settle(1_000)
        assertFalse(nickname.isFinishing)
        steps.type(nickname.findViewById(R.id.user_name_edit), "Maria L")
        nickname.findViewById<View>(R.id.done_btn).performClick()
        steps.closes(nickname)
        steps.sees(account, "Maria L")

        val password = steps.tapTextOpen(account, "Change password")
        steps.type(password.findViewById(R.id.currentPwdEdit), "secret123")
        steps.type(password.findViewById(R.id.newPwdEdit), "abc")
        steps.type(password.findViewById(R.id.confirmPwdEdit), "abc")
        password.findViewById<View>(R.id.done_btn).performClick()
        assertEquals(password.getString(R.string.Passwordslengthmustbetweenand), ShadowToast.getTextOfLatestToast())
        steps.type(password.findViewById(R.id.newPwdEdit), "NewPass77")
        steps.type(password.findViewById(R.id.confirmPwdEdit), "NewPass77")
        password.findViewById<View>(R.id.done_btn).performClick()
        steps.closes(password)

        steps.signOut(account)
        val signIn = steps.tapOpen(root, steps.tab.findViewById(R.id.tvSignInUserName))
        val page = steps.page(signIn, "SignInChildFragment")
        steps.type(page.findViewById(R.id.etEmail), "test@example.com")
        steps.type(page.findViewById(R.id.etPasswd), "secret123")
        steps.submit(page)
        steps.sees(signIn, signIn.getString(R.string.login_error_tips))
        steps.type(page.findViewById(R.id.etPasswd), "NewPass77")
        steps.submit(page)
        steps.closes(signIn)
        steps.sees(root, "Maria L")
    }
}
