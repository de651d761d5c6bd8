/*
 * Shows placeholder rows in a RecyclerView while its real content loads. It reports a fixed number
 * of items, all of one view type, and inflates each from a grid or a list skeleton layout chosen
 * by isGrid. Each view's shimmer animation is set up and started when it is created. Binding only
 * sets margins, and only in grid mode. isGrid is read both when holders are created and when they
 * are bound, so it must be set before the adapter is attached; SkeletonView.show() sets it first.
 */
package com.velsatia.uimodel.skeleton

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.velsatia.uimodel.R

import io.supercharge.shimmerlayout.ShimmerLayout

class SkeletonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Number of placeholder rows reported by getItemCount; every row looks the same, so position
     * only affects margins.
     */
    var mItemCount = 10
    var isGrid = true

    companion object {
        private const val ITEM = 1
    }

    override fun getItemCount(): Int {
        return mItemCount
    }

    /**
     * There is only one view type, so every holder is an ItemViewHolder and the cast in
     * onBindViewHolder always holds.
     */
    override fun getItemViewType(position: Int): Int {
        return ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).onBind(isGrid, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return if(isGrid){
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.layout_skeleton, parent, false)
            // The shimmer is started here at creation rather than in onBind, so a recycled holder
            // keeps its running animation.
            view.findViewById<ShimmerLayout>(R.id.shimmer_view).setShimmerAngle(30)
            view.findViewById<ShimmerLayout>(R.id.shimmer_view).setShimmerColor(Color.argb(178, 255, 255, 255))
            view.findViewById<ShimmerLayout>(R.id.shimmer_view).setShimmerAnimationDuration(1500)
            view.findViewById<ShimmerLayout>(R.id.shimmer_view).startShimmerAnimation()
            val layoutParams: ViewGroup.LayoutParams = view.findViewById<ImageView>(R.id.iconView).layoutParams
            // Layout param sizes are in pixels, so the icon gets the same pixel size on every
            // screen density.
            layoutParams.width = 540
            layoutParams.height = 540
            view.findViewById<ImageView>(R.id.iconView).layoutParams = layoutParams
            ItemViewHolder(view)
        }
        else{
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.layout_skeleton_list, parent, false)
            view.findViewById<ShimmerLayout>(R.id.shimmer_view).setShimmerAngle(30)
            view.findViewById<ShimmerLayout>(R.id.shimmer_view).setShimmerColor(Color.argb(178, 255, 255, 255))
            view.findViewById<ShimmerLayout>(R.id.shimmer_view).setShimmerAnimationDuration(1500)
            view.findViewById<ShimmerLayout>(R.id.shimmer_view).startShimmerAnimation()
            ItemViewHolder(view)
        }
    }

    class ItemViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        // Two-column grid: wider outer margin on each side, extra top margin on the first row
        private fun setMargin(context: Context, layoutParams: RecyclerView.LayoutParams, position: Int) {
            // Worked example: position 4 is even and gets left 36 and right 12; position 1 is odd
            // and gets left 12 and right 36.
            when {
                position % 2 == 0 -> {
                    layoutParams.setMargins(36, 12, 12, 12)
                }
                position % 2 == 1 -> {
                    layoutParams.setMargins(12, 12, 36, 12)
                }
            }
            // This runs after the when, so it keeps the side margins just chosen and only raises
            // the top margin from 12 to 24 for the first row.
            if(position == 0 || position == 1){
                layoutParams.setMargins(layoutParams.leftMargin, 24, layoutParams.rightMargin, layoutParams.bottomMargin)
            }
        }

        fun onBind(isGrid: Boolean, position: Int){
            if(isGrid){
                setMargin(view.context,view.layoutParams as RecyclerView.LayoutParams, position)
            }
        }
    }
}
