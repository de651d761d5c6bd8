/*
 * Shows a tip panel that lists OrderDeliverySku entries by name under a header. setData builds the
 * header with a spec label and a message, adds it to a quick adapter over the given list, and sets
 * that adapter on the skuRecyclerView inflated by the constructor. The close icon and the submit
 * button both only invoke the caller's dismissCallback.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getLayoutInflater
import com.zalleren.android.R
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.ui.widget.LitbIconView

/**
 * 当用户点击库存充足规格 展示提示框 相同的规格id
 */
class SkuTipsLayout : LinearLayout {

    constructor(context: Context): this(context, null)
    /**
     * Inflates item_sku_tips into this layout; setData looks up skuRecyclerView, ivClose and
     * btnSubmit on this layout, and skips any that are missing.
     */
    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet) {
        inflate(context, R.layout.item_sku_tips, this);
    }

    fun setData(skuInfos: MutableList<String>?, list: List<OrderDeliverySkuEntity.OrderDeliverySku>, dismissCallback: () -> Unit) {
        // For skuInfos Red, XL, Cotton, skuInfo is Red/XL (first two only, used in the message)
        // and skuStr is Red/XL/Cotton (used in the label); a null list gives empty strings.
        val skuInfo = skuInfos?.take(2)?.joinToString("/") ?: ""
        val skuStr = skuInfos?.joinToString("/") ?: ""
        // Wrapping each font tag in strong makes that part bold once formatAsHtml renders it.
        val content = context.getString(R.string.available_stock_ready_for_other_sku_attr)
            .replace("<font", "<strong><font")
            .replace("</font>", "</font></strong>")
        val tipsAdapter = object : BaseQuickAdapter<OrderDeliverySkuEntity.OrderDeliverySku, BaseViewHolder>(
            R.layout.item_sku_tips_child, list.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: OrderDeliverySkuEntity.OrderDeliverySku) {
                holder.setText(R.id.tvSkuOne, item.name)
                holder.setGone(com.ador.android.R.id.line, holder.adapterPosition != list.size -1)
            }
        }
        // Passing the RecyclerView as parent with attachToRoot false gives the header layout
        // params without attaching it, and addHeaderView attaches it; with no inflater, neither
        // the header nor the button listeners are set.
        context.getLayoutInflater()?.inflate(R.layout.item_sku_tips_header, findViewById(R.id.skuRecyclerView), false)?.apply {
            findViewById<AppCompatTextView>(R.id.tvSkuLabel).text = String.format(context.getString(R.string.sku_attr_available), skuStr)
            // the close and submit buttons belong to this layout, not to the header
            this@SkuTipsLayout.findViewById<LitbIconView>(R.id.ivClose)?.setOnClickListener {
                dismissCallback.invoke()
            }
            this@SkuTipsLayout.findViewById<AppCompatButton>(R.id.btnSubmit)?.setOnClickListener {
                dismissCallback.invoke()
            }

            findViewById<AppCompatTextView>(R.id.tvLabelMessage)?.text = String.format(content,skuInfo).formatAsHtml()
            tipsAdapter.addHeaderView(this)
        }
        findViewById<RecyclerView>(R.id.skuRecyclerView)?.adapter = tipsAdapter
    }
}
