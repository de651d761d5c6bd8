/*
 * Binds each product image into a card in a list. The card can be forced to a square ratio and
 * gets even side margins, with wider outer margins at both ends of the list. The image is loaded
 * center-cropped with a small-logo placeholder.
 */
package com.zalleren.android.business.product.quick

import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductItemEntity

/**
 * isSquare is mutable but is read only during binding, so a change reaches only items bound
 * afterwards.
 */
class ProductMainImgRvAdapter(var isSquare: Boolean = false,layoutId: Int = R.layout.item_main_img_of_quick_cart_layout) : BaseQuickAdapter<ProductItemEntity.ProductItemImage, BaseViewHolder>(layoutId) {


    override fun convert(holder: BaseViewHolder, item: ProductItemEntity.ProductItemImage) {
        val cv = holder.getViewOrNull<CardView>(R.id.cv_main_img)
        cv?.let {
            val layoutParams = it.layoutParams
            // The ratio takes effect only when the card sits in a ConstraintLayout; any other
            // parent keeps the layout's own sizing.
            if (isSquare && layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.dimensionRatio = "1:1"
            }
            if(layoutParams is ViewGroup.MarginLayoutParams){
                // Both sides are reset on every bind so a recycled holder that was first or last
                // drops its 12dp edge; neighbours end up 4.5 + 4.5 = 9dp apart.
                layoutParams.marginStart = 4.5.getDp()
                layoutParams.marginEnd = 4.5.getDp()
                // With a single item, position 0 matches only the first branch, so its end margin
                // stays 4.5dp.
                when(holder.absoluteAdapterPosition){
                    0 -> {
                        layoutParams.marginStart = 12.getDp()
                    }
                    data.size - 1 -> {
                        layoutParams.marginEnd = 12.getDp()
                    }
                }
            }
        }

        holder.getViewOrNull<ImageView>(R.id.iv_main_img).loadBitmap(item.imgUrl,EImagePlaceholder.SMALL_LOGO_PH,st = ImageView.ScaleType.CENTER_CROP)

    }
}
