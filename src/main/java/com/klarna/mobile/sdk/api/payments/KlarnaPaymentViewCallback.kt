/*
 * Has one method for the result of each payment action, plus one for errors. Each method receives
 * the KlarnaPaymentView it concerns, so one callback can serve several views.
 */
package com.klarna.mobile.sdk.api.payments

/**
 * The merchant's callback for the results of a [KlarnaPaymentView]'s actions.
 */
interface KlarnaPaymentViewCallback {

    fun onInitialized(view: KlarnaPaymentView)

    fun onLoaded(view: KlarnaPaymentView)

    fun onLoadPaymentReview(view: KlarnaPaymentView, showForm: Boolean)

    /**
     * authToken and finalizedRequired are nullable, so a result may lack either one.
     */
    fun onAuthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizedRequired: Boolean?)

    fun onReauthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?)

    fun onFinalized(view: KlarnaPaymentView, approved: Boolean, authToken: String?)

    fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError)
}
