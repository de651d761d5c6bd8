/*
 * Times each gRPC call and records its outcome in a NetworkLogRequest. interceptCall wraps the
 * next channel's call, and each wrapper owns one log object. start fills in the method name and
 * start time and begins the transaction. The wrapped listener's onClose then adds status, error
 * text, elapsed time and app tags before ending it. getMap stands apart: it turns a JSON object
 * string into a nested map, skipping the names in filters and trimming one trailing underscore
 * from keys.
 */
package com.zalleren.android.api.interceptor

import com.zalleren.android.application.AppInfoManager
import com.zalleren.grpc.ListHelper
import com.zalleren.grpc.NetworkLogRequest
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.ForwardingClientCallListener
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Status
import org.json.JSONArray
import org.json.JSONObject

class SentryClientInterceptor(private val debug: Boolean) : ClientInterceptor {

    /**
     * Exact key names that getMap skips. They are matched before any underscore is trimmed.
     */
    private val filters = ListHelper.of("memoizedSerializedSize", "unknownFields", "memoizedHashCode", "bitField0_")

    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>?,
        callOptions: CallOptions?,
        next: Channel?
    ): ClientCall<ReqT, RespT> {
        val call = next?.newCall(method, callOptions)
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(call) {
            // Created once per wrapped call, so one start and one onClose share the same object.
            private val logRequest = NetworkLogRequest()
            override fun start(
                responseListener: ClientCall.Listener<RespT>?,
                headers: Metadata
            ) {
                logRequest.method = method?.fullMethodName ?: ""
                // duration holds the start time in milliseconds until getHttpDuration turns it
                // into elapsed time. Example: start 1000 and close 1350 give 350.
                logRequest.duration = System.currentTimeMillis()
                logRequest.startGRPC()
                val listener = object : ForwardingClientCallListener.SimpleForwardingClientCallListener<RespT>(
                    responseListener
                ) {
                    override fun onClose(status: Status?, trailers: Metadata?) {
                        // The caller's listener is closed first. The logging after it sits in a
                        // try block, so an exception there is printed and not thrown back into
                        // gRPC.
                        super.onClose(status, trailers)
                        try {
                            val fullMethodName = method?.fullMethodName ?: ""
                            val authority = next?.authority() ?: ""
                            val api = "grpc:// $authority/$fullMethodName"
                            //log success
                            logRequest.successes = status != null && status.isOk
                            logRequest.setStatusType(status?.code ?: Status.Code.UNKNOWN)
                            if (status != null && !status.isOk) {
                                logRequest.api = api
                                logRequest.responds_status = "fail"
                                // When a throwable is attached, its message is used. Otherwise the
                                // status description is used, which can be null.
                                if (status.cause != null) {
                                    logRequest.responds_error = status.cause?.message ?: ""
                                } else {
                                    logRequest.responds_error = status.description
                                }
                                logRequest.getHttpDuration()
                            } else {
                                logRequest.api = api
                                logRequest.responds_status = "success"
                                logRequest.getHttpDuration()
                            }
                            // Tags are read when the call closes, not when it starts.
                            logRequest.tagsMap = AppInfoManager.getInstance().map
                            logRequest.endHttpTransaction()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                super.start(listener, headers)
            }

            // Visible only inside this wrapper. It subtracts the stored start time from now, so it
            // must run only once per call; if the subtraction throws, duration falls back to 0.
            private fun NetworkLogRequest.getHttpDuration() {
                try {
                    this.duration = System.currentTimeMillis() - this.duration
                } catch (e: Exception) {
                    e.printStackTrace()
                    this.duration = 0
                }
            }
        }
    }

    /**
     * Walks the top-level keys, recursing into values that look like objects. A null input parses
     * "{}" and returns an empty map. A parse error is printed, and whatever was collected up to
     * that point is returned.
     */
    fun getMap(jsonString: String?): Map<String, Any> {
        val maps: MutableMap<String, Any> = HashMap<String, Any>()
        try {
            val jsonObject = JSONObject(jsonString?:"{}")
            val iterator: Iterator<String> = jsonObject.keys()
            var key: String
            while (iterator.hasNext()) {
                key = iterator.next()
                if (filters.contains(key)) continue//filters some keys
                val value = jsonObject[key]
                // Example: "name_" is stored as "name". If both "name" and "name_" exist, the one
                // read later overwrites the other.
                if (key.endsWith("_")) key = key.substring(0, key.length - 1)
                // The type is judged by the first character of toString. A plain string value that
                // starts with "{" is also parsed, and if it is not valid JSON, the exception ends
                // the whole loop.
                if (value.toString().startsWith("{")) {//handle json string
                    maps[key] = getMap(value.toString())
                } else if (value.toString().startsWith("[")) {//json array
                    // Arrays are kept as their JSON text and not recursed, so objects inside them
                    // keep filtered and underscore-suffixed keys.
                    val jsonArray = JSONArray(value.toString())
                    maps[key] = jsonArray.toString()
                } else {
                    maps[key] = value.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return maps
    }
}
