/*
 * Lists issuing banks, marks a preselected one and reports the buyer's choice. setData finds the
 * preselected bank's index and hands it, with the list, to the inner ChooseBankAdapter. It also
 * wires row clicks and the close icon to one callback, which receives the tapped bank, or null on
 * close. The adapter keeps the selected index and redraws the rows when it changes.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.widget.DividerItemGoneLastDecorator
import com.zalleren.android.R
import com.velsatia.protoapi.cashdesk.BankInfo

class ChooseBankLayout : LinearLayout {

    constructor(context: Context) : this(context, null)

    /**
     * Property initializers, including the lazy holder of creditAdapter declared below, run before
     * this body, so initEvent can attach the adapter.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        View.inflate(context, R.layout.item_payment_support_credit_type, this)
        initEvent()
    }

    private fun initEvent() {
        findViewById<TextView>(R.id.tvLabel)?.text =
            context.getString(R.string.please_select_your_issuing_bank)
        findViewById<RecyclerView>(R.id.creditListView)?.apply {
            addItemDecoration(
                DividerItemGoneLastDecorator(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_payment_divider
                    )
                )
            )
            adapter = creditAdapter
        }
    }

    fun setData(
        list: MutableList<BankInfo>?,
        bank: BankInfo?,
        dismissCallback: (BankInfo?) -> Unit
    ) {
        findViewById<AppCompatImageView>(R.id.ivClose)?.setOnClickListener {
            dismissCallback.invoke(null)
        }
        // Stays -1 when bank is null or absent, so no row starts checked. For [A, B, A] and bank A
        // it ends at 0. The guard ignores later matches, since return@forEachIndexed only skips to
        // the next element.
        var position = -1

        // keep the first matching index
        list?.forEachIndexed { index, bankInfo ->
            if (position == -1 && bankInfo == bank) {
                position = index
                return@forEachIndexed
            }
        }

        // A null or empty list leaves the previous rows and click listener in place.
        if (list.isNullOrEmpty().not()) {
            creditAdapter.addBankDatas(position, list!!)
            // Here position is the tapped row, shadowing the local above. The selection is redrawn
            // before the callback gets that row's bank.
            creditAdapter.setOnItemClickListener { adapter, view, position ->
                creditAdapter.refreshPosition(position)
                dismissCallback.invoke(creditAdapter.data[position])
            }
        }
    }

    private val creditAdapter: ChooseBankAdapter by lazy { ChooseBankAdapter() }

    inner class ChooseBankAdapter : BaseQuickAdapter<BankInfo, BaseViewHolder>(R.layout.item_payment_credit_type_child) {
        private var selectPosition = -1

        fun addBankDatas(position: Int, list: MutableList<BankInfo>) {
            this.selectPosition = position
            setNewInstance(list)
        }

        override fun convert(holder: BaseViewHolder, item: BankInfo) {
            val ivCreditType = holder.getView<ImageView>(R.id.ivCreditType)
            val tvCreditType = holder.getView<TextView>(R.id.tvCreditType)
            val cbCreditType = holder.getView<CheckBox>(R.id.cbCreditType)
            // The checked state comes only from selectPosition; the type icon is always hidden.
            val checked = holder.adapterPosition == selectPosition
            apply {
                ivCreditType.isGone = true
                cbCreditType.isChecked = checked
                tvCreditType.text = item.bankName
            }
        }

        fun refreshPosition(position: Int) {
            this.selectPosition = position
            // Rebinds every row so the previously checked box clears.
            notifyDataSetChanged()
        }
    }
}
