/*
 * Binds each banner item view. When called with the adapter, the view and the item's position, it
 * gives the view a click listener that carries that position, so a tap opens and reports the
 * matching carousel entry.
 */
package com.zalleren.android.business.account.view

import android.view.View
import com.telnedor.litbcore.widget.banner.EzBannerAdapter
import com.zalleren.android.model.Advertisement

class AdvertiseBannerItemBinder(
    private val advertisement: Advertisement,
    private val owner: MyLitbNewFragmentFeatureBV2
) : Function3<EzBannerAdapter<*>, View, Int, Unit> {
    override fun invoke(adapter: EzBannerAdapter<*>, view: View, index: Int) {
        view.setOnClickListener(AdvertiseBannerClickListener(advertisement, index, owner))
    }
}
