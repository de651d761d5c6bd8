/*
 * Holds the URL, status code and message of a reply. error fills in a placeholder URL, a fixed
 * default message and -1 as the code, and toString prints two lines: first the status with the
 * URL, then the message.
 */
package com.zalleren.android.api

import android.net.Uri
import kotlin.jvm.JvmOverloads

/***
 * 自主返回类型
 */
data class LitbResponse(
    var url: Uri? = null,
    var statusCode: Int? = -1, var responseMessage: String? = "") {



    companion object {
        /**
         * Generates Java overloads, so Java callers can leave out trailing arguments and get the
         * defaults.
         */
        @JvmOverloads
        fun error(
            url: Uri? = Uri.parse("http://."),
            responseMessage: String? = "\u51fa\u73b0\u4e86\u672a\u77e5\u9519\u8bef", statusCode: Int? = -1
        ): LitbResponse {
            return LitbResponse(
                url = url,
                statusCode = statusCode,
                responseMessage = responseMessage
            )
        }

    }

    override fun toString(): String {
        val sb = StringBuilder()
        this.apply {
            sb.appendLine("<-- $statusCode $url")
            sb.appendLine("Response : $responseMessage")
        }
        return sb.toString()
    }

}
