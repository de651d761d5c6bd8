/*
 * Holds the inflated empty-favourites card; the secondary constructor inflates it against the
 * parent without attaching it.
 */
package com.zalleren.android.business.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R

class MineFavouriteEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view){
    constructor(viewGroup:ViewGroup):this(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_mine_favourite_empty, viewGroup, false))
}
