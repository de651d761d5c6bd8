package com.zalleren.android.business.signin

import android.app.Activity
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.business.account.AccountSteps
import com.zalleren.android.ui.activity.StartChain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Sign-in from the account tab by taps: the social buttons open their providers' screens (Facebook's
 * login screen is in the manifest), an empty password shows its tip, a wrong one is refused with its message, the right one signs
 * in and the tab shows the user; the account page signs out. A new e-mail registers from the tab's
 * Register.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {

    private val steps = AccountSteps()

    @After
    fun tearDown() = steps.finish()

    @Test
    fun signInWithAWrongThenTheRightPasswordAndSignOut() {
        steps.start()
        val signIn = steps.tapOpen(steps.root, steps.tab.findViewById(R.id.tvSignInUserName))

        signIn.findViewById<View>(R.id.btnFacebook).performClick()
        val facebook = StartChain.nextStarted(signIn, 3_000)!!
        assertEquals("com.facebook.FacebookActivity", facebook.component?.className)
        shadowOf(signIn).receiveResult(facebook, Activity.RESULT_CANCELED, null)
        // Google's screen ends without an account: the page says so.
        signIn.findViewById<View>(R.id.btnGoogle).performClick()
        shadowOf(signIn).receiveResult(StartChain.nextStarted(signIn, 3_000)!!, Activity.RESULT_CANCELED, null)
        StartChain.settle(500)
        assertEquals("Login with your Google account failed,Please try again", ShadowToast.getTextOfLatestToast())
        assertFalse(signIn.isFinishing)

        val page = steps.page(signIn, "SignInChildFragment")
        steps.type(page.findViewById(R.id.etEmail), "test@example.com")
        steps.submit(page)
        steps.sees(signIn, signIn.getString(R.string.please_enter_your_password))
        assertFalse(signIn.isFinishing)
        steps.type(page.findViewById(R.id.etPasswd), "wrong-password")
        steps.submit(page)
        steps.sees(signIn, signIn.getString(R.string.login_error_tips))
        steps.type(page.findViewById(R.id.etPasswd), "secret123")
        steps.submit(page)
        steps.closes(signIn)
        steps.sees(steps.root, "tester")

        steps.signOut(steps.accountPage())
    }

    @Test
    fun registerANewEmail() {
        steps.start()
        val signIn = steps.tapOpen(steps.root, steps.tab.findViewById(R.id.tvSignUp))
        signIn.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        StartChain.settle(500)
        val page = steps.page(signIn, "RegisterChildFragment")
        steps.type(page.findViewById(R.id.etEmail), "maria.new@example.com")
        steps.type(page.findViewById(R.id.etPasswd), "Secret456")
        steps.submit(page)
        steps.closes(signIn)
        steps.sees(steps.root, "maria.new")
    }
}
