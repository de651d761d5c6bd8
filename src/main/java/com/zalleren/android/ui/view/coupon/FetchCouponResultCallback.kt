/*
 * Handles a JSON coupon-list response by deserializing it into BaseResultEntity<CouponListInfo>
 * unless the wrapper is already destroyed. A "success" result either calls onNoCoupon or reveals
 * the coupon root, calls onShow, then passes converted coupons to the view. A null body or any
 * other result ends in wrapper.failure. A thrown exception goes to ViewLogHelpers.logAndFail along
 * with wrapper.failure.
 */
package com.zalleren.android.ui.view.coupon

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.telnedor.litbcore.utils.LogUtils
import com.facebook.ViewLogHelpers
import com.google.gson.reflect.TypeToken
import com.zalleren.android.R
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.HttpException
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbResponse
import com.zalleren.android.entity.coupon.CouponListInfo
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.android.ui.view.detailcouponview.CouponBean
import com.zalleren.util.GsonUtils
import org.json.JSONObject

/**
 * Parses the coupon list response and shows the coupons in [view],
 * or calls [onNoCoupon] when there is nothing to show.
 */
internal class FetchCouponResultCallback(
    private val wrapper: LitbRequestWrapper,
    private val onNoCoupon: () -> Unit,
    private val view: HomeCouponView,
    private val onShow: () -> Unit,
    private val onClickCoupon: () -> Unit
) : RequestResultCallback {

    override fun onResponse(result: JSONObject?) {
        // Once the wrapper reports destroyed, nothing runs: no view updates and no callbacks.
        if (wrapper.isDestroy()) {
            return
        }
        // A null body becomes a failure with code -1 and a generic message.
        if (result == null) {
            val errror = LitbError.wrap(
                ViewLogHelpers.loggedHttpException(-1, "An unknown error"),
                LitbResponse.error()
            )
            wrapper.failure.invoke(errror)
            return
        }
        try {
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
            // CouponListInfo rather than a raw map.
            val baseResult = GsonUtils.getGsonInstance().fromJson<BaseResultEntity<CouponListInfo>>(
                result.toString(),
                object : TypeToken<BaseResultEntity<CouponListInfo>>() {}.getType()
            )
            wrapper.chuckHttpLog(baseResult)
            if (TextUtils.equals(baseResult.result, "success")) {
                val model = baseResult.`info`
                val couponList = model?.couponList
                // Any of the three cases means nothing to show, so hasCoupon true with an empty
                // list still calls onNoCoupon.
                if (model == null || !model.hasCoupon || couponList.isNullOrEmpty()) {
                    onNoCoupon()
                    return
                }
                val rlCouponRoot = view.findViewById<RelativeLayout?>(R.id.rl_coupon_root)
                rlCouponRoot?.visibility = View.VISIBLE
                onShow()
                // Every coupon is converted with the same model-level received flag.
                val couponBeans = couponList.map {
                    CouponBean.converBean(it, model.received)
                }
                view.setData(ArrayList(couponBeans), onClickCoupon)
            } else {
                // A missing code or message falls back to -1 and a generic text.
                val code = baseResult.`code` ?: -1
                val errorMsg = baseResult.`errorMsg` ?: "An unknown error"
                val exception = HttpException(code, errorMsg)
                LogUtils.printException(exception)
                val error = LitbError.wrap(exception, LitbResponse.error())
                wrapper.failure.invoke(error)
            }
        } catch (e: Exception) {
            // Exceptions from setData land here too, because the view update also runs inside the
            // try.
            ViewLogHelpers.logAndFail(LitbError.Companion, e, LitbResponse.error(), wrapper.failure, e)
        }
    }
}
