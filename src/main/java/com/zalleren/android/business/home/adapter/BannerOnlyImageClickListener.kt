package com.zalleren.android.business.home.adapter

import android.view.View
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.LayoutModule

/** The one image of a single-block auto-play banner tapped; the same as a single-block banner. */
internal class BannerOnlyImageClickListener(
  adapter: HomeAdapter,
  item: HomeFloorEntity,
  blocks: List<LayoutModule>
) : (View) -> Unit by BannerImageClickListener(adapter, item, blocks)
