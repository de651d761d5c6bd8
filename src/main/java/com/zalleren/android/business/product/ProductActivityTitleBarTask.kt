package com.zalleren.android.business.product

/**
 * Runs after the title bar menu was opened once on the first visit of a fresh install: the menu is
 * closed again.
 */
internal class ProductActivityTitleBarTask(private val activity: ProductActivity) : Runnable {
    override fun run() {
        if (!activity.isFinishing) activity.dismissMorePopup()
    }
}
