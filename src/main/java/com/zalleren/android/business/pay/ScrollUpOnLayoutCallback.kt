/*
 * Posts a layout runnable to the payment scroll view when the reported height passes half of
 * activity.sHeight. The bottom label size is refreshed on every call either way. The companion
 * helper smooth-scrolls 300 dp above the current scroll position.
 */
package com.zalleren.android.business.pay

import androidx.core.widget.NestedScrollView
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R

class ScrollUpOnLayoutCallback(private val activity: PaymentActivity) : (Int) -> Unit {

    override fun invoke(h: Int) {
        // Scroll up once the layout grows past half the screen height
        if (h > activity.sHeight / 2) {
            if (activity.findViewById<NestedScrollView>(R.id.paymentScrollView) != null) {
                activity.findViewById<NestedScrollView>(R.id.paymentScrollView)
                    .post(PaymentLayoutRunnable(activity, 0))
            }
        }
        // This runs outside the height check, so it runs even when no scroll is posted.
        activity.showBottomIdentificationLabelSize()
    }

    companion object {
        fun scrollUpByDp(activity: PaymentActivity) {
            // A missing scroll view gives a base of 0, and the safe call then skips the scroll.
            val scrollY = activity.findViewById<NestedScrollView>(R.id.paymentScrollView)?.scrollY ?: 0
            activity.findViewById<NestedScrollView>(R.id.paymentScrollView)?.smoothScrollTo(0, scrollY - 300.getDp())
        }
    }
}
