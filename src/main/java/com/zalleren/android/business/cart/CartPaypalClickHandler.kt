/*
 * On a click, shows a loading dialog, starts the fragment's PayPal handling, and then passes the
 * clicked view to TrackHooker for tracing.
 */
package com.zalleren.android.business.cart

import android.view.View
import com.zalleren.android.common.track.TrackHooker

/**
 * 处理click事件，点击跳转至paypal结算
 */
internal class CartPaypalClickHandler(private val fragment: CartFragmentV2) :
    (View) -> Unit {
    override fun invoke(it: View) {
        fragment.showLoadingDialog()
        fragment.handlePaypal()
        TrackHooker.traceRootParam(it)
    }
}
