package com.zalleren.android.business.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.LayoutModule

/**
 * One image of an evenly banner row (HomeAdapter.bindEvenlyBanner): the blocks share the row's
 * width evenly, a tap opens the block's link and reports the row's tracking ids.
 */
object HomeAdapterEvenlyImageRunnable {

    @JvmStatic
    fun createItem(
        adapter: HomeAdapter,
        index: Int,
        ctrIds: String,
        areaName: String,
        ctrEntity: String?,
        products: List<ProductItemEntity>?,
        block: LayoutModule,
        gridSum: Int
    ): View {
        val imageView = AppCompatImageView(adapter.context)
        imageView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
        // gridSum is the last block index: one image gets the big logo, two the small, more the box.
        val placeholder = when (gridSum) {
            0 -> EImagePlaceholder.BIG_LOGO_PH
            1 -> EImagePlaceholder.SMALL_LOGO_PH
            else -> EImagePlaceholder.BOX_LOGO_PH
        }
        imageView.loadBitmap(block.imgUrl, placeholder, ImageView.ScaleType.CENTER_CROP)
        imageView.setCtrClickEvent(
            ReportUtils.createAggsClickEvent(areaName, ctrEntity, (index + 1).toString(), ctrIds, block.categoryId)
        )
        with(adapter) {
            imageView.setOnClickListener { it.itemClick(HomeLayoutType.EvenlyBanner.layoutType, block.url) }
        }
        return imageView
    }
}
