package com.zalleren.android.base.impl

/**
 * A screen that shows a loading dialog while it waits.
 */
interface IUiView {
    fun showLoadingDialog()

    fun hideLoadingDialog()
}
