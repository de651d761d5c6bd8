/*
 * Opens a tapped link in the in-app web activity only when its URL starts with "http". Null spans
 * are ignored.
 */
package com.zalleren.android.business.order.v2

import android.text.style.URLSpan

class SpanLinkClickHandler(private val context: OrderDetailActivityV2) : (URLSpan?) -> Unit {
    override fun invoke(it: URLSpan?) {
        val url = it?.url.orEmpty()
        if (url.startsWith("http")) {
            context.presenter.startWebActivity(url)
        }
    }
}
