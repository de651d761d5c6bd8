package com.zalleren.android.extensions

import android.view.View

/**
 * Tells a repeated click from a real one: a click on the same view within [INTERVAL] ms of the
 * last one is invalid.
 */
object AntiShakeUtils {

    private const val INTERVAL = 1000L

    private var lastClickViewId = View.NO_ID
    private var lastClickTime = 0L

    @JvmStatic
    fun isInvalidClick(view: View?): Boolean {
        val now = System.currentTimeMillis()
        val id = view?.id ?: View.NO_ID
        val invalid = id == lastClickViewId && now - lastClickTime < INTERVAL
        lastClickViewId = id
        lastClickTime = now
        return invalid
    }
}
