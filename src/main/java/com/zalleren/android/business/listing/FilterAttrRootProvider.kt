/*
 * Binds the root row of the side filter list as the node provider for view type 1. Each bind first
 * sets the divider margins. Then, for FilterSideAttrRootNode items only, it fills either an
 * expandable title row or a rating-score switch panel, depending on whether the filter is a switch
 * type. A title click reports the position of the first child row before the expansion is toggled,
 * and switch changes are forwarded through onReviewScoreCheckedChange.
 */
package com.zalleren.android.business.listing

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.entity.listing.FilterType
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.ui.view.LitbRatingBar

class FilterAttrRootProvider : BaseNodeProvider() {
    var onExpandClick: ((position: Int, filter: ListFilter) -> Unit) = { _: Int, _: ListFilter -> }
    var onReviewScoreCheckedChange: ((filter: ListFilter, isChecked: Boolean) -> Unit) = { _: ListFilter, _: Boolean -> }
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_filter_attr_root_node

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The adapter's first row gets a full-width divider, and every other row is inset by 12dp
        // on both sides.
        val margin = if (getAdapter()?.getItemPosition(item) == 0) 0 else 12.getDp()
        val topLine = helper.getView<View>(R.id.topLine)
        val param = topLine.layoutParams as ConstraintLayout.LayoutParams
        param.setMargins(margin, 0, margin, 0)
        topLine.layoutParams = param

        // Items of any other node type stop here with only the divider margins applied.
        val node = item as? FilterSideAttrRootNode ?: return
        helper.getView<TextView>(R.id.tvRootAttr).text = node.filter.name
        // Both labels show the filter name, and only one of their containers stays visible, as set
        // below.
        helper.getView<TextView>(R.id.tvRate).text = node.filter.name
        helper.getView<LitbRatingBar>(R.id.ratingBar).setStar(node.filter.reviewScore)
        val isSwitchFilter = node.filter.filterType == FilterType.XFilterTypeSwitch
        helper.getView<Switch>(R.id.ratingSwitch).run {
            //先移除监听器，因为这里的选中状态不是用户改变的，是系统改变的，避免选中状态改变的时候，触发用户的选中状态改变事件
            setOnCheckedChangeListener(null)
            isChecked = node.switchChecked
            setOnCheckedChangeListener { _, isChecked ->
                onReviewScoreCheckedChange.invoke(node.filter, isChecked)
            }
        }
        // setGone hides the view when passed true: a switch filter shows only the rating panel,
        // and any other type shows only the title row.
        helper.setGone(R.id.clAttrTitle, isSwitchFilter)
        helper.setGone(R.id.clRatingFilter, !isSwitchFilter)

        helper.getView<ConstraintLayout>(R.id.clAttrTitle)
            .setOnClickListener {
                //展开时才触发回调
                if (!(item as FilterSideAttrRootNode).isExpanded) {
                    // This fires only while the row is collapsed, so the check sees the state
                    // before the toggle below. Adding one to the row's position gives the row
                    // right after this root.
                    onExpandClick.invoke(helper.adapterPosition + 1, node.filter)
                }
                getAdapter()?.expandOrCollapse(getAdapter()?.getItemPosition(item)
                    ?: 0, true)
            }
        val ivArrow = helper.getView<ImageView>(R.id.ivArrow)
        // The arrow points up while the row is expanded and down while it is collapsed, and it is
        // redrawn each time the row is bound again.
        if ((item as FilterSideAttrRootNode).isExpanded) {
            ivArrow.setImageResource(R.drawable.icon_top)
        } else {
            ivArrow.setImageResource(R.drawable.icon_below)
        }
    }
}
