/*
 * Shows home category modules as image-and-name cells through BaseQuickAdapter. Each bind sets the
 * name, loads the cover, installs a click handler and then calls onItemConvert. A click calls
 * onItemClick and opens the module's url as a deep link.
 */
package com.zalleren.android.business.home.adapter

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.OnLazyClickListener
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.LayoutModule

class HomeCategoryAdapter(
    data: MutableList<LayoutModule>,
    val screenName: String,
    val categoryName: String
) : BaseQuickAdapter<LayoutModule, BaseViewHolder>(R.layout.item_home_category_two, data) {
    override fun convert(holder: BaseViewHolder, item: LayoutModule) {
        val imageView = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivCgCover)

        holder.setText(com.ador.android.R.id.tvCgDesc, item.name ?: "")

        imageView.loadBitmap(
            item.imgUrl,
            type = EImagePlaceholder.BOX_LOGO_PH,
            ImageView.ScaleType.CENTER_CROP
        )

        holder.itemView.setOnClickListener(object : OnLazyClickListener {
            override fun onLazyClick(v: View) {
                // The 1-based index is looked up at click time with indexOf, so equal modules get
                // the first match's position.
                onItemClick(v, data.indexOf(item) + 1, item)
                ParseDeepLinkActivity.openDeepLinkActivity(context, item.url)
            }
        })
        onItemConvert(holder.itemView, data.indexOf(item) + 1, item)
    }

    /**
     * Both callbacks default to no-ops; set them before items bind to receive calls.
     */
    var onItemConvert: (View, Int, LayoutModule) -> Unit = { _, _, _ -> }

    var onItemClick: (View, Int, LayoutModule) -> Unit = { _, _, _ -> }

}
