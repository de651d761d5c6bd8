package com.zalleren.android.business.login

import android.os.Looper
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.entity.login.RegisterReq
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

/** Registration (AccountPresenter.emailRegister, as the register page calls it) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountPresenterRegisterTest {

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

    private fun await(): Pair<Boolean, String> {
        val end = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return results.removeAt(0)
    }

    private fun register(email: String, password: String): Pair<Boolean, String> {
        val req = RegisterReq().apply { this.email = email; this.password = password }
        AccountPresenter().emailRegister(req, { results.add(true to it.sessionkey) }, { results.add(false to it) })
        return await()
    }

    @Test
    fun newEmailRegistersAndSignsInButATakenEmailIsRefused() {
        val (registered, sessionKey) = register("new.buyer@example.com", "secret456")
        assertTrue(registered)
        assertEquals(sessionKey, AppUtil.handleSessionKey(RuntimeEnvironment.getApplication(), 0, null))

        val (again, _) = register("new.buyer@example.com", "other789")
        assertFalse(again)

        val req = LoginReq().apply { email = "new.buyer@example.com"; password = "secret456" }
        AccountPresenter().login(req, { results.add(true to it) }, { results.add(false to it) })
        assertTrue(await().first)
    }
}
