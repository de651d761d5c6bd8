/*
 * Drives the payment view, with the test standing in for the wrapper page. Each view action is
 * checked through the latest JavaScript evaluated in the view's child WebView. Each wrapper answer
 * is posted as an actionToNative message through the JavaScript interface, and the main looper is
 * drained before the callbacks recorded in calls are compared. JUnit builds a new instance for
 * each test, so every test starts with a fresh view and a registered callback, unless the test
 * itself unregisters it.
 */
package com.klarna.mobile.sdk.api.payments

import android.os.Looper
import android.webkit.WebView
import com.klarna.mobile.sdk.core.communication.CommunicationController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The pay-later view's flow: actions go to the wrapper page, the wrapper's answers come back as
 * callbacks. The test plays the wrapper page (its JavaScript does not run here).
 */
@RunWith(RobolectricTestRunner::class)
class KlarnaPaymentViewTest {

    /**
     * Each callback appends a string holding the values the tests check. For example, an approved
     * authorize answer with token auth-1 is recorded as "authorized true auth-1".
     */
    private val calls = mutableListOf<String>()

    private val callback = object : KlarnaPaymentViewCallback {
        override fun onInitialized(view: KlarnaPaymentView) { calls += "initialized" }
        override fun onLoaded(view: KlarnaPaymentView) { calls += "loaded" }
        override fun onLoadPaymentReview(view: KlarnaPaymentView, showForm: Boolean) { calls += "review" }
        override fun onAuthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizedRequired: Boolean?) {
            calls += "authorized $approved $authToken"
        }
        override fun onReauthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) { calls += "reauthorized" }
        override fun onFinalized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) { calls += "finalized" }
        override fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {
            calls += "error ${error.name} ${error.message} ${error.action}"
        }
    }

    private val view = KlarnaPaymentView(RuntimeEnvironment.getApplication(), "pay_later", callback)
    /**
     * The view's first child is taken to be its WebView. The cast fails if anything else sits at
     * index 0.
     */
    private val webView = view.getChildAt(0) as WebView

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Drains the looper first so the action's script has been evaluated. Only the latest script is
     * kept, so each check must come straight after its own action.
     */
    private fun lastSentToWrapper(): String {
        idle()
        return shadowOf(webView).lastEvaluatedJavascript
    }

    private fun wrapperAnswers(params: String) {
        val hook = shadowOf(webView).getJavascriptInterface(CommunicationController.JS_INTERFACE_NAME)
            as CommunicationController.Hook
        // params is spliced raw into the JSON, so it must be an object literal. Flags are given as
        // strings, such as "true".
        hook.postMessage("""{"action":"actionToNative","sender":"KlarnaPayments","receiver":"Native","messageId":"1","params":$params}""")
        idle()
    }

    @Test
    fun initializeThenLoadCallsBackAndMarksTheViewLoaded() {
        view.initialize("client-token", "litb://pay")
        assertTrue(lastSentToWrapper().contains("\"actionType\":\"initialize\""))
        wrapperAnswers("""{"actionType":"initialize"}""")
        view.load(null)
        assertTrue(lastSentToWrapper().contains("\"actionType\":\"load\""))
        // Sending load is not enough: isLoaded turns true only once the wrapper's load answer
        // arrives.
        assertFalse(view.isLoaded)
        wrapperAnswers("""{"actionType":"load","showForm":"true"}""")
        assertEquals(listOf("initialized", "loaded"), calls)
        assertTrue(view.isLoaded)
        assertTrue(view.isAvailable)
    }

    @Test
    fun authorizeDeliversTheAuthTokenOrNoneWhenNotApproved() {
        view.authorize(true, null)
        assertTrue(lastSentToWrapper().contains("\"autoFinalize\":\"true\""))
        // approved "false" with no authToken is delivered as a null token, recorded as "authorized
        // false null".
        wrapperAnswers("""{"actionType":"authorize","approved":"false","showForm":"false"}""")
        wrapperAnswers("""{"actionType":"authorize","approved":"true","authToken":"auth-1"}""")
        assertEquals(listOf("authorized false null", "authorized true auth-1"), calls)
        assertFalse(view.isAvailable)
    }

    @Test
    fun anErrorAnswerReachesOnlyRegisteredCallbacks() {
        wrapperAnswers("""{"actionType":"initialize","errorName":"InvalidClientTokenError","errorMessage":"bad token"}""")
        // The initialize error before this line reaches the callback, with its action taken from
        // actionType as Initialize. The load error after it reaches no one.
        view.unregisterPaymentViewCallback(callback)
        wrapperAnswers("""{"actionType":"load","errorName":"LoadError","errorMessage":"x"}""")
        assertEquals(listOf("error InvalidClientTokenError bad token Initialize"), calls)
    }

    @Test
    fun withoutCallbackNoActionIsSent() {
        view.unregisterPaymentViewCallback(callback)
        // With no callback registered, load sends nothing to the wrapper, so no script is
        // evaluated.
        view.load(null)
        idle()
        assertNull(shadowOf(webView).lastEvaluatedJavascript)
    }
}
