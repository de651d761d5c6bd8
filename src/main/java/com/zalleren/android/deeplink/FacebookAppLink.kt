/*
 * Fetches Facebook deferred app-link data once fetchAppLink is called, and routes the result
 * through onAppLinkData. A first-launch flag, stored with FileUtil and true when nothing is saved,
 * chooses the branch. On the first launch the flag is cleared and the data goes to ad-parameter
 * collection. On later launches only a present target URI is reported at once. In both cases a
 * non-empty target URI is then opened as a Facebook deep link.
 */
package com.zalleren.android.deeplink

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import com.facebook.applinks.AppLinkData
import com.zalleren.android.analytics.adslog.AdsLogService
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil

object FacebookAppLink {

    private const val IS_FIRST_LAUNCH_BY_FB = "isFirstLaunchByFB"

    /**
     * Read once, when the object is first initialized, so the stored value is loaded before any
     * callback uses it.
     */
    private var isFirstLaunchByFB = FileUtil.loadBoolean(IS_FIRST_LAUNCH_BY_FB, true)

    private fun onAppLinkData(appLinkData: AppLinkData?) {
        if (isFirstLaunchByFB) {
            // The flag is cleared before collecting, so any later callback in this process takes
            // the reporting branch.
            restoreStatus()
            AdsLogService.collectFacebookAdParams(appLinkData)
        } else {
            appLinkData?.targetUri?.let {
                AdsLogService.reportAtOnce(it.toString(), null, true)
            }
        }
        if (appLinkData != null) {
            val uri = appLinkData.targetUri
            Log.d("FacebookSdk AppLinkData", "appLinkData = $appLinkData")
            if (uri != null && !TextUtils.isEmpty(uri.toString())) {
                Log.d("FacebookSdk AppLinkData", "uri = $uri")
                openFBDeeplink(uri)
            }
        } else {
            Log.d("FacebookSdk AppLinkData", "appLinkData = null")
        }
    }

    private fun openFBDeeplink(it: Uri) {
        val uri = it.toString()
        AppUtil.jumpDeepLinkForFacebook(uri)
    }

    private fun restoreStatus() {
        isFirstLaunchByFB = false
        FileUtil.saveBoolean(IS_FIRST_LAUNCH_BY_FB, false)
    }

    @SuppressLint("LogNotTimber")
    fun fetchAppLink(activity: Activity) {
        // The handler may receive null data, which onAppLinkData logs and otherwise ignores apart
        // from the first-launch bookkeeping.
        AppLinkData.fetchDeferredAppLinkData(
            activity,
            Constants.FACEBOOK_ID,
            AppLinkData.CompletionHandler {
                onAppLinkData(it)
            }
        )
    }
}
