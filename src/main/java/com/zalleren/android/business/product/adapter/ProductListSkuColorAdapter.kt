/*
 * Shows up to three colour swatches for a listing, plus a "+n" cell when more colours exist. The
 * item count and the view type both depend on position 3, so both must change together. Selections
 * and taps on the more cell go to the onItemSelected and onMoreClick callbacks. The companion
 * functions invoke the same callbacks for callers outside the adapter.
 */
package com.zalleren.android.business.product.adapter

import android.widget.CheckBox
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.business.productitem.SkuColorInfo
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap

class ProductListSkuColorAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    var onMoreClick: (() -> Unit)? = null
    var onItemSelected: (SkuColorInfo) -> Unit = { }

    init {
        addItemType(SKU_TYPE, R.layout.item_category_color_sku)
        addItemType(MORE_TYPE, R.layout.item_listing_more)
    }

    override fun getDefItemViewType(position: Int): Int {
        // Position 3 is reached only when getDefItemCount returns 4, that is when there are more
        // than three colours.
        return if (position == 3) {
            MORE_TYPE
        } else {
            SKU_TYPE
        }
    }

    // At most three colours are shown, followed by one "more" cell
    override fun getDefItemCount(): Int {
        // With exactly four colours the count is 4, so the fourth colour is never drawn as a
        // swatch; its slot becomes the more cell reading +1.
        return if (data.size > 3) {
            4
        } else {
            data.size
        }
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Items that are not SkuColorInfo in the first three slots are left unbound.
        if (holder.bindingAdapterPosition < 3) {
            if (item is SkuColorInfo) {
                val checkBox = holder.getView<CheckBox>(R.id.checkBoxImage)
                checkBox.background =
                    context.resources.getDrawable(R.drawable.select_listing_sku)
                val ivSku = holder.getView<ImageView>(R.id.ivSku)
                ivSku.loadBitmap(item.showImage, EImagePlaceholder.COLOR_PH)
                LogUtils.d(" item.showImage  = ${item.showImage}")
                // The checked state mirrors item.selected; a tap does not toggle it here but only
                // reports the item to onItemSelected.
                holder.getView<AppCompatCheckBox>(R.id.checkBoxImage).isChecked = item.selected
                holder.itemView.setOnClickListener {
                    onItemSelected.invoke(item)
                }
            }
        } else {
            (holder.itemView as TextView).text = "+${data.size - 3}"
            holder.itemView.setOnClickListener {
                onMoreClick?.invoke()
            }
        }

    }

    companion object {
        const val MORE_TYPE = 2
        const val SKU_TYPE = 1

        /** ItemClickDispatcher's case 19: a swatch reports its selection to the callback. */
        @JvmStatic
        fun invokeItemSelected(adapter: ProductListSkuColorAdapter, item: MultiItemEntity, view: View) {
            // Throws ClassCastException if the item is not a SkuColorInfo.
            adapter.onItemSelected.invoke(item as SkuColorInfo)
        }

        /** DispatchingClickListener's case 13: the "+n" cell runs the more callback. */
        @JvmStatic
        fun invokeMoreClick(adapter: ProductListSkuColorAdapter, view: View) {
            adapter.onMoreClick?.invoke()
        }
    }
}
