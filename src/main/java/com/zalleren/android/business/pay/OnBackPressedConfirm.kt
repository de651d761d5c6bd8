/*
 * Confirms leaving the payment screen. It hides the loading dialog, posts a checkout refresh event
 * on the default EventBus, and then finishes the activity.
 */
package com.zalleren.android.business.pay

import com.zalleren.android.model.BusEvent
import org.greenrobot.eventbus.EventBus

class OnBackPressedConfirm(private val activity: PaymentActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoadingDialog()
        EventBus.getDefault().post(BusEvent("BUSEVENT_MSG_REFRESH_CHECKOUT"))
        activity.finish()
    }
}
