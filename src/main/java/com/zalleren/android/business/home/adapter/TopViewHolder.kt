/*
 * Binds one ranked product card with its price, cropped image, score icon, hot-score text and rank
 * badge. It also attaches a tracking click event and a tap that opens TopListActivity with the
 * list's parameters. Rank and tracking position are both derived from the page number and the
 * adapter position.
 */
package com.zalleren.android.business.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadImageCrop
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.toplist.TopListActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.extensions.setRadius
import kotlinx.android.synthetic.main.item_top_card.view.*

class TopViewHolder constructor(val itemView: View) : RecyclerView.ViewHolder(itemView) {

    // Inflates against the parent without attaching, because the RecyclerView attaches the row
    // itself.
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.item_top_card, parent, false)
    )


    fun onBind(
        item: ProductItemEntity,
        picWidth: Int,
        ctrArea: String?,
        objId: String?,
        categoryId: String?,
        mRecommPos: Int,
        pageNo: Int,
        title: String,
        subTitle: String,
        ctrEntity: String?
    ) {

        // The tracked position is (pageNo - 1) * 3 + position + 1, so page 2, position 0 gives
        // "4".
        itemView.setCtrClickEvent(
            ReportUtils.createAggsClickEvent(
                ctrArea ?: "",
                ctrEntity,
                ((pageNo - 1) * 3 + (adapterPosition + 1)).toString(),
                item.productId.toString(),
                item.categoryId
            )
        )
        itemView.tvPrice.text = item.salePriceDesc
        itemView.ivProduct.setRadius(4)
        itemView.ivProduct.loadBitmap(
            item.mainImageInfo?.imgUrl,
            EImagePlaceholder.BOX_LOGO_PH,
            ImageView.ScaleType.CENTER_CROP
        )
        itemView.ivIcon.loadImageCrop(itemView.context, item.scoreIconUrl)
        itemView.tvPercent.text = item.hotScoreStr
        // A tap opens the full top list rather than the product, and always sends pos "0". The
        // base onClick is kept as the first step.
        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                val intent = Intent(v?.context, TopListActivity::class.java)
                val params = TopListActivity.TopParams()
                params.ctrArea = ctrArea
                params.objId = objId
                params.categoryId = categoryId
                params.pos = "0"
                params.title = title
                params.subTitle = subTitle
                params.ctrEntity = ctrEntity
                intent.putExtra("params", params)
                v?.context?.startActivity(intent)
                TrackHooker.traceRootParam(v)
            }
        })

        // On page 1 the rank index is the adapter position, and on any other page 3 is added. Page
        // 2, position 0 therefore gets index 3 and shows "4".
        val index = if (pageNo == 1) {
            adapterPosition
        } else {
            adapterPosition + 3
        }
        itemView.ivTop.text = (index + 1).toString()
        // Indices 0 to 2 get the gold, silver and copper badges, and every later index gets the
        // medal, so index 3 shows "4" on a medal.
        when (index) {
            0 -> {
                itemView.ivTop.setBackgroundResource(R.drawable.gold)
            }
            1 -> {
                itemView.ivTop.setBackgroundResource(R.drawable.silver)
            }
            2 -> {
                itemView.ivTop.setBackgroundResource(R.drawable.copper)
            }
            else -> {
                itemView.ivTop.setBackgroundResource(R.drawable.medal)
            }
        }
    }


}
