/*
 * Names four request body kinds, each holding a media type string; the two form kinds leave out
 * the top-level prefix that the other two carry.
 */
package com.zalleren.android.api

enum class LitbContentType(val type: String) {
    FormUrlencoded("x-www-form-urlencoded"),
    ApplicationJson("application/json"),
    FormData("form-data"),
    TextXml("text/xml")
}
