/*
 * Single text row used as a section title. The constructor sets a default string resource, and
 * onBind replaces it with the given text.
 */
package com.zalleren.android.business.listing.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R

class SimilarTitleViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.common_text_12sp, parent, false)
    ) {
        view.findViewById<TextView>(R.id.textview).text =
            view.resources.getString(R.string.you_may_also_like)
    }

    /**
     * Overrides the constructor's default, so a holder that is never bound keeps that default.
     */
    fun onBind(text: String) {
        view.findViewById<TextView>(R.id.textview).text = text
    }
}
