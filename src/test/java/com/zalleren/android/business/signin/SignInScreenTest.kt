/*
 * Starts the backend with the sign-in SDKs for each test and stops it afterwards. openPage builds
 * SignInActivity with a LoginParams position and returns the activity with the view of its sign-in
 * or register child fragment. One test follows the forgot-password flow. ForgotPasswordActivity
 * gets its address from jupiterHost and the stored language, intercepts the sign-in address after
 * a phone reset, and returns FORGOTPW_PHONE_CODE, which makes the sign-in page show its tip. Three
 * tests check that web, coupon-web and password sign-in each store "LOCAL" under "pref_passwd".
 * The last test checks that openRegisterActivity opens the pager on item 1.
 */
package com.zalleren.android.business.signin

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zalleren.android.R
import com.zalleren.android.business.login.ForgotPasswordActivity
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.login.featureA.LogInActivity
import com.zalleren.android.business.login.reuqest.LoginRequest
import com.zalleren.android.business.webview.JupiterRegiterForCouponWebViewActivity
import com.zalleren.android.business.webview.JupiterRegistWebViewAcivity
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.RequestType
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.util.FileUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in screen's forgot-password page against the backend stand-in (sign-in and register by
 * taps: SignInJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreenTest {

    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StartChain.startWithSignInSdks()
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    /**
     * Position 1 looks for SignInChildFragment, any other position for RegisterChildFragment.
     * first() throws if no such fragment is attached, and requireView() throws if its view is not
     * created.
     */
    private fun openPage(position: Int): Pair<SignInActivity, View> {
        val params = LoginParams().apply { selectPosition = position }
        val intent = Intent(app, SignInActivity::class.java).putExtra("params", params)
        val activity = StartChain.launch(intent) as SignInActivity
        val page = activity.supportFragmentManager.fragments.first {
            if (position == 1) it is SignInChildFragment else it is RegisterChildFragment
        }
        return activity to page.requireView()
    }

    @Test
    fun forgotPasswordOpensTheResetPageAndItsPhoneResetShowsTheTip() {
        val (activity, page) = openPage(1)
        page.findViewById<View>(R.id.tvForgotPassword).performClick()
        // Read as started-for-result so the same intent can be handed back through receiveResult
        // later.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ForgotPasswordActivity::class.java.name, started.intent.component?.className)
        val host = MatchInterfaceFactory.getMatchInterface().jupiterHost
        val url = started.intent.getStringExtra("url")
        // The address is the host, the stored language and "forgot": with a stored "en" it would
        // be "$host/en/forgot".
        assertEquals("$host/${FileUtil.loadString("pref_language")}/forgot", url)

        // The reset page hands back to sign-in when it goes to the sign-in address after a phone reset.
        val resetPage = Robolectric.buildActivity(ForgotPasswordActivity::class.java, started.intent).setup().get()
        val client = shadowOf(resetPage.webView).webViewClient
        // true means the page handles this address itself rather than loading it.
        assertTrue(client.shouldOverrideUrlLoading(resetPage.webView, "https://$host/en/signin?t=phone"))
        assertTrue(resetPage.isFinishing)
        // The finishing reset page has already set the code it hands back.
        val resultCode = shadowOf(resetPage).resultCode
        assertEquals(LoginHelper.FORGOTPW_PHONE_CODE, resultCode)

        // Handed back with no data; the code alone makes the page show the tip.
        shadowOf(activity).receiveResult(started.intent, resultCode, null)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tvChangePasswordTip1).visibility)

        // Back shows in the title bar and closes the screen
        val back = activity.supportActionBar!!.customView.findViewById<View>(R.id.leftbutton)
        // The back button must be visible on screen, not only present in the title bar.
        assertTrue(StartChain.seen(back))
        back.performClick()
        assertTrue(activity.isFinishing)
    }

    // The password is not kept: only the mark that the account page's change-password row reads.
    @Test
    fun webRegisterKeepsNoPassword() {
        val page = StartChain.launch(Intent(app, JupiterRegistWebViewAcivity::class.java)) as JupiterRegistWebViewAcivity
        // Called straight on the page's interface with the typed e-mail and password.
        page.mInterface.onLocalLogin("new@example.com", "secret123", "", "", "", false)
        // The profile request's failure is delivered by hand, so the check below does not wait on
        // a reply.
        page.onFailure(RequestType.TYPE_USER_PROFILE_GET, null)
        assertEquals("LOCAL", FileUtil.loadString("pref_passwd"))
    }

    @Test
    fun couponWebRegisterKeepsNoPassword() {
        // The coupon page is given a sign-in address on the jupiter host through its "url" extra.
        val page = StartChain.launch(Intent(app, JupiterRegiterForCouponWebViewActivity::class.java)
            .putExtra("url", "https://${MatchInterfaceFactory.getMatchInterface().jupiterHost}/en/signin")) as JupiterRegiterForCouponWebViewActivity
        page.mInterface.onLocalLogin("new@example.com", "secret123", "", "", "", false)
        page.onFailure(RequestType.TYPE_USER_PROFILE_GET, null)
        assertEquals("LOCAL", FileUtil.loadString("pref_passwd"))
    }

    @Test
    fun passwordSignInKeepsNoPassword() {
        // A backend session id is stored under "pref_sid" before LoginRequest runs.
        FileUtil.saveString("pref_sid", StartChain.vela("method=vela.sys.sessionid.get").getJSONObject("info").getString("sid"))
        // The callback ignores its arguments; the outcome is read from the stored preference
        // instead.
        LoginRequest { _, _ -> }.get(LoginReq().apply { email = "test@example.com"; password = "secret123" })
        // Waits until anything is stored, then requires it to be the mark rather than the typed
        // password.
        StartChain.waitFor { !FileUtil.loadString("pref_passwd").isNullOrEmpty() }
        assertEquals("LOCAL", FileUtil.loadString("pref_passwd"))
    }

    @Test
    fun registerOpenerOpensTheRegisterPage() {
        val (from, _) = openPage(1)
        // Default LoginParams is passed; the pager's current item decides which page shows.
        LogInActivity.openRegisterActivity(from, LoginParams())
        // The opener starts a plain activity, so nextStartedActivity is read rather than the
        // for-result one.
        val screen = StartChain.launch(shadowOf(from).nextStartedActivity)
        assertEquals(1, screen.findViewById<ViewPager>(R.id.viewPager).currentItem)
    }
}
