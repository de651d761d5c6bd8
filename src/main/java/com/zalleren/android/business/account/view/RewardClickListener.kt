package com.zalleren.android.business.account.view

import android.view.View
import app.text.PathStringHelpers
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.common.track.TrackHooker

object RewardClickListener : Function1<View, Unit> {
    override fun invoke(v: View) {
        LitbRouter.navigation(
            PathStringHelpers.newBuilderFrom("https://")
                .append(WebUrlManager.getRewardUrl()).toString()
        )

        // Coupon taps send "2" through this same report call; this listener sends "3".
        ReportUtils.sendReportEvent(
            ReportUtils.createMyAccountEvent("3"),
            ECtrLogAction.CLICK
        )

        TrackHooker.traceRootParam(v)
    }
}
