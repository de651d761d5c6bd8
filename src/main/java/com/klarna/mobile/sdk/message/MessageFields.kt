/*
 * Read typed fields out of a flat string-to-string message map; absent keys give null, except
 * isFatal and isPublic, which fall back to defaults.
 */
package com.klarna.mobile.sdk.message

import com.klarna.mobile.sdk.log.logError
import com.klarna.mobile.sdk.util.JsonSerializer

internal fun getAction(message: Map<String, String>): String? {
    return message["action"]
}

internal fun getApproved(message: Map<String, String>): Boolean? {
    return message["approved"]?.toBoolean()
}


internal fun getAuthorizationToken(message: Map<String, String>): String? {
    // An empty token is treated the same as a missing one and gives null.
    return message["authorizationToken"].takeIf { it.isNullOrEmpty().not() }

}

internal fun getError(message: Map<String, String>): String? {
    return message["error"]
}
internal fun getMessage(message: Map<String, String>): String? {
    return message["message"]
}

internal fun getFinalizeRequired(message: Map<String, String>): Boolean? {
    return message["finalizeRequired"]?.toBoolean()
}

internal fun getInvalidFields(message: Map<String,String>): List<String>? {
    // The value must be a JSON string array such as ["email","phone"]; malformed JSON gives null
    // after logging an error.
    return message["invalidFields"]?.let { jsonString ->
        try {
            JsonSerializer.gson.fromJson<Array<String>>(
                jsonString,
                Array<String>::class.java
            ).toList()
        } catch (e: Throwable) {
            logError(message,"Failed to parse invalid field")
            null
        }
    }
}

internal fun isFatal(message: Map<String, String>): Boolean {
    // toBoolean is true only for "true" in any letter case, so "yes" gives false, while a missing
    // key gives true.
    return message["isFatal"]?.toBoolean() ?: true
}

internal fun isPublic(message: Map<String, String>): Boolean {
    return message["isPublic"]?.toBoolean() ?: false
}

internal fun getShowForm(message: Map<String, String>): Boolean? {
    return message["showForm"]?.toBoolean()
}
