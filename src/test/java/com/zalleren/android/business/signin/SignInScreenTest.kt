package com.zalleren.android.business.signin

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.facebook.FacebookSdk
import com.zalleren.android.R
import com.zalleren.android.business.login.ForgotPasswordActivity
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.zalleren.grpc.LitbGrpc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The sign-in screen against the backend stand-in: sign in and register with e-mail and password
 * typed and the page's button pressed, and the forgot-password page it opens.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StartChain.startBackend()
        LitbGrpc.initialize(app)
        // On a device the Facebook SDK's start-up provider does this (Robolectric installs no
        // providers); its background work, which would call Facebook's hosts, is never run.
        FacebookSdk.setExecutor {}
        FacebookSdk.setApplicationId(Constants.FACEBOOK_LOGIN_ID)
        FacebookSdk.setClientToken("client-token")
        FacebookSdk.sdkInitialize(app)
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    private fun openPage(position: Int): Pair<SignInActivity, View> {
        val params = LoginParams().apply { selectPosition = position }
        val intent = Intent(app, SignInActivity::class.java).putExtra("params", params)
        val activity = StartChain.launch(intent) as SignInActivity
        val page = activity.supportFragmentManager.fragments.first {
            if (position == 1) it is SignInChildFragment else it is RegisterChildFragment
        }
        return activity to page.requireView()
    }

    private fun type(page: View, email: String, password: String) {
        page.findViewById<EditText>(R.id.etEmail).setText(email)
        page.findViewById<EditText>(R.id.etPasswd).setText(password)
        // The sign-in button's click goes to the button inside LoadingButton.
        page.findViewById<View>(com.ador.android.R.id.btnAction).findViewById<View>(com.telnedor.litbcore.R.id.button)
            .performClick()
    }

    @Test
    fun storedUserSignsInAndWrongPasswordIsRefused() {
        val (activity, page) = openPage(1)
        val tip = page.findViewById<TextView>(R.id.tvPasswordTip)

        type(page, "test@example.com", "wrong-password")
        assertTrue(StartChain.runUntil(10_000) { tip.visibility == View.VISIBLE })
        assertEquals(app.getString(R.string.login_error_tips), tip.text.toString())
        assertFalse(AppUtil.isLogin(app))

        type(page, "test@example.com", "secret123")
        assertTrue(StartChain.runUntil(10_000) { activity.isFinishing })
        assertTrue(AppUtil.isLogin(app))
        assertEquals(SignInEnum.EMAIL, LoginHelper.getLastSignInType())
    }

    @Test
    fun registerRefusesATakenEmailPointsItToSignInAndSignsInANewOne() {
        val (activity, page) = openPage(0)
        val email = page.findViewById<EditText>(R.id.etEmail)

        type(page, "test@example.com", "secret123")
        assertTrue(StartChain.runUntil(10_000) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(app.getString(R.string.tried_too_many_times), ShadowToast.getTextOfLatestToast())

        // Leaving the e-mail field asks whether the account exists; its tip leads to the sign-in page.
        email.onFocusChangeListener.onFocusChange(email, false)
        val accountTip = page.findViewById<TextView>(R.id.tvEmailTip)
        assertTrue(StartChain.runUntil(10_000) { accountTip.visibility == View.VISIBLE })
        accountTip.performClick()
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        val signInPage = activity.supportFragmentManager.fragments.first { it is SignInChildFragment }.requireView()
        assertEquals("test@example.com", signInPage.findViewById<EditText>(R.id.etEmail).text.toString())

        type(page, "new.buyer@example.com", "secret456")
        assertTrue(StartChain.runUntil(10_000) { activity.isFinishing })
        assertTrue(AppUtil.isLogin(app))
    }

    @Test
    fun forgotPasswordOpensTheResetPageAndItsPhoneResetShowsTheTip() {
        val (activity, page) = openPage(1)
        page.findViewById<View>(R.id.tvForgotPassword).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ForgotPasswordActivity::class.java.name, started.intent.component?.className)
        val host = MatchInterfaceFactory.getMatchInterface().jupiterHost
        val url = started.intent.getStringExtra("url")
        assertEquals("$host/${FileUtil.loadString("pref_language")}/forgot", url)

        // The reset page hands back to sign-in when it goes to the sign-in address after a phone reset.
        val resetPage = Robolectric.buildActivity(ForgotPasswordActivity::class.java, started.intent).setup().get()
        val client = shadowOf(resetPage.webView).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(resetPage.webView, "https://$host/en/signin?t=phone"))
        assertTrue(resetPage.isFinishing)
        val resultCode = shadowOf(resetPage).resultCode
        assertEquals(LoginHelper.FORGOTPW_PHONE_CODE, resultCode)

        shadowOf(activity).receiveResult(started.intent, resultCode, null)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tvChangePasswordTip1).visibility)
    }
}
