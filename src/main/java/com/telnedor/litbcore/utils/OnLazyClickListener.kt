package com.telnedor.litbcore.utils

import android.view.View

/** A click listener that drops clicks coming within [INTERVAL] ms of the last one it passed on. */
interface OnLazyClickListener : View.OnClickListener {

    fun onLazyClick(v: View)

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= INTERVAL) {
            lastClickTime = now
            onLazyClick(v)
        }
    }

    companion object {
        const val INTERVAL = 500L
        private var lastClickTime = 0L
    }
}
