/*
 * Draws a breadcrumb row of selected filter categories inside an expandable node of a node-based
 * RecyclerView adapter, and handles taps on that row. `convert` passes the node's
 * `selectedCategories` list to `generateTitleLinkNode`, which rebuilds the crumb views inside
 * `llScrollRoot`. Each crumb's click listener changes that same `LinkedList` in place, redraws the
 * row and then reports the result through `onCategoryItemClick`. Because the list belongs to the
 * node, every change is still there when the row is bound again. Tapping the header expands or
 * collapses the node, and the arrow icon shows the node's current `isExpanded` state.
 */
package com.zalleren.android.business.listing

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.entity.listing.FilterValue

import java.util.LinkedList

class FilterCategoryRootProvider : BaseNodeProvider() {
    /**
     * Receives the `valueId` of the category now in effect, or null after a reset to All. It also
     * gets the changed list and the index of the tapped crumb, which is -1 for All.
     */
    var onCategoryItemClick: ((valueId: String?, selectedCategories: LinkedList<FilterValue>, depth: Int) -> Unit)? =
        null

    /**
     * Builds the whole row from scratch on every call, including the recursive calls made from
     * click listeners, so the views always match the current contents of `selectedCategories`.
     */
    private fun generateTitleLinkNode(
        context: Context,
        selectedCategories: LinkedList<FilterValue>,
        horizontalScrollView: HorizontalScrollView?
    ) {
        val llScrollRoot =
            horizontalScrollView?.findViewById<LinearLayout>(R.id.llScrollRoot)
        val nodes = ArrayList<View>()
        // With nothing selected, the row holds only a bold Category heading with no click
        // handling.
        if (selectedCategories.isEmpty()) {
            nodes.add(TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                text = context.getString(R.string.Category)
                setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                textSize = 14f
                typeface = Typeface.DEFAULT_BOLD
                setPadding(0, getDp(13), 0, getDp(5))
            })
        } else {
            selectedCategories.forEachIndexed { level, item ->
                val itemView: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_category_title_link, null, false)
                val tvArrow = itemView.findViewById<TextView>(R.id.tvArrow)
                val frameItemView = itemView.findViewById<FrameLayout>(R.id.itemView)
                val tvAttrText = frameItemView.findViewById<TextView>(R.id.tvAttrText)
                tvAttrText.text = item?.label
                tvAttrText.textSize = 14f
                tvAttrText.typeface = Typeface.DEFAULT_BOLD
                tvAttrText.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                // The deepest crumb stays a plain bold label when it has no subcategories.
                // Otherwise it becomes an outlined chip with a close icon and normal weight,
                // showing that the level can still be refined.
                if (level == selectedCategories.size - 1) {
                    if (item?.subCategories.isNullOrEmpty()) {
                        tvAttrText.setPadding(0, getDp(6), 0, getDp(6))
                        frameItemView.background = null
                        itemView.findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
                        tvArrow.visibility = View.GONE
                    } else {
                        frameItemView.background =
                            ContextCompat.getDrawable(context, R.drawable.stroke_color_primary_1dp)
                        tvAttrText.typeface = Typeface.DEFAULT
                        itemView.findViewById<ImageView>(R.id.ivClose).visibility = View.VISIBLE
                        tvArrow.visibility = View.GONE
                        tvAttrText.setPadding(getDp(9), getDp(6), getDp(9), getDp(6))
                    }
                } else {
                    tvAttrText.setPadding(0, getDp(6), 0, getDp(6))
                    frameItemView.background = null
                    itemView.findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
                    tvArrow.visibility = View.VISIBLE
                }
                frameItemView.setOnClickListener {
                    // Example: with `[A, B, C]`, tapping C (level 2) removes C and redraws `[A,
                    // B]`. The callback then gets B's `valueId`, the list and 2, which is the old
                    // index, not the new depth.
                    if (level == selectedCategories.size - 1) {
                        // 点击最后一级：回退一级
                        selectedCategories.removeLastOrNull()
                        generateTitleLinkNode(context, selectedCategories, horizontalScrollView)
                        // If removing the last crumb empties the list, this is null, so the
                        // callback gets a null `valueId`.
                        val lastCategory = selectedCategories.lastOrNull()
                        onCategoryItemClick?.invoke(lastCategory?.valueId, selectedCategories, level)
                    } else {
                        // 点击中间级：截断到该级
                        val keptCategories = selectedCategories.take(level + 1)
                        selectedCategories.clear()
                        selectedCategories.addAll(keptCategories)
                        generateTitleLinkNode(context, selectedCategories, horizontalScrollView)
                        onCategoryItemClick?.invoke(item?.valueId, selectedCategories, level)
                    }
                }
                nodes.add(itemView)
            }
            // Builds the leading All crumb, which is inserted at index 0 below so it always comes
            // before the selected levels.
            val itemView: View = LayoutInflater.from(context)
                .inflate(R.layout.item_category_title_link, null, false)
            val tvArrow = itemView.findViewById<TextView>(R.id.tvArrow)
            val frameItemView = itemView.findViewById<FrameLayout>(R.id.itemView)
            val tvAttrText = frameItemView.findViewById<TextView>(R.id.tvAttrText)
            tvAttrText.text = context.getString(R.string.All)
            tvAttrText.textSize = 14f
            tvAttrText.typeface = Typeface.DEFAULT_BOLD
            tvAttrText.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            tvAttrText.background = null
            tvArrow.visibility = View.VISIBLE
            tvAttrText.setPadding(0, getDp(6), 0, getDp(6))
            frameItemView.setOnClickListener(View.OnClickListener {
                // Clearing the shared list resets the node's own selection. The callback, however,
                // receives a new empty `LinkedList`, not that list.
                selectedCategories.clear()
                llScrollRoot?.removeAllViews()
                generateTitleLinkNode(context, selectedCategories, horizontalScrollView)
                onCategoryItemClick?.invoke(null, LinkedList(), -1)
            })
            nodes.add(0, itemView)
        }

        // Removing the old children first means each redraw replaces the crumbs instead of adding
        // to them.
        llScrollRoot?.let { container ->
            container.removeAllViews()
            nodes.forEach {
                container.addView(it)
            }
        }

        // Posting the scroll waits until the new children are laid out, so the deepest crumb ends
        // up visible at the right edge.
        horizontalScrollView?.let { scrollView ->
            scrollView.post { scrollView.fullScroll(View.FOCUS_RIGHT) }
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Items of any other node type are left unbound.
        val filterCategoryRootNode = (item as? FilterSideAttrCategoryRootNode) ?: return
        // 水平滚动容器
        val horizontalScrollView = helper.getView<HorizontalScrollView>(R.id.horizontalScrollView)
        // 绘制title和link节点
        generateTitleLinkNode(
            context,
            filterCategoryRootNode.selectedCategories,
            horizontalScrollView
        )
        // 滚动到最右
        horizontalScrollView.post { horizontalScrollView.fullScroll(View.FOCUS_RIGHT) }
        // 处理分类root node的展开收起
        helper.getView<ConstraintLayout>(R.id.clAttrTitle)
            .setOnClickListener {
                // Looks up this item's current adapter position at click time rather than at bind
                // time, so the toggle still targets the right row after the list changes.
                getAdapter()?.expandOrCollapse(getAdapter()?.getItemPosition(item) ?: 0, true)
            }
        val arrow = helper.getView<ImageView>(R.id.ivArrow)
        // The icon follows the node's `isExpanded` flag on each bind, so it stays in step after
        // `expandOrCollapse` rebinds the item.
        if (filterCategoryRootNode.isExpanded) {
            arrow.setImageResource(R.drawable.icon_top)
        } else {
            arrow.setImageResource(R.drawable.icon_below)
        }
    }

    /**
     * The adapter uses this constant to send nodes of this type to this provider, so it must
     * differ from the view types of the other providers.
     */
    override val itemViewType: Int get() {
        return 3
    }

    override val layoutId: Int get() {
        return R.layout.item_filter_category_root_node
    }

}
