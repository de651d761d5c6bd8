/*
 * Shows a currency picker inside this layout: a RecyclerView lists the given currencies, the
 * selected row's check box is ticked, and the chosen currency goes back through a callback. The
 * constructor inflates the layout and attaches a divider decoration and the inner adapter.
 * `setData` must then be called to fill the list. The adapter holds the selected index. `setData`
 * seeds it from the currency that matches, and each row tap replaces it before the callback gets
 * that row's item. The close icon calls the same callback with null.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.widget.DividerItemGoneLastDecorator
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.velsatia.protoapi.common.CurrencyDTO

class PayCurrencyLayout : LinearLayout {
    /**
     * The adapter is created on first use, which is `initEvent` during construction, so it exists
     * before `setData` runs.
     */
    private val currencyAdapter by lazy { PaymentCurrencyAdapter() }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.item_payment_support_currency, this)

        initEvent()

    }

    /**
     * The divider drawable comes from the RecyclerView's context, and the decoration leaves out
     * the divider after the last row.
     */
    private fun initEvent() {
        findViewById<RecyclerView>(R.id.currencyListView)?.let {
            it.addItemDecoration(
                DividerItemGoneLastDecorator(
                    ContextCompat.getDrawable(it.context, R.drawable.shape_payment_divider)
                )
            )
            it.adapter = currencyAdapter
        }
    }

    fun setData(
        list: List<CurrencyDTO>?,
        currency: CurrencyDTO?,
        dismissCallback: (CurrencyDTO?) -> Unit
    ) {
        // The tip is hidden first, so calling `setData` again does not keep a tip left from
        // earlier data.
        findViewById<AppCompatTextView>(R.id.tvCurrencyTips)?.visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.ivClose)?.setOnClickListener {
            dismissCallback.invoke(null)
        }

        // `indexOfFirst` compares with `equals`. A null list or no match gives -1, which leaves
        // every row unchecked.
        val selectPosition =
                list?.indexOfFirst {
                    it == currency
                } ?: -1

        // This holds the app's currency code. The tip below shows only when the given currency has
        // no match by equality and no listed item has this code.
        val defaultCurrency = AppInfoManager.getInstance().currency
        // show a tip when neither the given currency nor the app currency is in the list
        if (selectPosition == -1 &&
            list?.firstOrNull { defaultCurrency == it.code } == null) {
            findViewById<AppCompatTextView>(R.id.tvCurrencyTips)?.visibility = View.VISIBLE
            val defaultMsg = context.getString(R.string.s_is_not_accepted_by_this_payment_method__please_select_another_currency)
            // When the given currency is null or its title is empty, the app currency code fills
            // the message. Otherwise the currency's title is used.
            if (currency?.title.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.tvCurrencyTips)
                    .text = String.format(defaultMsg, defaultCurrency)
            } else {
                findViewById<AppCompatTextView>(R.id.tvCurrencyTips)
                    .text = String.format(defaultMsg, currency?.title)
            }
        }

        // A null or empty list returns here. The adapter keeps its earlier rows and click
        // listener, though the tip above may already be visible.
        list ?: return
        if (list.isEmpty()) {
            return
        }

        currencyAdapter.setCurrencyData(selectPosition, list as MutableList<CurrencyDTO>)
        // The listener is set again on every call. Each tap moves the check to the tapped row and
        // then passes that row's item to the callback.
        currencyAdapter.setOnItemClickListener { _, _, position ->
            currencyAdapter.refreshPosition(position)
            dismissCallback.invoke(currencyAdapter.data[position])
        }
    }

    inner class PaymentCurrencyAdapter :
        BaseQuickAdapter<CurrencyDTO, BaseViewHolder>(R.layout.item_payment_currency_child) {

        private var selectPosition = -1

        override fun convert(holder: BaseViewHolder, item: CurrencyDTO) {
            val tvCurrencyNumber = holder.getView<AppCompatTextView>(R.id.tvCurrency)
            val cheCurrency = holder.getView<AppCompatCheckBox>(R.id.cbCurrency)
            // A row is checked only when its adapter position equals `selectPosition`, so -1
            // checks nothing.
            cheCurrency.isChecked = holder.adapterPosition == selectPosition
            tvCurrencyNumber.text = "${item.symbolLeft}    ${item.code}"
        }

        fun refreshPosition(position: Int) {
            selectPosition = position
            // The whole list is rebound so that the row checked before is redrawn unchecked.
            notifyDataSetChanged()
        }

        fun setCurrencyData(position: Int, list: MutableList<CurrencyDTO>) {
            selectPosition = position
            // The index is set before the data is replaced, so rows bound by `setNewInstance`
            // already use the new selection.
            setNewInstance(list)
        }
    }
}
