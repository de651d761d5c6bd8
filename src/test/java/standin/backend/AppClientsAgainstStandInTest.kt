/*
 * Runs the app's own clients against the backend that StartChain starts before each test and stops
 * after. Vela calls go through StartChain.velaRequest; gRPC goes through a GrpcClient channel to
 * the host that MatchInterfaceFactory gives. Both paths sign in with the password passed through
 * AppUtil.encryptDES, first a wrong one and then the right one.
 */
package standin.backend

import com.velsatia.protoapi.account.AccountGrpc
import com.velsatia.protoapi.account.GetUserInfoReq
import com.velsatia.protoapi.account.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.BaseJsonObjectRequest
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.util.AppUtil
import com.zalleren.grpc.GrpcClient
import com.zalleren.grpc.LitbGrpc
import io.grpc.ManagedChannel
import io.grpc.Metadata
import io.grpc.stub.MetadataUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's own host setting (MatchInterfaceFactory), envelope parsing (BaseJsonObjectRequest) and
 * gRPC channel (GrpcClient) against the backend stand-in: the start's session and sign-in, the
 * password DES-encrypted as the app sends it (AppUtil.encryptDES).
 */
@RunWith(RobolectricTestRunner::class)
class AppClientsAgainstStandInTest {

    @Before
    fun setUp() {
        StartChain.startBackend()
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    /** A Vela call as the app's requests make it: method and parameters in the query of the app server url. */
    private fun vela(method: String, vararg params: Pair<String, String>) = StartChain.velaRequest(method, *params)

    @Test
    fun sessionThenSignInRefusesWrongPassword() {
        // A session id comes first, and the later login and isLogin calls carry it as sid.
        val sid = (vela("vela.sys.sessionid.get").info as JSONObject).optString("sid")
        assertTrue(sid.isNotEmpty())

        val wrong = vela("vela.user.login", "sid" to sid, "email" to "test@example.com", "pwd" to AppUtil.encryptDES("wrong"))
        // A wrong password gives result "fail" with a message, and the session stays signed out.
        assertEquals("fail", wrong.result)
        assertTrue(wrong.errorMsg.isNotEmpty())
        assertFalse((vela("vela.user.isLogin", "sid" to sid).info as JSONObject).optBoolean("is_login"))

        val right = vela("vela.user.login", "sid" to sid, "email" to "test@example.com", "pwd" to AppUtil.encryptDES("secret123"))
        assertTrue((right.info as JSONObject).optString("sessionkey").isNotEmpty())
        // The right password returns a sessionkey, and the same sid now reads as signed in.
        assertTrue((vela("vela.user.isLogin", "sid" to sid).info as JSONObject).optBoolean("is_login"))
    }

    @Test
    fun accountOverTheAppsGrpcChannel() {
        // grpcHost is split at its colon into host and port.
        val (host, port) = MatchInterfaceFactory.getMatchInterface().grpcHost.split(":")
        assertEquals(82, port.toInt() % 1000)
        // Built without a connect timeout; it is closed in finally, so a failing assertion does
        // not leave it open.
        val channel = GrpcClient.Builder().baseUrl(host, port.toInt()).build().realClient() as ManagedChannel
        try {
            val account = AccountGrpc.newBlockingStub(channel)
            // getUserInfo fails without a session key header, and so does login with a wrong
            // password.
            assertFalse(account.getUserInfo(GetUserInfoReq.getDefaultInstance()).result.result)
            assertFalse(account.login(LoginReq.newBuilder().setEmail("test@example.com").setPassword(AppUtil.encryptDES("nope")).build()).result.result)

            val login = account.login(LoginReq.newBuilder().setEmail("test@example.com").setPassword(AppUtil.encryptDES("secret123")).build())
            assertEquals(GrpcApi.SUCCESS, login.result.code)
            // The session key from login goes into a sessionkey header, attached only to the stub
            // that withInterceptors returns.
            val headers = Metadata().apply {
                put(Metadata.Key.of("sessionkey", Metadata.ASCII_STRING_MARSHALLER), login.data.sessionKey)
            }
            val info = account.withInterceptors(MetadataUtils.newAttachHeadersInterceptor(headers))
                .getUserInfo(GetUserInfoReq.getDefaultInstance())
            assertEquals("test@example.com", info.data.email)
        } finally {
            channel.shutdownNow()
        }
    }
}
