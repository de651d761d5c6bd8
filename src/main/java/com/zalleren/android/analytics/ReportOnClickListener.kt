package com.zalleren.android.analytics

import android.view.View
import com.zalleren.android.R
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction

/**
 * A click listener that reports the click event the view carries ([setCtrClickEvent]); subclasses
 * call super.onClick and then do the click's work.
 */
open class ReportOnClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        (v?.getTag(R.id.clickTag) as? CTRLogBean)?.let {
            ReportUtils.sendReportEvent(it, ECtrLogAction.CLICK)
        }
    }
}
