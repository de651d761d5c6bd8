/*
 * Shows a dismissible list of SKU service entries, each with an optional icon, a name and a
 * description. Construction inflates item_sku_service_list and attaches the lazily built
 * SkuServiceAdapter to its RecyclerView. setData binds the mask and the close icon to the caller's
 * dismiss callback and loads the list. Rows reuse the item_promotion_child layout but restyle its
 * label button. The arrow is always hidden, and the description block and last-row divider are
 * hidden as well.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.formatAsHtml
import com.google.android.material.button.MaterialButton
import com.zalleren.android.R
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.ui.widget.LitbIconView

class SkuServiceLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    private val promotionAdapter by lazy { SkuServiceAdapter() }

    init {
        View.inflate(context, R.layout.item_sku_service_list, this)
        initEvent()
    }

    private fun initEvent() {
        findViewById<RecyclerView>(R.id.promotionListView)?.adapter = promotionAdapter
    }

    /**
     * Tapping either the mask area or the close icon dismisses; a null or empty list keeps the
     * rows already shown.
     */
    fun setData(promotionList: MutableList<ProductItemEntity.SkuServiceInfo>?, dismissCallback: () -> Unit) {
        findViewById<FrameLayout>(R.id.flMask).setOnClickListener { dismissCallback() }
        findViewById<LitbIconView>(R.id.ivClose)?.setOnClickListener { dismissCallback() }
        if (promotionList.isNullOrEmpty().not()) {
            promotionAdapter.setNewInstance(promotionList)
        }
    }

    inner class SkuServiceAdapter : BaseQuickAdapter<ProductItemEntity.SkuServiceInfo, BaseViewHolder>(R.layout.item_promotion_child) {

        override fun convert(holder: BaseViewHolder, item: ProductItemEntity.SkuServiceInfo) {
            val promotionLabelView = holder.getView<MaterialButton>(R.id.promotionLabel)
            // Inside run, context and icon refer to the button itself. item.icon is used as a
            // drawable resource id, and a null icon leaves whatever icon the recycled button
            // already had.
            promotionLabelView.run {
                setIconTintResource(R.color.colorPrimary)
                item.icon?.let {
                    icon = ContextCompat.getDrawable(context, it)
                }
                iconPadding = 5.getDp()
                // The textSize setter takes scaled pixels, while iconPadding is converted from 5
                // dp by getDp.
                textSize = 16f
                setTextColor(ContextCompat.getColor(promotionLabelView.context, R.color.color_111111))
                text = item.name
                ViewCompat.setBackgroundTintList(promotionLabelView, ColorStateList.valueOf(ContextCompat.getColor(this@SkuServiceAdapter.context, R.color.white)))
            }
            // desc goes through toString before formatAsHtml. TextUtils.isEmpty treats both null
            // and "" as empty, so rlContent is gone in either case.
            holder.setText(R.id.tvPromotion, item.desc.toString().formatAsHtml())
                .setGone(R.id.ivArrow, true)
                .setGone(R.id.rlContent, TextUtils.isEmpty(item.desc))

            // indexOf returns the position of the first equal element, so the divider is hidden
            // only when that position is the last one in data.
            if (data.indexOf(item) == data.size - 1) {
                holder.getView<View>(com.ador.android.R.id.divide_line).visibility = View.GONE
            } else {
                holder.getView<View>(com.ador.android.R.id.divide_line).visibility = View.VISIBLE
            }
        }

    }

}
