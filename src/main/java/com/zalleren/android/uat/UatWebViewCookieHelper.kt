/*
 * Keeps a tester-made cookie string and an on/off flag in FileUtil storage under two fixed keys.
 * Pairs are appended as key=value;, e.g. "a=1;" plus b and 2 gives "a=1;b=2;".
 */
package com.zalleren.android.uat

import android.webkit.CookieManager
import com.zalleren.android.util.FileUtil

object UatWebViewCookieHelper {

    private const val SP_WEBVIEW_COOKIE_CACHE = "webviewCookieCache"

    private const val SP_WEBVIEW_COOKIE_TURN_ON_STATUS = "webviewCookieOpen"


    fun saveCookeEnable(enable:Boolean){
        FileUtil.saveBoolean(SP_WEBVIEW_COOKIE_TURN_ON_STATUS, enable)
    }

    fun isCacheCookieEnable() = FileUtil.loadBoolean(SP_WEBVIEW_COOKIE_TURN_ON_STATUS, false)

    fun addNewCookie(key:String, value:String){
        val cacheCookies = getCacheCookies()
        // A repeated key is appended again rather than replaced.
        val newCookie = cacheCookies.trim().toString() + "$key=$value;"
        FileUtil.saveString(SP_WEBVIEW_COOKIE_CACHE, newCookie)
    }

    fun clearCustomCookies(){
        FileUtil.clearValue(SP_WEBVIEW_COOKIE_CACHE)
        // Also drops every cookie in the WebView store, not only the custom ones; the null
        // callback leaves the result unreported.
        CookieManager.getInstance().removeAllCookies(null)
    }

    fun getCacheCookies(): String = FileUtil.loadString(SP_WEBVIEW_COOKIE_CACHE, "")

}
