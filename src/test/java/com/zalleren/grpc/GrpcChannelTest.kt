/*
 * Starts a local OkHttp gRPC server on a free port that implements only Account logout, and
 * reaches it through channels built by GrpcClient. Every channel is remembered and shut down after
 * each test, along with the server. The reply tests wait by idling the main looper, because
 * delivery to RpcStreamObserver is checked on the main thread. The header tests call
 * HeaderClientInterceptor's start with a fresh Metadata and read back what it added.
 */
package com.zalleren.grpc

import android.os.Looper
import com.velsatia.protoapi.account.AccountGrpc
import com.velsatia.protoapi.account.LoginFakeResp
import com.velsatia.protoapi.account.LoginReq
import com.velsatia.protoapi.account.LogoutFakeResp
import com.velsatia.protoapi.account.LogoutReq
import com.velsatia.protoapi.common.Empty
import com.velsatia.protoapi.common.Result
import com.zalleren.android.api.interceptor.HeaderClientInterceptor
import com.zalleren.grpc.observer.RpcStreamObserver
import io.grpc.CallOptions
import io.grpc.ClientCall
import io.grpc.InsecureServerCredentials
import io.grpc.ManagedChannel
import io.grpc.Metadata
import io.grpc.Server
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.StreamObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * An async stub call over the app's plaintext channel to a local server: the reply reaches
 * RpcStreamObserver.onResponse on the main thread, a failure reaches onError with its message.
 */
@RunWith(RobolectricTestRunner::class)
class GrpcChannelTest {

    private lateinit var server: Server
    /**
     * Every channel built in a test, so that tearDown can shut all of them down.
     */
    private val channels = mutableListOf<ManagedChannel>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back later through server.port.
        server = OkHttpServerBuilder.forPort(0, InsecureServerCredentials.create())
            .addService(object : AccountGrpc.AccountImplBase() {
                override fun logout(request: LogoutReq, responseObserver: StreamObserver<LogoutFakeResp>) {
                    // Logout answers once with a successful result and then completes. Login is
                    // not overridden, so the base class answers it with UNIMPLEMENTED.
                    responseObserver.onNext(
                        LogoutFakeResp.newBuilder()
                            .setResult(Result.newBuilder().setResult(true).setCode("00000000"))
                            .setData(Empty.getDefaultInstance())
                            .build()
                    )
                    responseObserver.onCompleted()
                }
            })
            .build()
            .start()
        // LitbGrpc is initialized with the application before any client is built.
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        channels.forEach { it.shutdownNow() }
        server.shutdownNow()
    }

    /**
     * Points at the loopback address and the server's chosen port with a 30-second connect
     * timeout. The result is cast to ManagedChannel so it can be shut down.
     */
    private fun channel() = GrpcClient.Builder()
        .baseUrl("127.0.0.1", server.port)
        .connectTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
        .build()
        .realClient()
        .also { channels.add(it as ManagedChannel) }

    /**
     * Polls until done() holds or 10 seconds pass, idling the main looper each round so posted
     * callbacks run. It never fails on timeout itself; the caller's assertion does.
     */
    private fun waitOnMainLooper(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun replyReachesOnResponseOnMainThread() {
        var reply: LogoutFakeResp? = null
        var onMain = false
        AccountGrpc.newStub(channel()).logout(LogoutReq.newBuilder().build(),
            object : RpcStreamObserver<LogoutFakeResp>() {
                override fun onResponse(response: LogoutFakeResp?) {
                    // Recorded inside the callback to show which thread delivered it.
                    onMain = Looper.myLooper() == Looper.getMainLooper()
                    reply = response
                }
            })
        waitOnMainLooper { reply != null }
        assertTrue(reply!!.result.result)
        assertEquals("00000000", reply!!.result.code)
        assertTrue(onMain)
    }

    /** The signed timestamp header keeps the agreed "yyyy-MM-dd HH:mm:ss" digits on an Arabic device. */
    @Test
    @Config(qualifiers = "ar-rEG")
    fun timestampHeaderHasLatinDigitsOnAnArabicDevice() {
        val headers = Metadata()
        // interceptCall wraps a call on a real channel. start is handed an empty Metadata, and the
        // headers the interceptor puts there are read back from that same object without waiting
        // for a reply.
        HeaderClientInterceptor(false).interceptCall(AccountGrpc.getLogoutMethod(), CallOptions.DEFAULT, channel())
            .start(object : ClientCall.Listener<LogoutFakeResp>() {}, headers)
        val timestamp = headers.get(Metadata.Key.of("timestamp", Metadata.ASCII_STRING_MARSHALLER))
        // The timestamp itself is the assertion message, so a failure shows what was sent.
        assertTrue(timestamp, timestamp!!.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")))
    }

    /** The app secret goes into the signature but is not sent as a header. */
    @Test
    fun appSecretSignsTheHeadersButIsNotSent() {
        val headers = Metadata()
        HeaderClientInterceptor(false).interceptCall(AccountGrpc.getLogoutMethod(), CallOptions.DEFAULT, channel())
            .start(object : ClientCall.Listener<LogoutFakeResp>() {}, headers)
        assertTrue(headers.containsKey(Metadata.Key.of("sign", Metadata.ASCII_STRING_MARSHALLER)))
        // The sign header is present, but there is no app_secret key.
        assertNull(headers.get(Metadata.Key.of("app_secret", Metadata.ASCII_STRING_MARSHALLER)))
    }

    @Test
    fun unimplementedMethodReachesOnError() {
        var errorMessage: String? = null
        // The server has no login override, so this call fails with UNIMPLEMENTED.
        AccountGrpc.newStub(channel()).login(LoginReq.newBuilder().build(),
            object : RpcStreamObserver<LoginFakeResp>() {
                override fun onResponse(response: LoginFakeResp?) {
                }

                override fun onError(message: String?) {
                    errorMessage = message
                }
            })
        waitOnMainLooper { errorMessage != null }
        // The message handed to onError starts with the status code's name.
        assertTrue(errorMessage!!.startsWith("UNIMPLEMENTED"))
    }
}
