/*
 * Binds one filter's options in a multi-type list. Each FilterValue row is drawn with the single
 * layout passed to the constructor, and an EllipsisEntity row only forwards clicks to
 * onEllipsisItemClick. Rows share the mutable selectAttrValue list: a click adds or removes that
 * row's value and then passes the whole list to onItemClick. In the text layout, the "Category"
 * filter instead records selectedCategoryId and reports through onCategoryItemClick. Nothing here
 * refreshes rows after a click, so highlights change only when the caller rebinds.
 */
package com.zalleren.android.business.listing

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.entity.listing.EllipsisEntity
import com.zalleren.android.entity.listing.FilterValue

/**
 * layoutId must be one of the three layouts matched in convert, or FilterValue rows get no data
 * bound; showAttrType only affects text-row width.
 */
class FilterChildNodeAttrAdapter(
    private @LayoutRes val layoutId: Int,
    private val showAttrType: Int,
    private val filterName: String
) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    /**
     * View-type keys registered in init; each entity's itemType must return one of them so the
     * base adapter inflates the matching layout.
     */
    companion object {
        const val NORMAL_ITEM = 0
        const val ELLIPSIS_ITEM = 1
    }

    var onCategoryItemClick: ((item: FilterValue, position: Int) -> Unit)? = null
    var onItemClick: ((List<FilterValue>, position: Int) -> Unit)? = null
    var selectedCategoryId: String? = null
    /**
     * Holds the same value objects that are shown in the rows; binding matches entries by valueId,
     * but clicks remove them by equality.
     */
    var selectAttrValue: MutableList<FilterValue> = mutableListOf()
    var onEllipsisItemClick: () -> Unit = {}

    init {
        addItemType(NORMAL_ITEM, layoutId)
        addItemType(ELLIPSIS_ITEM, R.layout.item_filter_ellipsis)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        if (item is FilterValue) {
            // The choice depends on the constructor's layout, not on the row, so every value row
            // in one adapter uses the same binder.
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
        } else if (item is EllipsisEntity) {
            bindEllipsisHolder(holder)
        }
    }


    private fun bindTextHolder(holder: BaseViewHolder, item: FilterValue) {
        // Reads the attached RecyclerView, so binding assumes the adapter is already attached to
        // one.
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val textView = holder.getView<View>(R.id.tvAttrText)
            val layoutParams = textView.layoutParams as FrameLayout.LayoutParams
            layoutParams.width =
                if (showAttrType == 1 && spanCount == 3) getDp(89) else ViewGroup.LayoutParams.MATCH_PARENT
            textView.layoutParams = layoutParams
        } else {
            val textView = holder.getView<View>(R.id.tvAttrText)
            val layoutParams = textView.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            textView.layoutParams = layoutParams
        }
        holder.setText(R.id.tvAttrText, item.label)
        // A row is highlighted if its id is in the shared list, its own checked flag is set, or it
        // is the current category.
        holder.itemView.isSelected =
            selectAttrValue.firstOrNull { it.valueId == item.valueId } != null || item.checked || item.valueId == selectedCategoryId
        holder.getView<View>(com.ador.android.R.id.ivClose).isVisible = holder.itemView.isSelected
        holder.itemView.setOnClickListener {
            // Category selection never touches selectAttrValue; it replaces the single id and
            // reports the tapped row.
            if (filterName == "Category") {
                selectedCategoryId = item.valueId
                onCategoryItemClick?.invoke(
                    item,
                    holder.absoluteAdapterPosition
                )
            } else {
                // The toggle follows the highlight drawn at bind time; clearing checked stops the
                // flag from re-highlighting the row on the next bind.
                if (it.isSelected) {
                    selectAttrValue.remove(item)
                    item.checked = false
                } else {
                    selectAttrValue.add(item)
                }
                onItemClick?.invoke(selectAttrValue, holder.absoluteAdapterPosition)
            }
        }
    }

    private fun bindColorHolder(holder: BaseViewHolder, item: FilterValue) {
        val imageView = holder.getView<ImageView>(R.id.ivAttrColor)
        imageView.loadImage(imageView.context, item.imageUrl)
        holder.itemView.isSelected =
            selectAttrValue.firstOrNull { it.valueId == item.valueId } != null || item.checked
        holder.getView<View>(com.ador.android.R.id.ivClose).isVisible = holder.itemView.isSelected
        holder.itemView.setOnClickListener {
            // Same toggle as text rows, but color rows have no category path and ignore
            // selectedCategoryId.
            if (it.isSelected) {
                selectAttrValue.remove(item)
                item.checked = false
            } else {
                selectAttrValue.add(item)
            }
            onItemClick?.invoke(selectAttrValue, holder.absoluteAdapterPosition)
        }
    }

    private fun bindCoverHolder(holder: BaseViewHolder, item: FilterValue) {
        val imageView = holder.getView<ImageView>(R.id.ivFilterCover)
        imageView.loadImage(imageView.context, item.imageUrl)
        holder.setText(R.id.tvAttrText, item.label)
        val checkBox = holder.getView<CheckBox>(R.id.checkBoxImage)
        checkBox.isChecked =
            selectAttrValue.firstOrNull { it.valueId == item.valueId } != null || item.checked
        holder.itemView.setOnClickListener {
            // Cover rows decide by the checkbox state set during binding rather than by
            // itemView.isSelected.
            if (checkBox.isChecked) {
                selectAttrValue.remove(item)
                item.checked = false
            } else {
                selectAttrValue.add(item)
            }
            onItemClick?.invoke(selectAttrValue, holder.absoluteAdapterPosition)
        }
    }


    private fun bindEllipsisHolder(holder: BaseViewHolder) {
        holder.itemView.setOnClickListener {
            onEllipsisItemClick()
        }
    }

}
