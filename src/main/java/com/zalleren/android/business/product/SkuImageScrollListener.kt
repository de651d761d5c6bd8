/*
 * Function object that smooth-scrolls the held RecyclerView to the position it is invoked with.
 */
package com.zalleren.android.business.product

import androidx.recyclerview.widget.RecyclerView

internal class SkuImageScrollListener(private val rv: RecyclerView) : (Int) -> Unit {
    override fun invoke(position: Int) {
        rv.smoothScrollToPosition(position)
    }
}
