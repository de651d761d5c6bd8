/*
 * Shows a section title as one RecyclerView row, inflated from view_recommend_title.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R

class ListTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.view_recommend_title, viewGroup, false)
    )

    /**
     * The cast assumes the layout's root is a TextView; otherwise binding throws
     * ClassCastException.
     */
    fun onBind(title: String) {
        (itemView as TextView).text = title
    }
}
