/*
 * Binds one product of a ranked list into a recycled row. It sizes and loads the product image,
 * fills the title, price, score icon and hot value, and wires up add-to-cart, the favorite toggle
 * and a click through to product detail. It also shows a rank badge and an optional label image
 * under the name. Because rows are reused, each bind first resets what an earlier item may have
 * changed before applying the new item.
 */
package com.zalleren.android.business.toplist

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.glide.loadImageCrop
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.extensions.setRadius
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.ui.widget.LitbIconView

class NormalViewHolder(val view:View):RecyclerView.ViewHolder(view) {

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
     */
    constructor(parent:ViewGroup):this(LayoutInflater.from(parent.context).inflate(R.layout.item_toplist, parent, false))

    /**
     * Read once at construction so each bind can restore the layout's own value after an earlier
     * item forced the name to one line.
     */
    private val defaultNameMaxLines = view.findViewById<TextView>(R.id.tvName).maxLines

    /**
     * A null item leaves every view as the previous bind left it.
     */
    fun onBind(item: ProductItemEntity?, activity: Activity?,isSquare:Boolean= true) {
        item?.let {
            var w: Int = 120.getDp()
            var h: Int = 120.getDp()
            // Width is fixed at 120dp; only a non-square image changes the height, scaled by
            // height over width. For example, a 400x600 image gives 600/400*120dp, or 180dp.
            if (item.mainImageInfo?.getW() != item.mainImageInfo?.getH()){
                h = ((item.mainImageInfo?.getH()?.toFloat() ?: 1f)/(item.mainImageInfo?.getW() ?: 1)*w).toInt()
            }

            view.findViewById<AppCompatImageView>(R.id.ivProduct).let {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = w
                layoutParams.height = h
                it.layoutParams = layoutParams
                it.setRadius(4)
                Glide.with(itemView.context).load(item.mainImageInfo?.imgUrl).into(itemView.findViewById(R.id.ivProduct))
            }
            view.findViewById<TextView>(R.id.tvName).text = item.title?.textInfo?.content

            view.findViewById<AppCompatImageView>(R.id.ivIcon)
                .loadImage(view.context, item.scoreIconUrl)
            view.findViewById<TextView>(R.id.tvPrice).text = item.salePriceDesc
            view.findViewById<TextView>(R.id.tvHotValue).text = item.hotScoreStr

            view.findViewById<LitbIconView>(R.id.iv_addCart)
                .apply {
                    // The listener reads the position and product id back from these tags on the
                    // clicked view.
                    setTag(R.id.position,layoutPosition)
                    setTag(R.id.pid, item.productId)
                    setOnClickListener(AddCartListener())
                }
            view.findViewById<AppCompatCheckBox>(R.id.cb_favorite)
                .apply {
                    /**因为布局存在复用的可能性，所以在onBind方法里面必须进行setOnCheckedChangeListener为null，然后再添加对应的设置监听，否则可能会出现会执行两次回调**/
                    setOnCheckedChangeListener(null)
                    setTag(R.id.pid, item.productId?:"")
                    isChecked = item.isFavorite ?: false
                    // The position is captured now, so the listener sees the row's index as of
                    // this bind.
                    setOnCheckedChangeListener(FavOnCheckoutChangeListener(activity, adapterPosition))
                }

            view.setOnClickListener(object : ReportOnClickListener() {
                override fun onClick(v: View?) {
                    super.onClick(v)
                    NativeJumper.jumpProductDetail(view.context, item.productId ?: "")
                }
            })

            // Rank text is one-based, so adapter index 0 shows "1".
            view.findViewById<TextView>(R.id.ivTop).text = (adapterPosition + 1).toString()
            // Reset before the tag loop, which may lower it to 1 for this item.
            view.findViewById<TextView>(R.id.tvName)?.maxLines = defaultNameMaxLines
            view.findViewById<ImageView>(R.id.ivBottomOfNameLabel)?.visibility = View.GONE
            // Each tag overwrites the label's visibility, so the last tag decides it. Any tag at
            // display position 6 leaves maxLines at 1 even if a later tag hides the label.
            item.productTagsV2?.forEach {
                if (it.displayPosition == 6) {
                    view.findViewById<TextView>(R.id.tvName)?.maxLines = 1
                    view.findViewById<ImageView>(R.id.ivBottomOfNameLabel)?.let { iv ->
                        iv.visibility = View.VISIBLE
                        iv.loadImageCrop(iv.context, it.url)
                    }
                } else {
                    view.findViewById<ImageView>(R.id.ivBottomOfNameLabel)?.let { iv ->
                        iv.visibility = View.GONE
                    }
                }
            }
            // The struck-through original price appears only when it differs from the sale price.
            if (item.originalPrice != item.salePrice) {
                itemView.findViewById<HorizontalLineTextView>(R.id.tvOriginalPrice).run {
                        visibility = View.VISIBLE
                        text = item.originalPriceDesc
                    }
            } else {
                itemView.findViewById<HorizontalLineTextView>(R.id.tvOriginalPrice).visibility =
                    View.GONE
            }
            view.findViewById<TextView>(R.id.ivTop).apply {
                visibility = View.VISIBLE
                // Index 0 keeps whatever background the view already has, 1 gets silver, 2 copper,
                // 3 to 19 the medal, and 20 or more hides the badge.
                when (adapterPosition) {
                    1 -> setBackgroundResource(R.drawable.silver)
                    2 -> setBackgroundResource(R.drawable.copper)
                    in 3..19 -> setBackgroundResource(R.drawable.medal)
                    else -> visibility = View.GONE
                }
            }
        }
    }
}
