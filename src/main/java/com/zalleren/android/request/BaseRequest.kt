/*
 * Provides shared request pieces to subclasses as key/value pairs: currency, sid, session key or
 * device id, a fixed shipping flag, and an idempotency key. threeDs builds a 3DS device profile
 * from the system user agent, the screen size and fixed header values. Each call reads stored
 * preferences again, and nothing is cached.
 */
package com.zalleren.android.request

import android.text.TextUtils
import android.webkit.WebSettings
import com.telnedor.litbcore.utils.getScreenHeight
import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.model.User
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.velsatia.protoapi.cashdesk.Request3DSParam
import java.util.Date

open class BaseRequest {

    fun currency(): Pair<String, String> {
        return Pair("currency", FileUtil.loadString("pref_currency"))
    }

    private fun getSysUserAgent(): String {
        var userAgent = ""
        // If getDefaultUserAgent throws, the user agent comes from the http.agent system property
        // instead.
        try {
            userAgent =
                WebSettings.getDefaultUserAgent(BoxApplication.getInstance().applicationContext) ?: ""
        } catch (e: Exception) {
            userAgent = System.getProperty("http.agent") ?: ""
        }
        val sb = StringBuffer()
        val length = userAgent.length
        for (i in 0 until length) {
            val c = userAgent[i]
            if (c.code > 31 && c.code < 127) {
                sb.append(c)
            } else {
                sb.append(String.format("\\u%04x", c.code))
            }
        }
        // HttpManager's own user agent is appended directly after the escaped system string, with
        // no separator.
        return sb.toString() + HttpManager.getUserAgent()
    }


    private fun threeDs(): Request3DSParam {
        val threeDs: Request3DSParam = Request3DSParam.newBuilder()
            .setTimezoneOffsetUtcMinutes(Date().timezoneOffset.toString())
            .setLocale("en")
            .setUserAgent(
                getSysUserAgent()
            )
            .setJavaEnabled("true")
            .setJavaScriptEnabled("true")
            .setScreenHeight(
                getScreenHeight(BoxApplication.getInstance().applicationContext)
            )
            .setScreenWidth(
                getScreenWidth(BoxApplication.getInstance().applicationContext)
            )
            .setAcceptHeader("text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8")
            .setColorDepth(16)
            .build()

        return threeDs
    }

    fun getIdempotentKey(): String {
        val sb = StringBuilder().append("adorandroid")
        val userInfo: User? = UserInfoManager.getInstance().getUserInfo()
        // A null user appends the text "null". The key changes each millisecond, but two calls for
        // the same user within one millisecond produce the same MD5.
        val key = sb.append(userInfo?.user_id).append(System.currentTimeMillis()).toString()
        return AppUtil.MD5(key)
    }

    fun sessionKeyLoad(): Pair<String, Any?> {
        val sessionKey = AppUtil.handleSessionKey(null, 0, "")
        // If the session key is null or empty, the stored "appsflyer_uid" value is sent under
        // "device".
        return if (!TextUtils.isEmpty(sessionKey)) {
            Pair("sessionkey", sessionKey)
        } else {
            Pair("device", FileUtil.loadString("appsflyer_uid"))
        }
    }

    fun setSid(): Pair<String, String> {
        return Pair<String, String>(
            "sid",
            FileUtil.loadString("pref_sid")
        )
    }

    fun useShippingDecouple(): Pair<String, Int> {
        // The value is always 0.
        return Pair<String, Int>("useShippingDecouple", 0)
    }

}
