/*
 * Routes a banner view's click to NewUserBannerRequest: variant 0 calls onPrimaryClick, any other
 * value calls onSecondaryClick, both with the shared bannerRef and activity.
 */
package com.zalleren.android.business.listing

import android.view.View
import kotlin.jvm.internal.Ref

class NewUserBannerClickListener(
    val bannerRef: Ref.ObjectRef<*>,
    val activity: ProductListActivity,
    val variant: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (variant) {
            0 -> NewUserBannerRequest.onPrimaryClick(bannerRef, activity, v)
            else -> NewUserBannerRequest.onSecondaryClick(bannerRef, activity, v)
        }
    }
}
