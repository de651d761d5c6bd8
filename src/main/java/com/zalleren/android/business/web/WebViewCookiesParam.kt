/*
 * One cookie name and value, serializable so it can travel in an intent.
 */
package com.zalleren.android.business.web

import java.io.Serializable

open class WebViewCookiesParam(val cookieKey: String, val cookieValue: String) : Serializable
