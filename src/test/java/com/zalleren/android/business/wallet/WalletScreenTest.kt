package com.zalleren.android.business.wallet

import android.os.Looper
import com.zalleren.android.R
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.ui.activity.RewardsWebViewActivity
import com.zalleren.android.ui.activity.WalletActivity
import com.zalleren.android.ui.fragment.CouponsWebFragment
import com.zalleren.android.ui.fragment.WalletTabFragment
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.api.WebUrlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The wallet (the account page's coupon entry opens WalletActivity): its Coupon and Reward tabs
 * and the web pages they hold; the app's rewards route opens the rewards page.
 */
@RunWith(RobolectricTestRunner::class)
class WalletScreenTest {

    @Test
    fun walletShowsCouponAndRewardPagesAndTheRouteOpensRewards() {
        // Saved before the activity is built, so the "en" segment expected in the page URLs below
        // matches this setting.
        FileUtil.saveString("pref_language", "en")
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        // Runs the tasks queued on the main looper, such as pending fragment transactions, before
        // the texts and fragments are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(StartChain.screen(wallet).texts.toString(), StartChain.screen(wallet).texts.containsAll(listOf("Coupon", "Reward")))

        // single() fails the test unless exactly one WalletTabFragment is attached.
        val tab = wallet.supportFragmentManager.fragments.filterIsInstance<WalletTabFragment>().single()
        val host = MatchInterfaceFactory.getMatchInterface().jupiterHost
        assertEquals(listOf("https://$host/en/coupons/1", "https://$host/en/rewards?prm=1-2.39.151.0"),
            tab.childFragmentManager.fragments.filterIsInstance<CouponsWebFragment>().map { it.requireArguments().getString("url") })

        // The rewards route (signed in) opens the rewards page with its title.
        AppUtil.handleSessionKey(1, "key")
        LitbRouter.navigation("adorapp://rewards")
        // The intent the route started, read from the wallet activity's shadow; if none was
        // started, component!! below fails the test.
        val rewards = shadowOf(wallet).nextStartedActivity
        assertEquals(RewardsWebViewActivity::class.java.name, rewards.component!!.className)
        assertEquals(WebUrlManager.getRewardUrl(), rewards.getStringExtra("url"))
        assertEquals(wallet.getString(R.string.Rewards_Credit), rewards.getStringExtra("title"))
    }
}
