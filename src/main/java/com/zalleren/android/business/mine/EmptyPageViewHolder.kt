/*
 * Holds the row shown for an empty favourites page; its ViewGroup constructor inflates
 * item_fav_empty_page into the parent without attaching it.
 */
package com.zalleren.android.business.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R

class EmptyPageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_fav_empty_page, viewGroup, false)
    )
}
