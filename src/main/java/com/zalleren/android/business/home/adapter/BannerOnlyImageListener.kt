package com.zalleren.android.business.home.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.LayoutModule

/** The single image of an auto-play banner takes the banner's height, then shows as in a banner. */
internal class BannerOnlyImageListener(
  blocks: List<LayoutModule>,
  private val height: Int,
  holder: BaseViewHolder,
  adapter: HomeAdapter,
  item: HomeFloorEntity
) : (AppCompatImageView) -> Unit {
  private val binder = BannerImageBinder(blocks, holder, adapter, item)

  override fun invoke(imageView: AppCompatImageView) {
    imageView.layoutParams?.let {
      it.height = height
      imageView.layoutParams = it
    }
    binder(imageView)
  }
}
