package com.zalleren.android.business.home.adapter

import android.view.View
import com.zalleren.android.ui.widget.xlistview.LightningCountingView

/** The countdown of a 1-big-2-small flash block: the timer goes away once the sale has ended. */
internal class Flash1B2SCountdownListener(
  private val tvTimer: LightningCountingView
) : (Boolean) -> Unit {
  override fun invoke(isCounting: Boolean) {
    if (!isCounting) {
      tvTimer.visibility = View.GONE
    }
  }
}
