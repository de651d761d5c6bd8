/*
 * Shows a list of card types in a RecyclerView, marks the one matching a given currency entry as
 * selected, and reports the user's choice through a dismiss callback. The constructor inflates the
 * layout and attaches the adapter, so setData can be called at any time after construction. The
 * close button calls the callback with null, and tapping a row calls it with that row's item. The
 * inner adapter keeps a single selected index and draws each row's checkbox from it.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.zalleren.android.R
import com.velsatia.protoapi.cashdesk.CardTypeDTO

class ChooseCreditTypeLayout(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {
    private val creditAdapter: ChooseCreditTypeAdapter by lazy { ChooseCreditTypeAdapter() }

    constructor(context: Context) : this(context, null)

    init {
        // Inflating here, before initEvent, is required because initEvent looks up creditListView
        // in the inflated children.
        View.inflate(context, R.layout.item_payment_support_credit_type, this)
        initEvent()
    }

    private fun initEvent() {
        findViewById<RecyclerView>(R.id.creditListView)?.apply {
            val dividerItemDecoration = DividerItemDecoration(context, OrientationHelper.VERTICAL)
            val drawable = ContextCompat.getDrawable(context, R.drawable.shape_payment_divider)
            // If the divider drawable cannot be loaded, DividerItemDecoration keeps its own
            // default divider.
            if (drawable != null) dividerItemDecoration.setDrawable(drawable)
            addItemDecoration(dividerItemDecoration)
            adapter = creditAdapter
        }
    }

    /**
     * The close listener is set before the empty check, so closing still works when no list is
     * given.
     */
    fun setData(list: List<CardTypeDTO>?, currency: CardTypeDTO?, dismissCallback: (CardTypeDTO?) -> Unit) {
        findViewById<ImageView>(R.id.ivClose)?.apply {
            setOnClickListener(closeClickListener(dismissCallback))
        }
        // This finds the first index whose item equals currency, or -1 if none matches. For
        // example, list [A, B, C] with currency B gives 1, so row 1 starts checked.
        var currencyPosition = -1
        list?.let {
            for (i in it.indices) {
                if (it[i] == currency) {
                    currencyPosition = i
                    break
                }
            }
        }
        // A null or empty list returns before the adapter is touched, so any items shown earlier
        // stay on screen.
        if (list.isNullOrEmpty()) {
            return
        }
        creditAdapter.setCurrencyData(currencyPosition, list)
        creditAdapter.setOnItemClickListener { adapter, view, position ->
            onCreditItemClick(dismissCallback, adapter, view, position)
        }
    }

    private fun onCreditItemClick(
        dismissCallback: (CardType: CardTypeDTO?) -> Unit,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        i: Int
    ) {
        // The selection is updated before the callback runs, so the checkbox on the tapped row is
        // already marked when the callback sees it.
        creditAdapter.refreshPosition(i)
        dismissCallback(creditAdapter.data[i])
    }

    private fun closeClickListener(dismissCallback: (CardType: CardTypeDTO?) -> Unit) = View.OnClickListener {
        onCloseClick(dismissCallback, it)
    }

    private fun onCloseClick(dismissCallback: (CardType: CardTypeDTO?) -> Unit, view: View?) {
        dismissCallback(null)
    }

    inner class ChooseCreditTypeAdapter : BaseQuickAdapter<CardTypeDTO, BaseViewHolder>(
        R.layout.item_payment_credit_type_child
    ) {
        /**
         * A value of -1 means no row is checked, because no adapter position equals -1.
         */
        private var selectPosition: Int = -1
        override fun convert(holder: BaseViewHolder, item: CardTypeDTO) {
            val ivCreditType = holder.getView<ImageView>(R.id.ivCreditType)
            val textTypeName = holder.getView<TextView>(R.id.tvCreditType)
            val cbCreditType = holder.getView<CheckBox>(R.id.cbCreditType)
            // Each row compares its own position with the stored index, so at most one checkbox is
            // checked.
            val selectCreditType = holder.adapterPosition == selectPosition
            ivCreditType.loadImage(ivCreditType.context, item.logoUrl, R.drawable.uikit_ic_rect_placeholder_small)
            cbCreditType.isChecked = selectCreditType
            textTypeName.text = item.name
        }

        fun refreshPosition(position: Int) {
            this.selectPosition = position
            // The whole list is rebound so that the previously checked row is cleared as well.
            notifyDataSetChanged()
        }

        fun setCurrencyData(position: Int, list: List<CardTypeDTO>) {
            this.selectPosition = position
            // The list is copied into a new mutable list, so later changes to the caller's list do
            // not affect the adapter.
            setNewInstance(list.toMutableList())
        }
    }
}
