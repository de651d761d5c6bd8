/*
 * Turns an order package into a tracking web page. startTrackActivity shows a loading dialog,
 * requests tracking-URL data for the package's order and package ids, and picks a URL from the
 * reply. startActivity then hides any progress bar and opens the tracking web view. Request
 * failures, and exceptions while formatting the URL, fall back to a URL built from the package's
 * shipped tracking number.
 */
package com.zalleren.android.business.order.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.api.LitbError
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.order.Order17TrackWebViewActivity
import com.zalleren.android.business.order.request.TrackUrlRequest
import com.zalleren.android.model.Order.OrderPackage
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.ui.activity.BaseActivity

class TrackUrlManager {

    /**
     * Passes the URL and the localized Tracking string as the "url" and "title" extras; a null url
     * is passed through unchanged.
     */
    internal fun startActivity(context: Context, url: String?){
        if (context is BaseActivity) {
            context.hideProgressBar()
        }
        val intent = Intent(context, Order17TrackWebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", context.resources?.getString(R.string.Tracking))
        context.startActivity(intent)

    }

    /**
     * Does nothing when activity is null; the loading dialog is shown only for BaseActivityV2, and
     * each callback hides it before navigating.
     */
    fun startTrackActivity(activity: Context?, orderPackage: OrderPackage) {
        if (activity != null) {
            if (activity is BaseActivityV2) {
                activity.showLoadingDialog()
            }
            TrackUrlRequest(RequestType.TYPE_NONE, object : RequestResultListener {
                override fun onSuccess(requestType: RequestType?, result: Any?) {
                    if (activity is BaseActivityV2) {
                        activity.hideLoadingDialog()
                    }
                    LogUtils.d("TrackUrlRequest  result =  $result")
                    // A success result of any other type only hides the dialog and opens nothing.
                    if (result is LogisticsTrackingUrlResponse) {
                        var url: String
                        try {
                            // Branch order is exclusive route first, then a non-empty slug
                            // formatted into appUrl, then appUrl formatted with the reply's
                            // tracking number, and otherwise the fallback. For example, appUrl
                            // "…?n=%s" with tracking number "AB1" gives "…?n=AB1".
                            if (result.exclusiveRoute) {
                                url = "https://track.zalleren.com/getLogistics?trackingNumber=${result?.tracking_number}&language=en&source=app"
                                startActivity(activity, url)
                            } else if (!TextUtils.isEmpty(result.slug17Track)){
                                url = String.format(result.appUrl, result?.slug17Track)
                                startActivity(activity, url)
                            }else if (!TextUtils.isEmpty(result.appUrl)) {
                                url = String.format(result.appUrl, result?.tracking_number)
                                startActivity(activity, url)
                            } else {
                                url = "http://www.17track.net/externalcall?nums=${orderPackage.shipped_package_info.tracking_number}&fc=0"
                                startActivity(activity, url)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            url = "http://www.17track.net/externalcall?nums=${orderPackage.shipped_package_info.tracking_number}&fc=0"
                            startActivity(activity, url)
                        }
                    }
                }

                // Both failure callbacks ignore their argument and open the fallback URL built
                // from the package's tracking number.
                override fun onFailure(requestType: RequestType?, result: Any?) {
                    if (activity is BaseActivityV2) {
                        activity.hideLoadingDialog()
                    }
                    val url = "http://www.17track.net/externalcall?nums=${orderPackage.shipped_package_info.tracking_number}&fc=0"
                    startActivity(activity, url)
                }

                override fun onFailure(litbError: LitbError?) {
                    if (activity is BaseActivityV2) {
                        activity.hideLoadingDialog()
                    }
                    val url = "http://www.17track.net/externalcall?nums=${orderPackage.shipped_package_info.tracking_number}&fc=0"
                    startActivity(activity, url)
                }
            }).get(orderPackage.order_id, orderPackage.package_id)
        }

    }
}
