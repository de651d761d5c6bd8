/*
 * Adds signed metadata to every outgoing gRPC call made through the channel this interceptor is
 * installed on. interceptCall wraps the next channel's call. The wrapper's start collects values
 * from app, user, preference and feature-test state into one map, signs the sorted map with
 * headerSign, removes the secret and writes each remaining entry as a header before starting the
 * real call. Fixed security and feature headers are added after the signed ones, and the response
 * listener is wrapped to log the headers the server returns. Everything is rebuilt on each start,
 * so every call carries its own timestamp and signature.
 */
package com.zalleren.android.api.interceptor

import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.request.PhoneIpHelper
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.grpc.util.logger
import com.zalleren.grpc.util.metadataKey
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.ForwardingClientCallListener
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeMap

class HeaderClientInterceptor(private val debug: Boolean) : ClientInterceptor {

    companion object {
        private val TAG = "HeaderClientInterceptor"
    }

    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>?,
        callOptions: CallOptions?,
        next: Channel?
    ): ClientCall<ReqT, RespT> {
        val call = next?.newCall(method, callOptions)
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(call) {
            // Runs when the call starts and reads state at that moment, so the session key, user
            // id, language and timestamp are those current at call start.
            override fun start(
                responseListener: ClientCall.Listener<RespT>?,
                headers: Metadata
            ) {
                // Every entry put into this map, and only those, goes into the signature; all but
                // the app secret are sent as headers.
                val params = HashMap<String, String>()//用于生成签名

                val country = AppInfoManager.getInstance().countryISOCode
                params["country"] = country

                //约定cookie格式
                val cookie = "VelaOrderchannel=mobile_app_android;${customerCookie()}"
                params["cookie"] = cookie

                val sessionKey = AppUtil.handleSessionKey(null, 0, "")
                params["sessionkey"] = sessionKey

                val language = AppInfoManager.getInstance().language
                params["language"] = language

                // With no user info, userId is an empty string that is still sent and still
                // signed.
                val userId = UserInfoManager.getInstance().userInfo?.user_id ?: ""
                params["userId"] = userId

                val featurekey = getFeatureKey()
                params["featurekey"] = featurekey

                val sid = AppInfoManager.getInstance().sid
                params["sid"] = sid

                val appkey = "YOUR_APP_KEY"
                params["app_key"] = appkey

                val cv = AppUtil.getAppVersion()
                params["cv"] = cv

                val ipv4 = FileUtil.loadString("PUBLIC_IP")
                params["ipv4"] = ipv4

                val v = "1.2"
                params["v"] = v

                val signMethod = "md5"
                params["sign_method"] = signMethod

                val client = "android"
                params["client"] = client

                val siteId = AppInfoManager.getInstance().siteId
                params["siteId"] = siteId

                val contentType = "application/grpc"
                params["content-type"] = contentType

                val currency = AppInfoManager.getInstance().currency
                params["currency"] = currency

                // The locale is fixed, so the digits are Latin whatever the device language; the
                // time zone is still the device's.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)//约定日期格式
                val timestamp = dateFormat.format(Date())
                params["timestamp"] = timestamp

                // The secret is part of the signed map only: it is taken out before the headers
                // are sent.
                val secret = "YOUR_APP_SECRET"
                params["app_secret"] = secret

                //appsflyer uuid
                val uuid = FileUtil.loadString("appsflyer_uid")
                params["uuid"] = uuid

                //client ip
                params["clientip"] = PhoneIpHelper.getClientIp()

                //get 签名
                val sign = headerSign(params)

                // sign is added only after headerSign has run, so it is never part of its own
                // input. The secret must stay in the map until this point, or the signature would
                // change.
                params["sign"] = sign
                params.remove("app_secret")

                // The map is a HashMap, so headers go out in no set order. Ordering matters only
                // inside headerSign, which sorts.
                params.forEach {
                    headers.put(metadataKey(it.key), it.value)
                }

                //security
                headers.put(metadataKey("Strict-Transport-Security"), "max-age=31536000")
                headers.put(metadataKey("X-XSS-Protection"), "1; mode=block")
                headers.put(metadataKey("X-Content-Type-Options"), "nosniff")

                //feature AB
                headers.put(metadataKey("feature"), "A1161222:B")

                // This only logs the server's response headers and forwards them unchanged to the
                // caller's listener.
                val verificationResponseListener = object :
                    ForwardingClientCallListener.SimpleForwardingClientCallListener<RespT>(
                        responseListener
                    ) {
                    override fun onHeaders(headers: Metadata?) {
                        logger(TAG, "header received from server:$headers")
                        super.onHeaders(headers)
                    }
                }
                // Metadata is sent when the call starts, so every put above must happen before
                // this line.
                super.start(verificationResponseListener, headers)
            }
        }
    }

    /**
     * TreeMap sorts keys in case-sensitive String order, and each key and value are concatenated
     * with no separator. Example: {"v":"1.2","cv":"5"} becomes "cv5v1.2", which is hashed and then
     * uppercased. Among the real keys, "content-type" sorts before "cookie", which sorts before
     * "country".
     */
    private fun headerSign(params: MutableMap<String, String>): String {
        val paramsMap: Map<String, String> = TreeMap(params)
        val sb = StringBuilder(paramsMap.size)
        for (entry in paramsMap.entries) {
            sb.append(entry.key).append(entry.value)
        }
        return AppUtil.MD5(sb.toString()).uppercase(Locale.getDefault())
    }

    /**
     * Returns a fixed string that is both sent and signed as featurekey.
     */
    private fun getFeatureKey(): String {
        return "addressCheck=true;1193944=true"
    }

    /**
     * feature_ab_result
     */
    private fun customerCookie(): String {
        // Example: if currentABStatus gives ("x",true) and ("y",false), the joined text is
        // "x:B;y:A", which encodes to "x%3AB%3By%3AA". An empty status list gives an empty value.
        // The stored __cust value is encoded on its own, so any ";" or "=" inside it cannot split
        // the cookie.
        val customerCookie = FileUtil.loadString("prefer_cust")
        val encode = FeatureAbHelper.instance.run {
            this.currentABStatus().joinToString(separator = ";") { "${it.first}:${if (it.second) "B" else "A"}" }
        }
        val abResult = URLEncoder.encode(encode, "UTF-8")
        return "client=android;__cust=${URLEncoder.encode(customerCookie, "UTF-8")};feature_ab_result=$abResult"
    }
}
