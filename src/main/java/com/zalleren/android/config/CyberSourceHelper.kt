/*
 * Runs device profiling for an order through the TMX SDK singleton, whose configuration is set by
 * initConfig: the org id, a fingerprint server host from the match interface, the application
 * context, location registration and a connection policy of three retries with a 20 second
 * timeout. collectProfile builds a session id from the order id and the current epoch second and
 * starts profiling. The SDK's completion goes through onProfilingComplete. That method hands the
 * result's session id, or an empty string, to the caller's lambda and then asks the SDK to scan
 * packages.
 */
package com.zalleren.android.config

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.match.MatchInterfaceFactory
import com.threatmetrix.TrustDefender.RL.TMXConfig
import com.threatmetrix.TrustDefender.RL.TMXProfiling
import com.threatmetrix.TrustDefender.RL.TMXProfilingHandle
import com.threatmetrix.TrustDefender.RL.TMXProfilingConnections.TMXProfilingConnections
import com.threatmetrix.TrustDefender.internal.TMXProfilingOptions
import java.util.concurrent.TimeUnit

object CyberSourceHelper {
    private val orgid = "YOUR_ORG_ID"

    interface CollectProfileCallback {
        fun success()
        fun error()
        fun networkFail()
    }

    /** Reports the profiling outcome: success with a session id, error without one. */
    fun collectProfile(orderId: Long, callback: CollectProfileCallback) {
        // An empty id counts as error; onProfilingComplete produces one when the result or its
        // session id is null.
        collectProfile(orderId) { sessionId ->
            if (sessionId.isEmpty()) callback.error() else callback.success()
        }
    }

    fun collectProfile(orderId: Long, callBack: (String) -> Unit) {
        val fingerPrintKeys: MutableList<String> = ArrayList()
        fingerPrintKeys.add("LightITB2")
        // Integer division drops the milliseconds, so order 42 profiled at 5000 ms since the epoch
        // gives litb-42-5.
        val sessionId =
            "litb-" + orderId + "-" + System.currentTimeMillis() / 1000
        val options = TMXProfilingOptions()
            .setCustomAttributes(null)
            .setSessionID(sessionId)
        TMXProfiling.getInstance().profile(options) { result -> onProfilingComplete(callBack, result) }
    }

    /** The end of collectProfile's profiling (also reached through litbcore's LoadMoreListener). */
    @JvmStatic
    fun onProfilingComplete(callBack: (String) -> Unit, result: TMXProfilingHandle.Result?) {
        // Null-safe on both the result and its id, so the callback always receives a non-null
        // string.
        val resultSessionId = result?.sessionID ?: ""
        callBack(resultSessionId)
        LogUtils.d("CyberSourceHelper", resultSessionId)
        // Runs only after the caller's callback has returned.
        TMXProfiling.getInstance().scanPackages()
    }

    fun initConfig() {
        val profilingConnections = TMXProfilingConnections()
            .setRetryTimes(3)
            .setConnectionTimeout(20, TimeUnit.SECONDS)
        // The fingerprint server is the match interface's cookieHost.
        val tmxConfig = TMXConfig()
            .setOrgId(orgid)
            .setFPServer(MatchInterfaceFactory.getMatchInterface().cookieHost)
            .setContext(BoxApplication.getInstance().applicationContext)
            .setRegisterForLocationServices(true)
            .setProfilingConnections(profilingConnections)
        TMXProfiling.getInstance().init(tmxConfig)
    }

}
