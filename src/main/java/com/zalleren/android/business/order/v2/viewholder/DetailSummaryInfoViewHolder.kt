/*
 * Builds an order summary card with payment method and billing address sections, fee lines, a
 * collapsible details area, the total, and cancel or customer-service buttons. onBind picks the
 * title, queues one row per billing entry, then walks info.actions twice: first to collect the
 * actionable codes, then to create buttons. The collected count decides how customer service is
 * drawn. Button taps go back to the owner through cancelOrderCallback and the customerService
 * lambda, and tip icons open an alert dialog.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.setDrawableLeft
import com.telnedor.litbcore.utils.setDrawableRight
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.PackageStatusType
import com.zalleren.android.business.order.bean.SummaryInfo
import com.velsatia.protoapi.order.DisplayText

/**
 * customerService receives the order status id parsed to Int and the order id when the
 * customer-service action is tapped.
 */
class DetailSummaryInfoViewHolder(val view: View, val customerService: (Int, Long) -> Unit) :
    RecyclerView.ViewHolder(view) {

    /**
     * The default does nothing, so cancel confirmations have no effect until the owner assigns
     * this; it is read when the dialog button is pressed, so a later assignment still applies.
     */
    var cancelOrderCallback: (orderId: Long) -> Unit = {}

    constructor(parent: ViewGroup, customerService: (Int, Long) -> Unit) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.viewholder_summary_info, parent, false),
        customerService
    )
    fun onBind(info: SummaryInfo?) {
        if (info == null) return
        // Turns true once a cancel or customer-service button is added, and decides below whether
        // the divider and button row stay visible.
        var isShowSummary = false

        // With neither a payment method name nor an SC payment description, the title stays order
        // summary and no payment section is made visible here.
        if (TextUtils.isEmpty(info.paymentMethodName) && TextUtils.isEmpty(info.scPaymentDesc)) {
            itemView.findViewById<TextView>(R.id.tv_title).text = itemView.context.getString(R.string.OrderSummary)
        } else {
            val paymentDesc = StringBuilder(info.paymentMethodName)
            if (!TextUtils.isEmpty(info.scPaymentDesc)) {
                // The blank-line separator goes in only when both parts exist, e.g. "Card" and "
                // Pay later " give "Card\n\nPay later".
                if (!TextUtils.isEmpty(info.paymentMethodName)) paymentDesc.append("\n\n")
                paymentDesc.append(info.scPaymentDesc.trim())
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvPaymentMethod).text = paymentDesc.toString()
            itemView.findViewById<LinearLayout>(R.id.ll_payment_method).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_sub_title).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_title).text = itemView.context.getString(R.string.payment_info)
        }

        val billingAddress = info.showBillingAddress()
        // A billing address alone is also enough to switch the title to payment info.
        if (!TextUtils.isEmpty(billingAddress)) {
            itemView.findViewById<TextView>(R.id.tvBillAddress).text = billingAddress.formatAsHtml()
            itemView.findViewById<LinearLayout>(R.id.ll_billing_address).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_sub_title).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_title).text = itemView.context.getString(R.string.payment_info)
        }

        // The clear and each addBillView are posted to the same view, so they run in posting
        // order: old rows go first, then this bind's rows are appended.
        itemView.findViewById<LinearLayout>(R.id.ll_bills).post { itemView.findViewById<LinearLayout>(R.id.ll_bills).removeAllViews() }
        info.billingList.forEach {
            // Inflated with a null parent, so the item's root layout_ attributes are dropped and
            // LinearLayout defaults apply when it is added.
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.item_billing_item, null, false)
            view.findViewById<AppCompatTextView>(R.id.tv_name).text = it.name
            view.findViewById<AppCompatTextView>(R.id.tv_value).text = it.value
            // Only lines with a tip get the question-mark icon and a click handler that shows the
            // tip.
            if (!TextUtils.isEmpty(it.tip)) {
                view.findViewById<AppCompatTextView>(R.id.tv_name).setDrawableRight(R.drawable.placeorder_ic_question)
                view.findViewById<AppCompatTextView>(R.id.tv_name).setOnClickListener { clicked -> onTipClick(view, it, clicked) }
            }
            itemView.findViewById<LinearLayout>(R.id.ll_bills).post { addBillView(view) }
        }

        // Each bind starts collapsed; the to-pay and offline-payment actions below may expand it
        // again.
        itemView.findViewById<AppCompatCheckBox>(R.id.checkboxViewLess).setOnClickListener { onViewLessToggle(this, it) }
        itemView.findViewById<AppCompatCheckBox>(R.id.checkboxViewLess).isChecked = false
        showViewLess(this, false)

        itemView.findViewById<TextView>(R.id.tv_total).text = info.total
        // Unlike the bill rows, buttons are cleared at once, so this bind rebuilds the row from
        // empty.
        itemView.findViewById<LinearLayout>(R.id.ll_btn).removeAllViews()


        // Actions that are shown in the button area
        var csList: ArrayList<ActionContent>? = null
        // Null when info.actions is null, otherwise it gets the cancel, customer service, offline
        // payment and to-pay actions, matched ignoring case.
        csList = info.actions?.let {
            ArrayList<ActionContent>()
        }
        info.actions?.forEach {
            if (it.actionCode.equals(PackageStatusType.Cancel.type, true)
                ||it.actionCode.equals(PackageStatusType.CustomerService.type, true)
                || it.actionCode.equals(PackageStatusType.OfflinePayments.type, true)
                ||it.actionCode.equals(PackageStatusType.TO_PAY.type, true)) {
                csList?.add(it)
            }
        }

        // This when compares codes exactly, while the filter above ignores case.
        info.actions?.forEach { action ->
            when (action.actionCode) {
                PackageStatusType.Cancel.type -> {
                    val view = createBtn(action.actionDesc)
                    itemView.findViewById<LinearLayout>(R.id.ll_btn).addView(view)
                    itemView.findViewById<LinearLayout>(R.id.ll_btn).visibility = View.VISIBLE
                    isShowSummary = true
                    view.setOnClickListener { onCancelOrderClick(this, info, it) }
                }
                PackageStatusType.CustomerService.type -> {
                    // With two or more collected actions, e.g. cancel plus customer service,
                    // customer service uses createBtn like cancel; with just one it becomes a
                    // centered inline text with a leading icon.
                    val view = if ((csList?.size ?: 0) > 1)
                        createBtn(action.actionDesc)
                    else TextView(itemView.context).also {
                        // Centers the shared button row; nothing here resets this gravity on later
                        // binds of this holder.
                        itemView.findViewById<LinearLayout>(R.id.ll_btn).gravity = Gravity.CENTER
                        it.setPadding(12.getDp(), 0, 12.getDp(), 0)
                        it.gravity = Gravity.CENTER
                        it.textSize = 14f
                        it.text = "  ${action.actionDesc}"
                        it.setDrawableLeft(R.drawable.vector_drawable_orderdetail_cs)
                        it.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        it.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_333333))
                    }
                    // A 10dp-wide spacer goes before the button only when two or more actions were
                    // collected.
                    if ((csList?.size ?: 0) > 1) {
                        itemView.findViewById<LinearLayout>(R.id.ll_btn).addView(View(itemView.context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                10.getDp(),
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        })
                    }
                    itemView.findViewById<LinearLayout>(R.id.ll_btn).addView(view)
                    itemView.findViewById<LinearLayout>(R.id.ll_btn).visibility = View.VISIBLE
                    isShowSummary = true
                    view.setOnClickListener { onCustomerServiceClick(this, info, it) }
                }
                // These codes add no button and leave isShowSummary alone; they only expand the
                // details area.
                PackageStatusType.TO_PAY.type,
                PackageStatusType.OfflinePayments.type -> {
                    itemView.findViewById<AppCompatCheckBox>(R.id.checkboxViewLess).isChecked = true
                    showViewLess(this, true)
                }
            }
        }

        // If no button was added, the divider and button row are both hidden.
        if (isShowSummary) {
            itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.line).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.ll_btn).visibility = View.GONE
        }
    }

    /**
     * Called from a posted runnable, so the row is added after the current bind returns.
     */
    private fun addBillView(view: View) {
        itemView.findViewById<LinearLayout>(R.id.ll_bills).addView(view)
    }

    /**
     * Builds a full-width button with 9dp vertical padding, 12dp side padding and an 8dp top
     * margin.
     */
    fun createBtn(txt: String): TextView {
        return TextView(itemView.context).also {
            it.setPadding(12.getDp(), 9.getDp(), 12.getDp(), 9.getDp())
            it.gravity = Gravity.CENTER
            it.textSize = 14f
            it.text = txt
            it.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).also { ll ->
                ll.topMargin = 8.getDp()
            }
            it.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_normal_btn_bg)
            it.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_333333))
        }
    }

    companion object {

        @JvmStatic fun onCustomerServiceClick(holder: DetailSummaryInfoViewHolder, info: SummaryInfo, it: View) {
            // Integer.parseInt throws NumberFormatException for non-numeric status ids, e.g. "3"
            // gives 3 but "" throws.
            holder.customerService(Integer.parseInt(info.orderStatusId), info.orderId)
        }

        private fun onViewLessToggle(holder: DetailSummaryInfoViewHolder, it: View) {
            // A CheckBox toggles before its click listener runs, so this reads the new state and
            // the label and area follow it.
            showViewLess(holder, holder.itemView.findViewById<AppCompatCheckBox>(R.id.checkboxViewLess).isChecked)
        }

        /**
         * Checked shows the details area with the View Less label; unchecked hides it and shows
         * the details label.
         */
        private fun showViewLess(holder: DetailSummaryInfoViewHolder, isChecked: Boolean) {
            if (isChecked) {
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.checkboxViewLess).text =
                    holder.itemView.context.getString(R.string.View_Less)
                holder.itemView.findViewById<LinearLayout>(R.id.llViewLess).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.checkboxViewLess).text =
                    holder.itemView.context.getString(R.string.details)
                holder.itemView.findViewById<LinearLayout>(R.id.llViewLess).visibility = View.GONE
            }
        }

        @JvmStatic fun onCancelOrderClick(holder: DetailSummaryInfoViewHolder, info: SummaryInfo, it: View) {
            val context = it.context
            EzDialog(context).let { dialog ->
                dialog.title(R.string.cancel_order)
                dialog.message(R.string.are_you_sure_you_want_to_cancel_this_order)
                dialog.positiveButton(R.string.think_again)
                // Only the continue-cancellation button is given an action, and it calls
                // cancelOrderCallback with this order's id.
                dialog.otherButton(R.string.continue_cancellation, null, { holder.cancelOrderCallback(info.orderId)}, null)
                dialog.show()
            }
        }

        @JvmStatic
        fun onTipClick(view: View, billLine: DisplayText, clicked: View) {
            // Shows the bill line's tip with one OK button; its handler does nothing, so the press
            // only closes the dialog.
            AlertDialog.Builder(view.context)
                .setMessage(billLine.tip)
                .setPositiveButton(
                    view.context.getString(R.string.group_buy_ok)
                ) { di, which -> onDialogButtonClick(di, which) }
                .create()
                .show()
        }

        private fun onDialogButtonClick(dialog: DialogInterface?, which: Int) {
        }
    }
}
