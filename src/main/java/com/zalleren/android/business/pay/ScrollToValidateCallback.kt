/*
 * Scrolls the payment screen toward a target offset. Each call posts a validation runnable to the
 * payment scroll view, and the companion helper smooth-scrolls so the target sits just below the
 * title bar.
 */
package com.zalleren.android.business.pay

import androidx.core.widget.NestedScrollView
import com.zalleren.android.R

class ScrollToValidateCallback(private val activity: PaymentActivity) : (Int) -> Unit {

    override fun invoke(target: Int) {
        // Posting defers the runnable to the view's message queue. Nothing happens if the scroll
        // view is absent.
        if (activity.findViewById<NestedScrollView>(R.id.paymentScrollView) != null) {
            activity.findViewById<NestedScrollView>(R.id.paymentScrollView)
                .post(PaymentValidateRunnable(target, activity))
        }
    }

    companion object {
        fun scrollToOffsetBelowTitleBar(target: Int, activity: PaymentActivity) {
            // The result is clamped at zero. With a 150 px title bar, target 100 scrolls to 0 and
            // target 400 scrolls to 250.
            val scrollTo = (target - activity.titleBar.height).let { if (it > 0) it else 0 }
            val scrollView = activity.findViewById<NestedScrollView>(R.id.paymentScrollView)
            scrollView?.smoothScrollTo(0, scrollTo)
        }
    }
}
