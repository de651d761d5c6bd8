/*
 * Shows review images in a horizontal strip, padding the first, last and middle cells differently.
 * clickBlock opens PictureReviewActivity for a tapped image, hands over the full review list
 * through ReviewInfoMediator, then sends a review click report. The report is tagged with whether
 * the adapter was created for a product page.
 */
package com.zalleren.android.business.product.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.review.picture.PictureReviewActivity
import com.zalleren.android.business.review.picture.ReviewInfoMediator
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductItemReviewEntity

class ProductReviewAdapter(imgList:MutableList<ProductItemReviewEntity.ItemReviewImg>, private val fromProduct: Boolean = true) :
    BaseQuickAdapter<ProductItemReviewEntity.ItemReviewImg, BaseViewHolder>(R.layout.item_product_review_image, data =imgList) {
    override fun convert(holder: BaseViewHolder, item: ProductItemReviewEntity.ItemReviewImg) {
        val ivReview = holder.getView<AppCompatImageView>(R.id.ivReview)
        val llReviewContainer = holder.getView<LinearLayout>(R.id.llReviewContainer)
        ivReview.loadBitmap(item.originalImageUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)

        // Branches are tried in order, so a single image (size 1, last index 0) gets the
        // first-cell padding of 12dp left and 6dp right.
        when(holder.layoutPosition) {
            0 -> {
                llReviewContainer.setPadding(getDp(12), 0, getDp(6), 0)
            }
            // The last index is read from the current data on each bind, so appending items
            // changes which cell gets the 12dp right padding only once it is rebound.
            data.size - 1 -> {
                llReviewContainer.setPadding(0, 0, getDp(12), 0)
            }
            else -> {
                llReviewContainer.setPadding(0, 0, getDp(6), 0)
            }
        }
    }

    /**
     * Uses the data and reviews passed in, not the adapter's own list, so the position must index
     * the passed data.
     */
    fun clickBlock(context: Context, position: Int, data:List<ProductItemReviewEntity.ItemReviewImg>, reviews:List<ProductItemReviewEntity.ItemReviewInfo>, productId : String = "") {
        val intent = Intent(context, PictureReviewActivity::class.java)

        // An out-of-range position sends an empty imgUrl instead of throwing.
        intent.putExtra("imgUrl", data.getOrNull(position)?.originalImageUrl ?: "")
        intent.putExtra("productId", productId)

        // The reviews go through ReviewInfoMediator rather than as intent extras, and are set
        // before the activity is started.
        ReviewInfoMediator.initList(reviews)

        context.startActivity(intent)
        // The event is sent after startActivity returns, so it is still sent whatever the opened
        // activity then does.
        ReportUtils.sendReportEvent(
            ReportUtils.createReviewClickEvent(fromProduct),
            ECtrLogAction.CLICK
        )
    }
}
