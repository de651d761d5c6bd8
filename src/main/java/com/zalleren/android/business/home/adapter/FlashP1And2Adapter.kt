/*
 * Fills each page by inflating a fresh product view into a per-page LinearLayout at bind time, so
 * the page's content always matches the product its position maps to. The caller fills dataList
 * and the tracking fields before the pages bind. ctrArea and ctrEntity go into each product's
 * click report, and activityInfo supplies the activity and category ids for the flash home jump.
 */
package com.zalleren.android.business.home.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.business.flash.jumpToFlashHome
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.productitem.Agg
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.extensions.setRadius

/**
 * The pages of the big flash card of a 1-big-2-small flash block: one product a page, the pages
 * going round endlessly (getItemCount is Integer.MAX_VALUE, a position maps to a product by
 * modulo). Tapping a product opens the flash home with that product first.
 */
class FlashP1And2Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val dataList = mutableListOf<ProductItemEntity>()
    var activityInfo: Agg.ActivityInfo? = null
    var ctrEntity: String? = null
    var ctrArea: String? = null
    var pos = 0

    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }

    /**
     * The root is emptied first because a recycled holder still holds the previous product's view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val llRoot = holder.itemView as LinearLayout
        llRoot.removeAllViews()
        // With no products the page stays blank, and the modulo below is never reached with a size
        // of zero.
        if (dataList.isEmpty()) {
            return
        }
        // Example: with three products, position 7 maps to index 1.
        val index = position % dataList.size
        val product = dataList[index]
        val view = LayoutInflater.from(holder.itemView.context).inflate(R.layout.item_flash_view, null, false)
        view.findViewById<AppCompatImageView>(R.id.ivProduct).loadBitmap(
            product.mainImageInfo?.imgUrl,
            EImagePlaceholder.BIG_LOGO_PH
        )
        view.findViewById<AppCompatImageView>(R.id.ivProduct).setRadius(4)
        view.findViewById<TextView>(R.id.tvPrice).text = product.salePriceDesc
        val left = String.format(view.context.getString(R.string.flash_channel_left), product.remainStock)
        // With one unit left or none, only the first character of the text (0 until 1) is colored
        // red; the span needs a non-empty text.
        if (product.remainStock <= 1) {
            val spannable = SpannableString(left)
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.red)),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.findViewById<TextView>(R.id.tvLeft).text = spannable
        } else {
            view.findViewById<TextView>(R.id.tvLeft).text = left
        }
        ProductTagsHelper.handleProductTags(
            mapOf(1 to view.findViewById<ImageView>(com.ador.android.R.id.ivIcon)),
            product.productTagsV2
        )
        // The reported position is the product's 1-based place in dataList, not the page position:
        // index 1 reports "2".
        view.setCtrClickEvent(
            info = ReportUtils.createAggFlash(
                cartArea = ctrArea,
                ctrEntity = ctrEntity,
                pos = (index + 1).toString(),
                productId = product.productId.toString(),
                cateId = product.categoryId.toString()
            )
        )
        view.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                TrackHooker.traceRootParam(v)
                // The tapped product first, then the others in their order.
                val ids = mutableListOf(product.productId ?: "")
                // The comparison is by identity, so only the tapped instance is skipped, and a
                // missing product id goes in as an empty string. Example: with products A, B and C
                // and B tapped, the ids are "B,A,C".
                dataList.forEach { if (it !== product) ids.add(it.productId ?: "") }
                jumpToFlashHome(v?.context, null, activityInfo?.activityId, activityInfo?.flashSaleCateId, ids.joinToString(","))
            }
        })
        llRoot.addView(view)
    }

    /**
     * Each holder's layout fills the page; its content is added in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val llRoot = LinearLayout(parent.context)
        llRoot.orientation = LinearLayout.VERTICAL
        llRoot.layoutParams = ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        return object : RecyclerView.ViewHolder(llRoot) {}
    }
}
