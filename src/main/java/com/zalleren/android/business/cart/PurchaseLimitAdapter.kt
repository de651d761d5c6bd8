/*
 * Shows purchase-limit groups as one flat list of title rows and item rows, taking each row's view
 * type from its entry's itemType. The caller fills and changes data and must notify the adapter
 * itself. Item rows get the select and quantity listeners at bind time, so a listener set after
 * binding reaches only rows bound later.
 */
package com.zalleren.android.business.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.R
import com.zalleren.android.business.cart.vm.CartLimitItemModel
import com.zalleren.android.business.cart.vm.CartLimitTitleModel
import com.zalleren.android.business.cart.vm.CartPurchaseLimitType

/**
 * 购物车商品限制弹窗的列表：每组一个提示标题，后面是该组的商品
 */
class PurchaseLimitAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A public mutable list; changing it does not notify the adapter.
     */
    val data = mutableListOf<MultiItemEntity>()

    /**
     * Starts as a no-op, so taps on rows bound before a listener is set do nothing.
     */
    private var onSelectItem: (Int, CartLimitItemModel, Boolean) -> Unit = { _, _, _ -> }
    private var onQtyChange: (Int, CartLimitItemModel) -> Unit = { _, _ -> }

    fun setOnSelectItem(listener: (Int, CartLimitItemModel, Boolean) -> Unit) {
        onSelectItem = listener
    }

    fun setOnQtyChange(listener: (Int, CartLimitItemModel) -> Unit) {
        onQtyChange = listener
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than Item gets a title holder.
        if (viewType == CartPurchaseLimitType.Item.type) {
            return CartLimitItemViewHolder(parent)
        }
        return TitleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_purchase_limit_title, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is CartLimitItemViewHolder && item is CartLimitItemModel) {
            // The divider closes a group: the last item of a group has none.
            val next = data.getOrNull(position + 1)
            // Example: for item(g1), item(g1), title, the first row shows its divider, and the
            // second hides it because the next row is a title; the last row in the list also hides
            // it, since there is no next row.
            holder.hideDivider = next !is CartLimitItemModel || next.groupId != item.groupId
            holder.onSelectItem = onSelectItem
            holder.onQtyChange = onQtyChange
            holder.onBind(item)
        } else if (holder is TitleViewHolder && item is CartLimitTitleModel) {
            holder.bind(item)
        }
    }

    class TitleViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        fun bind(model: CartLimitTitleModel) {
            val tvTitle = itemView.findViewById<AppCompatTextView>(R.id.tvLimitTitle)
            // A group still over its limit shows the error title in the error colour.
            tvTitle.text = if (model.isEnable) model.normalTitle else model.errorTitle
            tvTitle.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (model.isEnable) R.color.color_333333 else R.color.color_FF430F
                )
            )
        }
    }
}
