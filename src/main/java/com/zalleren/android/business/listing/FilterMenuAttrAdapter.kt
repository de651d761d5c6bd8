/*
 * Binds the values of one filter attribute in one of three row layouts, picked by the
 * constructor's layoutId. convert casts each item to FilterValue and hands it to a cover, color or
 * text binder. Each binder marks the row from selectAttrValue by valueId. On click it toggles the
 * value in that shared list and passes the list and row position to onItemClick. The listeners
 * only change the list, so redrawing rows after a click is up to the caller.
 */
package com.zalleren.android.business.listing

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.getDp
import com.facebook.ViewLogHelpers
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.entity.listing.FilterValue

/**
 * 筛选二级 属性项
 */
class FilterMenuAttrAdapter(
    @LayoutRes private val layoutId: Int,
    private val showAttrType: Int
): BaseQuickAdapter<Any, BaseViewHolder>(layoutId) {

    /** 选中的属性 */
    var selectAttrValue: MutableList<FilterValue> = arrayListOf()

    var filterMenuKey : String = ""

    /**
     * Read when each row is bound for its show event, so set it before rows are bound or rebound.
     */
    var query: String? = null

    /** 属性点击 */
    var onItemClick: ((List<FilterValue>, Int) -> Unit)? = null

    /**
     * Items that are not FilterValue throw on the cast, and a layoutId other than the three below
     * leaves the row unbound.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as FilterValue
        when (layoutId) {
            R.layout.item_filter_menu_image_cover -> {
                bindCoverHolder(holder, item)
            }
            R.layout.item_filter_menu_small_image -> {
                bindColorHolder(holder, item)
            }
            R.layout.item_filter_menu_text -> {
                bindTextHolder(holder, item)
            }
        }
    }

    private fun bindCoverHolder(holder: BaseViewHolder, item: FilterValue ) {
        // Show event built from the row's position text, the valueId and query; the same block
        // repeats in the other two binders.
        holder.itemView.setCtrShowEvent(
            ReportUtils.createSearchAttributesValueEvent(
                "ns_outside",
                ViewLogHelpers.positionText(holder, 1),
                item.valueId,
                query = query,
            )
        )
        holder.apply {
            val ivFilterCoverImage: ImageView = getView(R.id.ivFilterCover)
            ivFilterCoverImage.loadImage(ivFilterCoverImage.context, item.imageUrl)
            holder.setText(R.id.tvAttrText, item.label)
            val checkBox = getView<CheckBox>(R.id.checkBoxImage)
            // Matching by valueId means a different FilterValue instance with the same id still
            // shows as checked.
            checkBox.isChecked = selectAttrValue.any { it.valueId == item.valueId }
            // Decides remove versus add from the checkbox state set at bind time; the listener
            // never updates the checkbox itself.
            val clickListener = View.OnClickListener {
                if (checkBox.isChecked) {
                    selectAttrValue.remove(item)
                } else {
                    selectAttrValue.add(item)
                }
                // Hands over the live mutable list, not a copy, so the receiver also sees later
                // toggles.
                onItemClick?.invoke(selectAttrValue, holder.absoluteAdapterPosition)
            }
            holder.itemView.setOnClickListener(clickListener)
        }
    }

    private fun bindTextHolder(holder: BaseViewHolder, item: FilterValue) {
        holder.itemView.setCtrShowEvent(
            ReportUtils.createSearchAttributesValueEvent(
                "ns_outside",
                ViewLogHelpers.positionText(holder, 1),
                item.valueId,
                query = query,
            )
        )
        // Width rule, for example: a GridLayoutManager with 3 spans and showAttrType 1 gives a
        // fixed 109dp label, any other grid gives MATCH_PARENT, and a non-grid manager wraps both
        // width and height. The casts require tvAttrText's parent to be a FrameLayout.
        recyclerView.layoutManager.let {
            var spanCount = 0
            if (it is GridLayoutManager) {
                spanCount = it.spanCount
                val itemView = holder.getView<View>(R.id.tvAttrText)
                itemView.layoutParams =
                    (itemView.layoutParams as FrameLayout.LayoutParams).also { its ->
                        its.width =  if(showAttrType == 1 && spanCount == 3){
                            109.getDp().toInt()
                        }else{
                            FrameLayout.LayoutParams.MATCH_PARENT
                        }
                    }
            } else {
                val itemView = holder.getView<View>(R.id.tvAttrText)
                itemView.layoutParams =
                    (itemView.layoutParams as FrameLayout.LayoutParams).also { its ->
                        its.width = FrameLayout.LayoutParams.WRAP_CONTENT
                        its.height = FrameLayout.LayoutParams.WRAP_CONTENT
                    }
            }
        }
        holder.setText(R.id.tvAttrText, item.label)
        // Selection is shown through itemView.isSelected, and ivClose is visible only on selected
        // rows.
        holder.itemView.isSelected = selectAttrValue.any { it.valueId == item.valueId }
        holder.getView<View>(com.ador.android.R.id.ivClose).isVisible = holder.itemView.isSelected
        holder.itemView.setOnClickListener {
            // Branches on isSelected as set during binding, not on whether the list still holds
            // the value.
            if (it.isSelected) {
                selectAttrValue.remove(item)
            } else {
                selectAttrValue.add(item)
            }
            onItemClick?.invoke(selectAttrValue,holder.absoluteAdapterPosition)

        }
    }



    private fun bindColorHolder(holder: BaseViewHolder, item: FilterValue) {
        holder.itemView.setCtrShowEvent(
            ReportUtils.createSearchAttributesValueEvent(
                "ns_outside",
                ViewLogHelpers.positionText(holder, 1),
                item.valueId,
                query = query,
            )
        )
        holder.apply {
            val ivFilterCoverImage: ImageView = getView(R.id.ivAttrColor)
            ivFilterCoverImage.loadImage(ivFilterCoverImage.context, item.imageUrl)
            // Same selection and click scheme as the text rows, with an image from imageUrl in
            // place of the label.
            holder.itemView.isSelected = selectAttrValue.any {
                it.valueId == item.valueId
            }
            holder.getView<View>(com.ador.android.R.id.ivClose).isVisible = holder.itemView.isSelected
            holder.itemView.setOnClickListener {
                if (it.isSelected) {
                    selectAttrValue.remove(item)
                } else {
                    selectAttrValue.add(item)
                }
                onItemClick?.invoke(selectAttrValue,holder.absoluteAdapterPosition)
            }
        }
    }

}
