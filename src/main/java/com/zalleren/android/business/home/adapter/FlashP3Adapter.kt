/*
 * Shows flash-sale products as an endlessly scrolling set of vertical pages, where each page is
 * one chunk of dataList after splitList(3). onCreateViewHolder makes a bare vertical LinearLayout,
 * and onBindViewHolder refills it on every bind with one inflated product view per item of the
 * chunk chosen by position modulo the chunk count. Each product view carries a click-report
 * payload built from ctrArea and ctrEntity. It also gets a click listener that opens the
 * flash-sale home with activityInfo's ids and an ordering of all product ids from sortProductsIds.
 * Fill dataList and the other fields before the list binds, since they are read during bind and on
 * click.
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
import com.zalleren.android.business.flash.splitList
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.productitem.Agg
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.extensions.setRadius

class FlashP3Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Source products; with two or fewer, every page binds empty.
     */
    val dataList = mutableListOf<ProductItemEntity>()
    /**
     * Read at click time for the activity id and flash-sale category id passed to jumpToFlashHome;
     * when null, both are passed as null.
     */
    var activityInfo: Agg.ActivityInfo? = null
    /**
     * Both go into each product's click-report payload.
     */
    var ctrEntity: String? = null
    var ctrArea: String? = null
    var pos = 0
    override fun getItemCount(): Int {
        // Effectively endless paging: pages are picked by position modulo the chunk count, so
        // content repeats as the user scrolls.
        return Integer.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val llRoot = holder.itemView as LinearLayout
        // Holders are reused, so old product views are removed and the dividers are set before the
        // size check; an early return still leaves a cleared, empty row.
        llRoot.removeAllViews()
        llRoot.dividerDrawable = ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_white_divider)
        llRoot.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        if (dataList.size <= 2) {
            return
        }
        val dataSplitList = dataList.splitList(3)

        // The modulo wraps the page index; for example, with 4 chunks, position 9 shows chunk 1.
        dataSplitList[position % dataSplitList.size].forEachIndexed { index, product ->
            val view = LayoutInflater.from(holder.itemView.context).inflate(R.layout.item_flash_view, null, false)
            view.findViewById<AppCompatImageView>(R.id.ivProduct).loadBitmap(
                product.mainImageInfo?.imgUrl,
                EImagePlaceholder.BOX_LOGO_PH
            )
            view.findViewById<AppCompatImageView>(R.id.ivProduct).setRadius(4)
            view.findViewById<TextView>(R.id.tvPrice).text = product.salePriceDesc
            // With one or no items left, the first character of the formatted text is colored red.
            if (product.remainStock <= 1) {
                val desc = String.format(view.context.getString(R.string.flash_channel_left), product.remainStock)
                val spannable = SpannableString(desc)
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.red)),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.findViewById<TextView>(R.id.tvLeft).text = spannable
            } else {
                view.findViewById<TextView>(R.id.tvLeft).text =
                    String.format(view.context.getString(R.string.flash_channel_left), product.remainStock)
            }
            ProductTagsHelper.handleProductTags(
                mapOf(1 to view.findViewById<ImageView>(com.ador.android.R.id.ivIcon)),
                product.productTagsV2
            )
            // The reported position counts across pages as if each holds three, starting at 1:
            // chunk 2, index 1 gives 2*3+1+1 = 8.
            view.setCtrClickEvent(
                info = ReportUtils.createAggFlash(
                    cartArea = ctrArea,
                    ctrEntity = ctrEntity,
                    pos = (position % dataSplitList.size * 3 + index + 1).toString(),
                    productId = product.productId.toString(),
                    cateId = product.categoryId.toString()
                )
            )
            view.setOnClickListener(object : ReportOnClickListener() {
                override fun onClick(v: View?) {
                    super.onClick(v)
                    TrackHooker.traceRootParam(v)
                    // The page index comes from the holder's adapter position at click time, not
                    // the position used at bind.
                    jumpToFlashHome(v?.context,
                        null,
                        activityInfo?.activityId,
                        activityInfo?.flashSaleCateId,
                        sortProductsIds(
                            product.productId.toString(),
                            holder.absoluteAdapterPosition % dataSplitList.size,
                            dataSplitList
                        )
                    )
                }
            })
            llRoot.addView(view)
        }
    }

    /**
     * Builds a comma-joined id list with topId first, then the rest of its page in order, then
     * every other page in order; null ids become empty entries. For pages [[a,b,c],[d,e,f]], topId
     * e and pageIndex 1, it returns e,d,f,a,b,c.
     */
    fun sortProductsIds(
        topId: String,
        pageIndex: Int,
        list: List<List<ProductItemEntity>>
    ): String {
        val listString = mutableListOf(topId)
        list[pageIndex].forEach {
            if (it.productId != topId) listString.add(it.productId ?: "")
        }
        list.forEachIndexed { index, creativeProductsFilterItem ->
            if (index != pageIndex) {
                creativeProductsFilterItem.forEach {
                    listString.add(it.productId ?: "")
                }
            }
        }
        return listString.joinToString(",")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val llRoot = LinearLayout(parent.context)
        llRoot.orientation = LinearLayout.VERTICAL
        llRoot.layoutParams = ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // The base ViewHolder is abstract, so an empty anonymous subclass wraps the layout;
        // onBindViewHolder casts itemView back to this LinearLayout.
        return object : RecyclerView.ViewHolder(llRoot) {}
    }
}
