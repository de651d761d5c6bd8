package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Inner list of a [NestedParentRecyclerView] page: it scrolls once the parent has stuck its tabs
 * to the top.
 */
class NestedChildRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        isNestedScrollingEnabled = true
    }
}
