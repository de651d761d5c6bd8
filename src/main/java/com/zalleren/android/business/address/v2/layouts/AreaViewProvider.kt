/*
 * Creates a new hidden TitleEditTextView with the given layout's context on each invoke.
 */
package com.zalleren.android.business.address.v2.layouts

import android.view.View

internal class AreaViewProvider(private val layout: AddAddressLayout) : () -> TitleEditTextView {
    override fun invoke(): TitleEditTextView = TitleEditTextView(layout.context).apply {
        visibility = View.GONE
    }
}
