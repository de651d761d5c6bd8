package com.zalleren.android.business.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zalleren.android.R
import com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.util.AppUtil
import com.zalleren.grpc.LitbGrpc
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The account tab of the root screen shows the signed-in user: a stored user signs in and the
 * profile is loaded (as the sign-in page does), then the tab shows the user's nickname; each of
 * its entries opens its screen (settings, messages, viewed items, help centre, orders, coupons, tickets, FAQ,
 * the user's account page), and the account page opens the address book and signs out.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    @After
    fun tearDown() {
        RootActivity.mCurrentPage = 0 // the root screen's selected tab is static: the next test starts on home
        StartChain.stopBackend()
    }

    /** Taps the view and opens the screen it starts; the throttled entries need time between taps. */
    private fun open(from: Activity, view: View): Activity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        val intent = StartChain.nextStarted(from, 2_000)
        assertNotNull("${view.resources.getResourceEntryName(view.id)} starts no screen", intent)
        val screen = StartChain.launch(intent!!)
        assertFalse(screen.javaClass.name, screen.isFinishing)
        return screen
    }

    @Test
    fun accountTabShowsTheSignedInUserAndOpensEachEntry() {
        StartChain.startBackend()
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
        var profileLoaded = false
        val presenter = AccountPresenter()
        presenter.login(LoginReq().apply { email = "test@example.com"; password = "secret123" }, {
            presenter.loadUserProfileData({ profileLoaded = true }, {})
        }, {})
        assertTrue(StartChain.runUntil(10_000) { profileLoaded })

        val root = StartChain.launch(Intent(RuntimeEnvironment.getApplication(), RootActivity::class.java))
        StartChain.selectTab(root, 4)
        val shown = StartChain.runUntil(10_000) { StartChain.screen(root).texts.contains("tester") }
        assertTrue(StartChain.screen(root).toString(), shown)

        val tab = (root as FragmentActivity).supportFragmentManager.fragments
            .first { it is MyLitbNewFragmentFeatureBV2 }.requireView()
        for (entry in listOf(R.id.ivSetting, R.id.ivMessage, R.id.llViewed, R.id.llHelperCenter, R.id.tvAllOrders,
                R.id.llCoupon, R.id.flTickets, R.id.flFaq)) {
            open(root, tab.findViewById(entry))
        }
        val account = open(root, tab.findViewById(R.id.civAvatar))
        open(account, account.findViewById(com.ador.android.R.id.tvAddress))

        // Sign out, confirmed in its dialog: the stand-in ends the session and the page closes.
        account.findViewById<View>(R.id.signOut).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okbut).performClick()
        assertTrue(StartChain.runUntil(10_000) { account.isFinishing })
        assertFalse(AppUtil.isLogin(account))
    }
}
