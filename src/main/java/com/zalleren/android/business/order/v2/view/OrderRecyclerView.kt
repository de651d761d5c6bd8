package com.zalleren.android.business.order.v2.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The order list's RecyclerView (fragment_all_order's rv_root); the fragment sets its layout
 * manager, adapter and scroll listener.
 */
class OrderRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
