/*
 * Wraps the item_empty_order layout as a RecyclerView row.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R

class ListEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches row views itself.
     * Passing the parent still gives the view its layout params.
     */
    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_empty_order, viewGroup, false)
    )

    fun onBind(continueShoppingClick: () -> Unit) {

    }
}
