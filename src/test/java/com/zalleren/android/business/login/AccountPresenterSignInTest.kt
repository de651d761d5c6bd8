package com.zalleren.android.business.login

import android.os.Looper
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.AppUtil
import com.zalleren.grpc.LitbGrpc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import java.time.Duration

/** Sign-in (AccountPresenter.login, as the sign-in page calls it) against the backend stand-in's stored users. */
@RunWith(RobolectricTestRunner::class)
class AccountPresenterSignInTest {

    private val results = mutableListOf<Pair<Boolean, String>>()

    @Before
    fun setUp() {
        BackendServer.start()
        MatchInterfaceFactory.setHost(BackendServer.hostSetting())
        MatchInterfaceFactory.getMatchInterface().setGrpcApiHost(BackendServer.grpcHost())
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        BackendServer.stop()
        MatchInterfaceFactory.setHost("127.0.0.1")
        System.clearProperty(MatchInterfaceFactory.HOST_PROPERTY)
    }

    private fun signIn(email: String, password: String): Pair<Boolean, String> {
        val req = LoginReq().apply { this.email = email; this.password = password }
        AccountPresenter().login(req, { results.add(true to it) }, { results.add(false to it) })
        val end = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return results.removeAt(0)
    }

    @Test
    fun storedUserSignsInAndWrongPasswordIsRefused() {
        val (refused, _) = signIn("test@example.com", "wrong-password")
        assertFalse(refused)
        assertFalse(AppUtil.isLogin(RuntimeEnvironment.getApplication()))

        val (signedIn, sessionKey) = signIn("test@example.com", "secret123")
        assertTrue(signedIn)
        assertTrue(sessionKey.isNotEmpty())
        assertEquals(sessionKey, AppUtil.handleSessionKey(RuntimeEnvironment.getApplication(), 0, null))
    }
}
