/*
 * Binds each LayoutModule into a hot-category menu item: it shows the name, a circular placeholder
 * image and a mask that appears only when there is an image URL. Tapping the item opens the
 * module's deep link, reports a 1-based position through onItemClick and then records a tracking
 * call. The onItemConvert hook runs on every bind with the same 1-based position, so callers can
 * act on each bound view.
 */
package com.zalleren.android.business.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.telnedor.litbcore.utils.OnLazyClickListener
import com.zalleren.android.business.listing.view.menunav.menunav.MenuNaviLayout
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.PlaceholderShapeType
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.LayoutModule

class HomeHotCategoryAdapter(context: Context, val screenName: String, val categoryName: String) :
    MenuNaviLayout.AbsMenuNaviAdapter<LayoutModule>(context) {

    /**
     * Called on tap after the deep link is opened, with the position counted from 1; the default
     * does nothing.
     */
    var onItemClick: (Int, LayoutModule) -> Unit = { _, _ -> }
    var onItemConvert: (View, Int, LayoutModule) -> Unit = { _, _, _ -> }

    override fun getLayoutId(): Int {
        return R.layout.item_home_hot_category
    }

    override fun onBindViewHolder(holder: MenuNaviLayout.AbsMenuNaviViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (mData[position] as LayoutModule?)?.apply {
            with(holder.itemView) {
                findViewById<AppCompatTextView>(R.id.tvHotCategoryName).text = name ?: ""
                // The mask keeps its space in the layout when there is no image
                findViewById<View>(R.id.viewMask).visibility =
                    if (TextUtils.isEmpty(imgUrl ?: "")) View.INVISIBLE else View.VISIBLE
                // With a null or empty URL, this view is left to the loader's circular BOX_LOGO_PH
                // placeholder.
                findViewById<AppCompatImageView>(R.id.ivHotCategory)
                    .loadBitmap(
                        imgUrl,
                        type = EImagePlaceholder.BOX_LOGO_PH,
                        st = ImageView.ScaleType.CENTER_CROP,
                        phShape = PlaceholderShapeType.CIRCLE
                    )
                setOnClickListener(object : OnLazyClickListener {
                    override fun onLazyClick(v: View) {
                        ParseDeepLinkActivity.openDeepLinkActivity(context, this@apply.url)
                        // adapterPosition is read when the tap happens, not at bind time, so the
                        // third item reports 3 even after earlier items move.
                        onItemClick(holder.adapterPosition + 1, this@apply)
                        TrackHooker.traceRootParam(v)
                    }
                })
                // Runs on every bind, after the listener is set, with the same 1-based position
                // that onItemClick gets.
                onItemConvert.invoke(holder.itemView, holder.adapterPosition + 1, this@apply)
            }
        }
    }
}
