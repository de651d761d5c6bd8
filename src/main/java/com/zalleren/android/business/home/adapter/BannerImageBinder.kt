/*
 * Binds the single image of a one-block banner: loads the first block's image with the big-logo
 * placeholder and reports a SHOW event at position "1", built from the floor's type, template sort
 * and id and the adapter's category name and tab position.
 */
package com.zalleren.android.business.home.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.LayoutModule

/** A single-block banner shows its one image instead of the pager; the showing is reported. */
internal class BannerImageBinder(
  private val blocks: List<LayoutModule>,
  private val holder: BaseViewHolder,
  private val adapter: HomeAdapter,
  private val item: HomeFloorEntity
) : (AppCompatImageView) -> Unit {
  override fun invoke(imageView: AppCompatImageView) {
    // With no blocks the image URL passed is null, and the SHOW event is still sent.
    imageView.loadBitmap(blocks.firstOrNull()?.imgUrl, EImagePlaceholder.BIG_LOGO_PH)
    ReportUtils.sendReportEvent(
      ReportUtils.createBannerEvent(
        item.itemType, adapter.categoryName, adapter.tabPosition, "1", item.templateSort, item.templateId
      ), ECtrLogAction.SHOW
    )
  }
}
