package com.zalleren.android.analytics.v2

import android.util.Log
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
import com.zalleren.android.util.FileUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.UUID

/**
 * The app's own event log (bilog): screen and action events, and named ones such as
 * [BilogPath.PUSH_OPEN], sent as GET requests to the web host with the event's values as query
 * parameters (the common ones are added by [TrackerInterceptor]). It also keeps the visitor id
 * ("__cust") the web pages share through their cookies.
 */
object TrackerService {

    private const val PREF_CUST = "tracker_cust"

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(TrackerInterceptor()).build()
    }

    /** The address (scheme and host) of the web pages and of the event log; callers append paths. */
    @JvmStatic
    fun getHOST(): String = HttpManager.getInstance().httpScheme + MatchInterfaceFactory.getMatchInterface().webHost

    /** This install's visitor id, made once and kept. */
    @JvmStatic
    val cust: String
        get() {
            var id = FileUtil.loadString(PREF_CUST)
            if (id.isNullOrEmpty()) {
                id = UUID.randomUUID().toString().replace("-", "")
                FileUtil.saveString(PREF_CUST, id)
            }
            return id
        }

    @JvmStatic
    fun custCookieString(): String = "__cust=$cust"

    /** The referer the event requests carry: this app. */
    @JvmStatic
    fun getHttpReferer(): String =
        "android-app://" + (BoxApplication.getInstance()?.packageName ?: "")

    @JvmStatic
    fun reportEvent(event: TrackerEvent) = reportCustom("action", event)

    @JvmStatic
    fun reportScreen(event: TrackerEvent) = reportCustom("screen", event)

    @JvmStatic
    fun reportCustom(path: String, event: TrackerEvent) {
        val base = (getHOST().trimEnd('/') + "/bilog/" + path).toHttpUrlOrNull() ?: return
        val builder = base.newBuilder()
        if (event.screenName.isNotEmpty()) builder.addQueryParameter("screen_name", event.screenName)
        if (event.screenClass.isNotEmpty()) builder.addQueryParameter("screen_class", event.screenClass)
        if (event.event.isNotEmpty()) builder.addQueryParameter("event", event.event)
        for ((key, value) in event.propertiesMap()) {
            builder.addQueryParameter(key, value.toString())
        }
        val request = Request.Builder().url(builder.build()).header("Cookie", custCookieString()).get().build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d(TRACKER_TAG, "report $path failed: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }
}
