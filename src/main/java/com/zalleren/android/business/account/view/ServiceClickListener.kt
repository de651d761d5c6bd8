/*
 * Wraps the click on a service entry. It runs the supplied action first, then sends a click report
 * built by createMyAccount2Event from the given entity code, and finally traces the tapped view.
 */
package com.zalleren.android.business.account.view

import android.view.View
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.common.track.TrackHooker

class ServiceClickListener(
    private val onClickAction: () -> Unit,
    private val entityCode: String
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        onClickAction.invoke()
        ReportUtils.sendReportEvent(
            ReportUtils.createMyAccount2Event(entityCode), ECtrLogAction.CLICK
        )
        TrackHooker.traceRootParam(v)
    }
}
