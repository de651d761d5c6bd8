/*
 * Holds a banner row as a RecyclerView holder, taking its view from the caller instead of
 * inflating one.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.business.order.bean.BannerInfo

class ListBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun onBind(bannerInfo: BannerInfo?) {
    }
}
