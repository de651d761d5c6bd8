/*
 * Tracks one pending H5 callback request parsed from a URL and builds the JSON reply for the page.
 * init reads the "callback" query parameter. It marks JavaScript as needed only when that value is
 * non-empty and the scheme is adorapp or adorapp-deeplink, or the host matches a LitbDomainEnum
 * pattern. Callers may cache params per JSCallbackType beforehand. getJSParams uses them,
 * serializes with Gson and then clears all state, so init must come before each getJSParams.
 */
package com.zalleren.android.business.webview

import android.net.Uri
import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.common.router.config.LitbDomainEnum
import com.zalleren.android.util.AppUtil
import com.zalleren.util.GsonUtils

/**
 * H5页面回调处理工具类
 */
class JSCallBackHelper {

    /**
     * Raw callback value from the last init; empty when there was none or after a reset.
     */
    private var mCallbackType: String = ""
    private var mNeedCallJs: Boolean = false
    private val TAG = "JSCallBackHelperTag";
    private var isInitializedHelper = false

    /**
     * Cached params per callback type, cleared by resetData after each getJSParams.
     */
    private val cacheParamsMap: MutableMap<JSCallbackType, NCJParams> by lazy {
        mutableMapOf<JSCallbackType, NCJParams>()
    }

    /**
     * 对uri需要解析
     */
    private fun queryCallback(uri: Uri): String{
        // Android's getQueryParameter throws for opaque URIs such as mailto:x, so those return "".
        if (uri.isHierarchical){
            return uri.getQueryParameter("callback")?:""
        }
        return ""
    }

    /**
     * 每调用一次getJSParams方法都要重置数据
     */
    private fun resetData(){
        mCallbackType = ""
        mNeedCallJs = false
        isInitializedHelper = false
        cacheParamsMap.clear()
    }

    /**
     * 对uri不需要解析
     */
    private fun queryCallback(url: String): String{
        var uri = Uri.parse(url)
        return queryCallback(uri)
    }

    fun cacheParams(type: JSCallbackType, params: NCJParams){
        cacheParamsMap[type] = params
    }

    fun getJSParams(): String{
        if(!isInitializedHelper){
            LogUtils.e(TAG,"还未调用init方法！需要在解析url时调用init方法！！")
        }
        var params = NCJParams()
        params.function = mCallbackType
        // A cached object replaces the default as is, so its function field is whatever the caller
        // set, not mCallbackType.
        JSCallbackType.typeOf(mCallbackType)?.let {
            params = cacheParamsMap[it] ?: params
        }

        when(mCallbackType){
            JSCallbackType.LOGIN.type -> {
                // For loginComplete, param becomes a single sessionKey entry and overrides any
                // cached param map.
                params.param = hashMapOf("sessionKey" to AppUtil.handleSessionKey(null, 0, ""))
            }
            JSCallbackType.ADDTOCART.type -> {
                //TODO: 加购参数待定
            }
            JSCallbackType.FAVORITE.type -> {
                //TODO: 入收藏参数待定
            }
        }

        // After this reset, a second call without init yields function "" and no cached params.
        resetData()
        return GsonUtils.getGsonInstance().toJson(params)
    }

    fun hasCallback(url: String): Boolean{
        val uri = Uri.parse(url)
        return hasCallback(uri)
    }

    fun hasCallback(uri: Uri): Boolean {
        return !TextUtils.isEmpty(uri.getQueryParameter("callback"))
    }

    fun init(url: String){
        val uri = Uri.parse(url)
        init(uri)
    }

    fun init(uri: Uri) {
        mCallbackType = queryCallback(uri)
        mNeedCallJs = !TextUtils.isEmpty(mCallbackType)
                      && (uri.scheme == "adorapp" || uri.scheme == "adorapp-deeplink" ||
                    LitbDomainEnum.values().any { it.pattern.let { result -> isHostOfDomain(uri.host, result) } })
        isInitializedHelper = true
    }

    private fun isHostOfDomain(host: String?, domain: String): Boolean {
        if (host.isNullOrEmpty() || domain.isEmpty()) return false
        val h = host.lowercase()
        // For example, host m.shop.com against the pattern ".shop.com" gives d = shop.com and
        // matches through the ".shop.com" suffix; notshop.com fails because the dot is required.
        val d = domain.lowercase().trimStart('.')
        if (d.isEmpty()) return false
        return h == d || h.endsWith(".$d")
    }

    fun needCallJavaScriptFun(): Boolean{
        // Only logs; it still returns the stored flag, which is false after a reset.
        if(!isInitializedHelper){
            LogUtils.e(TAG,"还未调用init方法！需要在解析url时调用init方法！！")
        }
        return mNeedCallJs
    }
}
