/*
 * Footer row for a list: onBind shows either a loading indicator or the "no more" text, never
 * both, and when isNewUi is set it also sets a background color matching that state.
 */
package com.zalleren.android.business.listing.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R

class BottomViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The inflated root is cast to FrameLayout, so the layout's root must be one; its width is
     * then forced to MATCH_PARENT.
     */
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.item_list_bottom, parent, false)
    ) {
        (view as FrameLayout).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * With isNewUi false the background is left alone, so a recycled row keeps whatever color an
     * earlier call set.
     */
    fun onBind(showLoading: Boolean,isNewUi:Boolean=false) {
        if (showLoading) {
            view.findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.tvNoMore).visibility = View.GONE
            if(isNewUi){
                view.setBackgroundColor(ContextCompat.getColor(view.context,R.color.white))
            }
        } else {
            view.findViewById<View>(R.id.loadingView).visibility = View.GONE
            view.findViewById<AppCompatTextView>(R.id.tvNoMore).visibility = View.VISIBLE
            if (isNewUi){
                view.setBackgroundColor(ContextCompat.getColor(view.context,R.color.color_F9F9F9))
            }
        }
    }
}
