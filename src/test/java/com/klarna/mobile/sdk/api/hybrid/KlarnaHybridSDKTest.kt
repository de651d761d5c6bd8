/*
 * Tests the hybrid SDK's fullscreen request under Robolectric. pagePosts injects a message through
 * the WebView's JavaScript interface as if the page had posted it, then drains the main looper.
 * Each test then checks two things: which merchant callbacks fired, in order, through events, and
 * what JavaScript was evaluated back into the WebView. runCompletion decides whether
 * willShowFullscreenContent runs its completion, and it is the one thing the two tests vary.
 */
package com.klarna.mobile.sdk.api.hybrid

import android.os.Looper
import android.webkit.WebView
import com.klarna.mobile.sdk.KlarnaMobileSDKError
import com.klarna.mobile.sdk.api.OnCompletion
import com.klarna.mobile.sdk.core.communication.CommunicationController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The web checkout's Klarna content asks to go fullscreen in the merchant's WebView: the merchant
 * hears of it, and the page gets its answer only once the merchant runs the completion.
 */
@RunWith(RobolectricTestRunner::class)
class KlarnaHybridSDKTest {

    /**
     * Callback names in the order they fired. Tests compare the whole list, so any extra callback,
     * such as didShow, fails them.
     */
    private val events = mutableListOf<String>()
    /**
     * Read each time willShowFullscreenContent fires, not when sdk is built, so a test can still
     * change it before addWebView.
     */
    private var runCompletion = true

    private val sdk = KlarnaHybridSDK("litb://", object : KlarnaHybridSDKCallback {
        override fun willShowFullscreenContent(webView: WebView, completion: OnCompletion) {
            events += "willShow"
            if (runCompletion) completion.run()
        }
        override fun didShowFullscreenContent(webView: WebView, completion: OnCompletion) { events += "didShow" }
        override fun willHideFullscreenContent(webView: WebView, completion: OnCompletion) { events += "willHide" }
        override fun didHideFullscreenContent(webView: WebView, completion: OnCompletion) { events += "didHide" }
        override fun onErrorOccurred(webView: WebView, error: KlarnaMobileSDKError) { events += "error" }
    })

    private val webView = WebView(RuntimeEnvironment.getApplication())

    /**
     * Each test calls sdk.addWebView first, so the named JavaScript interface is there to fetch.
     * The cast to Hook would fail on a missing interface.
     */
    private fun pagePosts(action: String) {
        val hook = shadowOf(webView).getJavascriptInterface(CommunicationController.JS_INTERFACE_NAME)
            as CommunicationController.Hook
        hook.postMessage("""{"action":"$action","sender":"KP","receiver":"Native","messageId":"m1","params":{}}""")
        // Drains the main looper so any work the posted message queued has run before the
        // assertions look at events or the WebView.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fullscreenRequestIsAnsweredAfterTheMerchantCompletes() {
        sdk.addWebView(webView)
        pagePosts("fullscreenReplaceWebView")
        assertEquals(listOf("willShow"), events)
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("fullscreenReplaceWebViewResponse"))
        // Checked after the exchange: an https page URL is still allowed to load.
        assertTrue(sdk.shouldFollowNavigation("https://shop.example/checkout"))
    }

    @Test
    fun noAnswerWhileTheMerchantHasNotCompleted() {
        runCompletion = false
        sdk.addWebView(webView)
        pagePosts("fullscreenReplaceWebView")
        assertEquals(listOf("willShow"), events)
        // Null means no JavaScript was evaluated in the WebView at all, not just no response
        // script.
        assertNull(shadowOf(webView).lastEvaluatedJavascript)
    }
}
