/*
 * Binds one ProductItemEntity to the first-ranked row of a top list. It sizes the image by its
 * aspect ratio and fills in the name, prices, hot score and subtitle. It wires AddCartListener to
 * the cart icon, FavOnCheckoutChangeListener to the favorite box, and a reporting click that opens
 * product detail. Because holders are reused, each bind resets state that a previous item may have
 * changed, such as the name line limit, the bottom label and the favorite listener. A null item
 * leaves the view unchanged.
 */
package com.zalleren.android.business.toplist

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.glide.loadImageCrop
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.extensions.setRadius
import kotlinx.android.synthetic.main.item_toplist_1.view.*

class No1ViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
    // Inflates item_toplist_1 without attaching it, since RecyclerView adds the view itself.
    constructor(parent: ViewGroup) : this(
            LayoutInflater.from(parent.context).inflate(R.layout.item_toplist_1, parent, false)
    )

    // The layout's original line limit, captured once so that each bind can restore it after a tag
    // has set it to 1.
    private val defaultNameMaxLines = itemView.tvName1.maxLines

    fun onBind(item: ProductItemEntity?,
               title: String?,
               activity: Activity?, isSquare: Boolean = true, subTitle: String, tempCheckedPos: MutableList<Int>) {
        item?.apply {
            itemView.findViewById<CardView>(R.id.cv1).visibility = View.VISIBLE
            var width = 120.dp
            var height = 120.dp
            // Width stays at 120dp, and height follows the image ratio, with a missing side read
            // as 1. For example, w=800 and h=400 give 400/800 × 120dp = 60dp. Equal sides, or both
            // sides null, keep the square size.
            if (mainImageInfo?.getW() != mainImageInfo?.getH()) {
                height = ((mainImageInfo?.getH() ?: 1) / (mainImageInfo?.getW()
                        ?: 1).toFloat() * width).toInt()
            }
            itemView.ivProduct1.apply {
                this.setRadius(4)
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = width
                    this.height = height
                }

            }
            Glide.with(itemView.context).load(this.mainImageInfo?.imgUrl).into(itemView.ivProduct1)
            itemView.tvName1.text = this.title?.textInfo?.content
            itemView.tv_title.text = title
            itemView.ivIcon1.loadImage(itemView.context, item.scoreIconUrl)
            itemView.tvPrice1.text = salePriceDesc
            // The original price is shown only when it differs from the sale price.
            if (originalPrice != salePrice) {
                itemView.tvOriginalPrice1.visibility = View.VISIBLE
                itemView.tvOriginalPrice1.text = originalPriceDesc
            } else {
                itemView.tvOriginalPrice1.visibility = View.GONE
            }
            itemView.tvHotValue1.text = hotScoreStr
            itemView.iv_addCart1.apply {
                // Position and id are re-tagged on every bind so the shared listener reads this
                // item's values, not those of a recycled row.
                setTag(R.id.position, layoutPosition)
                setTag(R.id.pid, productId)
                setOnClickListener(AddCartListener())
            }
            itemView.cb_favorite1.apply {
                // The listener is removed before setting isChecked, so restoring the state does
                // not fire a favorite add or remove request.
                setOnCheckedChangeListener(null)
                setTag(R.id.pid, productId ?: "")
                isChecked = isFavorite?:false
                setOnCheckedChangeListener(FavOnCheckoutChangeListener(activity, adapterPosition))
            }
            if(subTitle.isEmpty()){
                itemView.ll_desc.visibility = View.GONE
            }else {
                // Subtitles over 20 characters are cut. A 25-character subtitle shows its first 20
                // characters followed by "...".
                if(subTitle.length > 20){
                    itemView.tv_desc.text = subTitle.substring(0, 20) + "..."
                } else {
                    itemView.tv_desc.text = subTitle
                }
                itemView.ll_desc.visibility = View.VISIBLE
            }
            itemView.setOnClickListener(object : ReportOnClickListener() {
                override fun onClick(v: View?) {
                    super.onClick(v)
                    v?.context?.apply {
                        NativeJumper.jumpProductDetail(
                                this,
                                productId
                        )
                    }
                }
            })
            itemView.ivTop1.text = 1.toString()
            itemView.ivTop1.setBackgroundResource(R.drawable.gold)
            // Reset before the tag loop so a recycled row does not keep the previous item's
            // one-line name or label.
            itemView.tvName1?.maxLines = defaultNameMaxLines
            itemView.ivBottomOfNameLabel1?.visibility = View.GONE
            // Tags are checked in order. If several have displayPosition 6, each loads into the
            // same image view, so the last one stays visible.
            productTagsV2?.forEach { info ->
                // tag shown as an image below the product name
                if (info.displayPosition == 6) {
                    itemView.tvName1?.apply {
                        maxLines = 1
                    }
                    itemView.ivBottomOfNameLabel1?.apply {
                        visibility = View.VISIBLE
                        loadImageCrop(context, info.url)
                    }
                }
            }
        }
    }
}
