/*
 * Binds related-category rows with a title, a center-cropped image with a box placeholder, and a
 * click that opens the category's product list and then records a recommendation trace. The
 * companion function repeats that same click path for callers that handle clicks outside the row's
 * own listener. It takes the adapter only for its context.
 */
package com.zalleren.android.business.product.adapter

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.product.ProductRelatedCategoryInfo

class RelatedCategoryAdapter(list: MutableList<ProductRelatedCategoryInfo>) :
    BaseQuickAdapter<ProductRelatedCategoryInfo, BaseViewHolder>(
        R.layout.item_releate_category,
        list
    ) {
    override fun convert(holder: BaseViewHolder, item: ProductRelatedCategoryInfo) {
        // A null name sets empty text, so a recycled row doesn't keep the previous title.
        holder.setText(R.id.tvCategoryTitle, item.categoriesName ?: "")
        val imageView: AppCompatImageView = holder.getView(R.id.ivCategoryItem)
        imageView.loadBitmap(
            item.categoriesImg,
            EImagePlaceholder.BOX_LOGO_PH,
            ImageView.ScaleType.CENTER_CROP
        )
        // The listener is replaced on every bind so that it captures this row's item and not one
        // from an earlier bind of the same holder.
        holder.itemView.setOnClickListener { view ->
            ProductListActivity.openCategoryActivity(
                item.categoriesId,
                context,
                item.categoriesName
            )

            // Tracking runs after the navigation call and uses the clicked view's context.
            TrackHooker.traceRecommendParam(view.context)
        }
    }

    companion object {
        /** ItemClickDispatcher's case 20: a related category opens its product list, as the row's click does. */
        @JvmStatic
        fun onCategoryClick(item: ProductRelatedCategoryInfo, adapter: RelatedCategoryAdapter, view: View) {
            // The context comes from the passed adapter, because this function has no instance of
            // its own.
            ProductListActivity.openCategoryActivity(
                item.categoriesId,
                adapter.context,
                item.categoriesName
            )
            TrackHooker.traceRecommendParam(view.context)
        }
    }
}
