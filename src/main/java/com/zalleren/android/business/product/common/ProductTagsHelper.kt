/*
 * Applies product tag data to list views. handleProductTags hides every label image, then uses
 * Glide to load the URL of each tag into the view at that tag's display position.
 * handleNewUserPriceView turns a price text red when a new-user tag is present and restores the
 * earlier color when none is. A weak map keyed by TextView remembers the red list it set and the
 * color that list replaced, so a recycled view goes back to its own color.
 */
package com.zalleren.android.business.product.common

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.zalleren.android.R
import com.zalleren.android.business.productitem.NewProductTagInfo
import java.util.WeakHashMap

/**
 *
 * @Description: 产品标签显示相关的管理类
 */
object ProductTagsHelper {
    /**
     * Weak keys let discarded views be collected; each value pairs the red list with the color it
     * replaced.
     */
    private val priceDefaultColors = WeakHashMap<TextView, Pair<ColorStateList, Int>>()

    private fun showLabel(imageView: ImageView, url: String) {
        // An empty URL leaves the view as it was, which is GONE after handleProductTags.
        if (!TextUtils.isEmpty(url)) {
            imageView.visibility = View.VISIBLE
            Glide.with(imageView)
                .asBitmap()
                .load(url)
                .into(imageView)
        }
    }

    fun handleNewUserPriceView(tvPrice: TextView?, tagList: List<NewProductTagInfo>?) {
        tvPrice?.let {
            // The view's color, unless it still shows the red set below on an earlier bind: then the
            // color that red replaced, so a recycled view does not keep the red.
            val defaultTextColor = priceDefaultColors[it]?.takeIf { red -> it.textColors === red.first }?.second
                ?: it.currentTextColor
            val hasNewUserDiscount = tagList?.firstOrNull {
                // Matches on the "NEW_USER" intro text, not the numeric type 25.
                it.type == ProductDiscountEnum.NEW_USER_DISCOUNT.intro
            }

            if (hasNewUserDiscount != null) {
                // 开启新用户折扣
                val red = ColorStateList(arrayOf(intArrayOf()), intArrayOf(ContextCompat.getColor(tvPrice.context, R.color.red)))
                tvPrice.setTextColor(red)
                priceDefaultColors[it] = red to defaultTextColor
            } else {
                // 未开启新用户折扣
                tvPrice.setTextColor(defaultTextColor)
            }
        }
    }

    /**
     * 处理商品的产品标签
     */
    fun handleProductTags(
        viewMap: Map<Int, ImageView?>,
        tagList: List<NewProductTagInfo>?
    ) {
        // Everything is hidden first, so labels from an earlier bind do not stay visible.
        viewMap.values.forEach {
            it?.visibility = View.GONE
        }

        tagList?.forEach { tag ->
            tag.url?.let {
                if (!it.isNullOrBlank()) {
                    // Positions with no entry or a null view are ignored; when two tags share a
                    // position, both load into the same view.
                    viewMap[tag.displayPosition]?.let { view ->
                        showLabel(view, it)
                    }
                }
            }

        }
    }
}
