package com.zalleren.android.business.checkout

/** How a Google Pay payment at checkout ended. */
interface GooglePayCallBack {
    fun success()

    fun error()

    fun networkFail()
}
