package com.zalleren.android.business.address.v2.selectFragment

import android.content.Context
import android.widget.FrameLayout
import com.zalleren.android.business.address.v2.AddressPresenter

/**
 * A page of the country / state / city / area picker. initView runs once the page is first
 * attached (after the subclass has inflated its views), so the list reads the presenter's
 * current selection.
 */
abstract class BaseAddressSelectView(context: Context, presenter: AddressPresenter) : FrameLayout(context) {

    private var initialized = false

    abstract fun initView()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!initialized) {
            initialized = true
            initView()
        }
    }
}
