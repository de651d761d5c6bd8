/*
 * Lists flash-sale categories, each with a name and an icon, and marks the category at
 * selectPosition with red text and its hover icon. All cells share one GlideImageLoader built on
 * the application context, with a placeholder drawable. bindSelectPosition changes the selection
 * and redraws the whole list.
 */
package com.zalleren.android.business.flash

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.zalleren.android.R
import com.zalleren.android.entity.flash.FlashDealItemEntity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.GlideImageLoader
import com.ixtano.app.widget.rv.AbstractRvAdapter
import com.ixtano.app.widget.rv.ItemViewHolder

class FlashSessionCategoryAdapter : AbstractRvAdapter<FlashDealItemEntity.FlashDealCategoryEntity>() {

    /**
     * This is public, so assigning it directly does not redraw the list; bindSelectPosition does.
     */
    var selectPosition = 0

    private var mImageLoader: GlideImageLoader = GlideImageLoader(
        AppUtil.getAppContext(),
        R.drawable.cateloading
    )

    fun bindSelectPosition(position: Int) {
        this.selectPosition = position
        notifyDataSetChanged()
    }


    override fun getItemLayoutId(viewType: Int) = R.layout.item_flash_deal_session_category

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataList[position] as FlashDealItemEntity.FlashDealCategoryEntity
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvCategoryDesc).text =
            item.flashSaleCateName
        // The branch below loads again into the same image view, so the image finally shown comes
        // from that branch: hoverIcon when selected, icon otherwise.
        mImageLoader.loadImage(
            item.icon,
            holder.itemView.findViewById<AppCompatImageView>(R.id.ivCategory),
            true
        )
        // Text colour and image are set in both branches because recycled holders would otherwise
        // keep the previous cell's selected look.
        if (position == selectPosition) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvCategoryDesc).setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_e33124
                )
            )
            mImageLoader.loadImage(
                item.hoverIcon,
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivCategory)
            )
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvCategoryDesc).setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_333333
                )
            )
            mImageLoader.loadImage(
                item.icon,
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivCategory)
            )
        }
    }
}
