/*
 * A RecyclerView holder for the recommendation title row. The ViewGroup constructor inflates
 * item_recommend_title into the parent without attaching it.
 */
package com.zalleren.android.business.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R

class MineRecommendTitleViewHolder :RecyclerView.ViewHolder{
    constructor(view: View)  : super(view)
    constructor(viewGroup: ViewGroup)  : this(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_recommend_title,viewGroup,false))

}
