/*
 * Uses a hand-made LifecycleOwner, set to RESUMED before each test, and binds a GrpcRequest to it
 * to see whether onResponse gets the reply. run() holds the request's blocking call on a latch, so
 * a test can change the lifecycle while the call is still in flight.
 */
package com.zalleren.grpc

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * GrpcRequest runs the blocking call on the gRPC pool and posts the result to the main thread,
 * unless the screen it is bound to was destroyed meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
class GrpcRequestTest {

    /**
     * One owner per test instance, driven directly through its registry.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun setUp() {
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
        owner.registry.currentState = Lifecycle.State.RESUMED
    }

    /** Starts a request whose call waits for [release]; returns what onResponse got, if anything. */
    private fun run(beforeRelease: () -> Unit): List<String?> {
        val release = CountDownLatch(1)
        val finished = CountDownLatch(1)
        val delivered = mutableListOf<String?>()
        val request = GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<String> {
            override fun request(): String {
                // Blocks the worker thread until released, for at most 5 seconds.
                release.await(5, TimeUnit.SECONDS)
                finished.countDown()
                return "reply"
            }

            override fun onResponse(response: String?) {
                delivered.add(response)
            }
        })
        // Bound right after the start, while request() is still blocked on release.
        request.bindTo(owner.getLifecycle())
        beforeRelease()
        release.countDown()
        // Waits for request() to return, then sleeps so the posted result reaches the main queue
        // before idle() runs it.
        finished.await(5, TimeUnit.SECONDS)
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        return delivered
    }

    @Test
    fun resultIsPostedWhileTheScreenLives() {
        assertEquals(listOf("reply"), run {})
    }

    @Test
    fun resultIsDroppedOnceTheScreenIsDestroyed() {
        // The owner is destroyed before release, so the result arrives after DESTROYED and is
        // never delivered.
        assertFalse(run { owner.registry.currentState = Lifecycle.State.DESTROYED }.isNotEmpty())
    }
}
