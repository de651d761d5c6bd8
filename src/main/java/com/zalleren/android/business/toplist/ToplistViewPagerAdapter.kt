/*
 * Feeds a pager in which every page is a vertical RecyclerView showing one of two product lists
 * for the same aggregate entry. onCreateViewHolder wraps a full-size RecyclerView, and
 * onBindViewHolder gives it a HomeTopListAdapter configured from item, picWidth and pos.
 */
package com.zalleren.android.business.toplist

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R
import com.zalleren.android.business.home.adapter.HomeTopListAdapter
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.entity.home.AggEntity

class ToplistViewPagerAdapter(
        val item: AggEntity,
        val picWidth: Int,
        val item1: ArrayList<ProductItemEntity>?,
        val item2: ArrayList<ProductItemEntity>?,
        val pos: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always makes the item view a RecyclerView.
        val view = holder.itemView as RecyclerView
        // A new inner adapter and layout manager are built on every bind.
        val itemAdapter = HomeTopListAdapter()
        itemAdapter.ctrArea = "HomeRecommendType_${item.type}"
        itemAdapter.picWidth = picWidth
        itemAdapter.mRecommPos = pos
        // Without aggTitle1, the title falls back to the BestSeller string resource.
        itemAdapter.title = item.aggTitle1 ?: holder.itemView.context.getString(R.string.BestSeller)
        itemAdapter.subTitle = item.aggTitle2 ?: ""
        itemAdapter.ctrEntity = item.dtype
        view.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        // Pages alternate: even positions show item1 as page 1 and odd positions show item2 as
        // page 2, so position 5 shows item2.
        if (position % 2 == 0) {
            itemAdapter.items = item1
            itemAdapter.pageNo = 1
        } else {
            itemAdapter.items = item2
            itemAdapter.pageNo = 2
        }
        view.adapter = itemAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val recyclerView = RecyclerView(parent.context)
        recyclerView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT)
        return object : RecyclerView.ViewHolder(recyclerView) {}
    }

    /**
     * 为了无限循环，不采用列表大小
     */
    override fun getItemCount(): Int = Int.MAX_VALUE
}
