package com.zalleren.android.business.account

import android.view.View
import com.zalleren.android.R
import com.zalleren.android.ui.activity.StartChain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The account tab, signed in by taps: its entries open their screens (check-in stays hidden in this
 * flavour); on the account page the nickname and the password change, refusing a name with a leading
 * space and a short password, and both take effect: the tab shows the new name and only the new
 * password signs in again.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    private val steps = AccountSteps()

    @After
    fun tearDown() = steps.finish()

    @Test
    fun entriesOpenAndNicknameAndPasswordChangeTakeEffect() {
        steps.start()
        steps.signIn("test@example.com", "secret123", "tester")
        val root = steps.root
        mapOf(R.id.llFavorite to "MyFavoritesActivity", R.id.flMyReviews to "ReviewsPostsActivityV2",
            R.id.flQa to "QAWebViewActivity", R.id.ivSetting to "SettingsActivity", R.id.llCoupon to "WalletActivity",
            R.id.tvAllOrders to "OrderListActivityV2", R.id.flSubscription to "WebViewCookiesBaseActivity"
        ).forEach { (id, screen) ->
            val opened = steps.tapOpen(root, steps.tab.findViewById(id))
            assertEquals(screen, opened.javaClass.simpleName)
            opened.finish()
            steps.closes(opened)
        }
        // messages, viewed items, help centre, tickets, FAQ: each opens its screen
        for (id in listOf(R.id.ivMessage, R.id.llViewed, R.id.llHelperCenter, R.id.flTickets, R.id.flFaq)) {
            val opened = steps.tapOpen(root, steps.tab.findViewById(id))
            opened.finish()
            steps.closes(opened)
        }
        assertFalse(steps.tab.findViewById<View>(R.id.llCheckIn).isShown)

        val account = steps.accountPage()
        val nickname = steps.tapOpen(account, account.findViewById(R.id.user_center_name_layout))
        steps.type(nickname.findViewById(R.id.user_name_edit), " Maria")
        nickname.findViewById<View>(R.id.done_btn).performClick()
        StartChain.settle(1_000)
        assertFalse(nickname.isFinishing)
        steps.type(nickname.findViewById(R.id.user_name_edit), "Maria L")
        nickname.findViewById<View>(R.id.done_btn).performClick()
        steps.closes(nickname)
        steps.sees(account, "Maria L")

        val password = steps.tapOpen(account, account.findViewById(R.id.rlChangeMyPwd))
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
