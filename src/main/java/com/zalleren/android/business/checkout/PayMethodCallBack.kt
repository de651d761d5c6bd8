package com.zalleren.android.business.checkout

/** Result of a pay method's own authorisation step (Klarna, Google Pay token) at checkout. */
interface PayMethodCallBack {
    fun success(paymentMethodCategory: String?)

    fun cancel()

    fun error(error: String?)
}
