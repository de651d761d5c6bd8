/*
 * Gson payload sent to the page: function names the callback and param holds its string data.
 */
package com.zalleren.android.business.webview

class NCJParams(
    var function: String? = null,
    var param: Map<String, String>? = null
)
