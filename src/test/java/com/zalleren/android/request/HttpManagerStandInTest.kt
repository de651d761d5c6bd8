/*
 * Sends real request classes through HttpManager's Volley queue and waits for their answers by
 * pumping the main looper. The backend started by StartChain answers a session-id call whose sid
 * is parsed and saved. It refuses a points call from a shopper who is not signed in, which reaches
 * both failure callbacks. A one-off local HttpServer records the HTTP method of a password change.
 * Every test starts the backend first and stops it last.
 */
package com.zalleren.android.request

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.zalleren.android.api.LitbError
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.points.UserPointsRequest
import com.zalleren.android.request.system.SessionIdRequest
import com.zalleren.android.request.user.UserPasswordUpdateRequest
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.util.FileUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import java.net.InetSocketAddress

/**
 * The app's own request classes sent through HttpManager (Volley) to the backend stand-in: a Vela
 * call's answer parsed by its request, and a Zeus call's error envelope reaching the listener's
 * failure callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class HttpManagerStandInTest {

    /**
     * Records what the listener heard. onSuccess and the LitbError failure set done, but the typed
     * failure does not, since in a refusal it comes before the error callback.
     */
    private class Answer : RequestResultListener {
        var done = false
        var success: Any? = null
        var failure: Any? = null
        var error: LitbError? = null

        override fun onSuccess(type: RequestType?, result: Any?) {
            success = result
            done = true
        }

        override fun onFailure(type: RequestType?, result: Any?) {
            failure = result
        }

        override fun onFailure(error: LitbError?) {
            this.error = error
            done = true
        }
    }

    @Before
    fun setUp() {
        StartChain.startBackend()
    }

    @After
    fun tearDown() {
        // HttpManager is a shared instance, so it is recycled after each test, before the backend
        // it talked to is stopped.
        HttpManager.getInstance().recycle()
        StartChain.stopBackend()
    }

    /** Volley answers on the main looper: run it until the listener has heard back. */
    private fun await(answer: Answer) {
        // Polls for up to 20 seconds. Each pass runs the main-looper tasks where Volley delivers
        // responses, then sleeps 10 ms so the network thread can progress.
        val end = System.currentTimeMillis() + 20_000
        while (!answer.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer from the stand-in", answer.done)
    }

    @Test
    fun velaSessionIsParsedAndZeusRefusalReachesTheFailureCallback() {
        val session = Answer()
        SessionIdRequest(session).get()
        await(session)
        val sid = session.success as String
        assertTrue(sid.isNotEmpty())
        // The request also saves the sid under "pref_sid", the key the password test sets by hand
        // before its own request.
        assertEquals(sid, FileUtil.loadString("pref_sid"))

        val points = Answer()
        UserPointsRequest(points).get()
        await(points)
        // With no signed-in session the server refuses: success stays null, the server's text
        // reaches the typed failure, and a LitbError reaches the error callback.
        assertNull(points.success)
        assertEquals("Please sign in first", points.failure)
        assertNotNull(points.error)
    }

    /** A password change is posted, not sent as a GET (to a server of the test's own: the stand-in has no such call). */
    @Test
    fun passwordChangeIsPosted() {
        var method: String? = null
        // Port 0 lets the system choose a free port, read back from server.address to set the
        // host.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The handler records the request's method and answers with update_status true, which the
        // request hands to onSuccess as the Boolean true asserted below.
        server.createContext("/") { ex ->
            method = ex.requestMethod
            val answer = """{"result":"success","info":{"update_status":true}}""".toByteArray()
            ex.sendResponseHeaders(200, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.start()
        try {
            MatchInterfaceFactory.setHost("127.0.0.1:${server.address.port}")
            FileUtil.saveString("pref_sid", "sid1")
            val answer = Answer()
            UserPasswordUpdateRequest(answer).send("secret123", "secret456", "secret456")
            await(answer)
            assertEquals(true, answer.success)
            assertEquals("POST", method)
        } finally {
            server.stop(0)
            MatchInterfaceFactory.setHost(BackendServer.hostSetting())
        }
    }
}
