package com.zalleren.android.model

import android.content.Context
import com.zalleren.android.R

/**
 * Holds a coupon reward result: success means status 4, and showErrorTips returns the ran-out
 * message for any other status, including null, otherwise an empty string.
 */
data class AdvertisementCouponRewardsEntity(
    var campaginType: Int? = null,
    // 4 表示成功
    var status: Int? = null
) {
    val success: Boolean
        get() = status == 4

    fun showErrorTips(context: Context): String {
        return when {
            !success -> context.getString(R.string.this_coupon_has_been_ran_out)
            else -> ""
        }
    }
}
