/*
 * Exercises the profiling singleton under Robolectric. Results reach each profile call's notifier
 * from the SDK's worker, so tests pass them back through blocking queues and poll for up to ten
 * seconds. Each test that profiles first calls init on the shared instance, with or without a
 * context, to set the state it needs. The file also checks that FeatureStats leaves its input
 * order alone and that EnumUtils rejects an unknown name.
 */
package com.threatmetrix.TrustDefender.RL

import com.threatmetrix.TrustDefender.RL.codec.FeatureStats
import com.threatmetrix.TrustDefender.RL.decoder.EnumUtils
import com.threatmetrix.TrustDefender.internal.TMXProfilingOptions
import com.zalleren.android.config.CyberSourceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TMXProfilingTest {
    /**
     * Handed from the notifier's thread to the test thread, so a result added late is still seen.
     */
    private val results = LinkedBlockingQueue<TMXProfilingHandle.Result>()

    private fun initWithContext() {
        TMXProfiling.getInstance().init(TMXConfig().setContext(RuntimeEnvironment.getApplication()))
    }

    /**
     * A timed-out poll returns null, and !! turns that into a failure instead of a null result.
     */
    private fun nextResult() = results.poll(10, TimeUnit.SECONDS)!!

    @Test
    fun paymentProfilingHandsTheAppItsSessionId() {
        CyberSourceHelper.initConfig()
        val sessionIds = LinkedBlockingQueue<String>()
        // The id passed in, 42, appears in the session id's prefix.
        CyberSourceHelper.collectProfile(42L) { sessionIds.add(it) }
        assertTrue(sessionIds.poll(10, TimeUnit.SECONDS)!!.startsWith("litb-42-"))
    }

    @Test
    fun profileBeforeInitEndsWithoutSessionId() {
        // A config with no context still counts as not initialised, so profile ends with
        // TMX_NotInitialised.
        TMXProfiling.getInstance().init(TMXConfig())
        TMXProfiling.getInstance().profile(TMXProfilingOptions().setSessionID("s1")) { results.add(it) }
        val result = nextResult()
        assertEquals(TMXStatusCode.TMX_NotInitialised, result.status)
        assertNull(result.sessionID)
    }

    @Test
    fun cancelledRunEndsInterruptedWithoutSessionId() {
        initWithContext()
        // Hold the SDK's worker in the first run's notifier, so the second run is cancelled before it starts.
        val release = CountDownLatch(1)
        // This notifier blocks the worker until release is counted down, bounded at ten seconds.
        TMXProfiling.getInstance().profile(TMXProfilingOptions().setSessionID("s1")) { release.await(10, TimeUnit.SECONDS) }
        val handle = TMXProfiling.getInstance().profile(TMXProfilingOptions().setSessionID("s2")) { results.add(it) }
        // Cancelled while the first run still holds the worker, before the second run can start.
        handle.cancel()
        release.countDown()
        val result = nextResult()
        assertEquals(TMXStatusCode.TMX_Interrupted, result.status)
        assertNull(result.sessionID)
        // Exactly one result arrives for the cancelled run. The first run's notifier never adds to
        // results.
        assertTrue(results.isEmpty())
    }

    @Test
    fun statisticsLeaveTheCallersListInItsOrder() {
        val values = mutableListOf(3f, 1f, 2f)
        FeatureStats().computeStatistics(values)
        // Compared in the original order: computeStatistics must not sort the caller's list.
        assertEquals(listOf(3f, 1f, 2f), values)
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownEnumNameIsAnIllegalArgument() {
        EnumUtils.enumValueOf(TMXStatusCode::class.java, "nope")
    }
}
