/*
 * Sends show and click reports for the home popup ad. Both are built by ReportUtils.createAdPopup
 * from the same mp and stringified id and differ only in the ECtrLogAction.
 */
package com.zalleren.android.business.home

import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction

object HomeTrackHelper {
    //首页弹窗广告打底事件
    fun popupDialogShow(id: Int, mp: String) = ReportUtils.sendReportEvent(
        ReportUtils.createAdPopup(mp, id.toString()),
        ECtrLogAction.SHOW
    )

    //首页弹窗广告点击事件
    fun popupDialogClick(id: Int, mp: String) = ReportUtils.sendReportEvent(
        ReportUtils.createAdPopup(mp, id.toString()),
        ECtrLogAction.CLICK
    )
}
