/*
 * Shows one recommended product and reports it to analytics. Each bind hands the product to the
 * item view and sends a "show" event. It also installs a click listener that opens the product
 * detail page, sends a "click" event and records tracking parameters that depend on the hosting
 * screen.
 */
package com.zalleren.android.business.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.business.productitem.ProductItemView
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.ui.activity.RootActivity

internal class RecommendViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context).inflate(
            R.layout.item_favorite_andcenter_recommend_product, viewGroup, false
        )
    )

    fun onBind(info: RecommendEntity, realPos: Int, checkFavCallback: ((Boolean, String, ProductInfo) -> Unit)? = null) {
        val productInfo = info.info
        // The root of the inflated layout must be a ProductItemView, or this cast throws a
        // ClassCastException.
        val productItemView = itemView as ProductItemView
        val prodId = productInfo.productId
        productItemView.bindProduct(productInfo, checkFav = checkFavCallback)

        // Runs on every bind, so an item that scrolls out of view and is bound again reports
        // "show" again.
        GAEvent().apply {
            eventAction = "show"
            eventCategory = "my_favorites_bought_together"
            eventLabel = prodId.toString()
        }.run { Track.getSingleton().GAEventTrack(this) }

        // A new listener replaces the previous one on each bind, so a recycled view reports the
        // product id from its latest bind.
        productItemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                NativeJumper.jumpProductDetail(productItemView.context, "${prodId}")
                GAEvent().apply {
                    eventAction = "click"
                    eventCategory = "my_favorites_bought_together"
                    eventLabel = prodId.toString()
                }.run { Track.getSingleton().GAEventTrack(this) }
                // When the clicked view's context is a RootActivity, root tracking parameters are
                // recorded. Otherwise recommendation parameters are recorded without an id.
                if (v?.context is RootActivity) {
                    TrackHooker.traceRootParam(v)
                } else {
                    TrackHooker.traceRcmdParamWithEmptyId(v?.context)
                }
            }
        })
    }
}
