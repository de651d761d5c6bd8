/*
 * Shows the pay result list in three row types, each keyed by a PayResultType ordinal. The payment
 * info row inflates one line per pay info, each with an optional copy or password action, plus
 * continue and order-detail buttons. Recommended product cards send quick add taps to
 * onAddFastCartClick. Taps are handled by companion functions that take the adapter, which reach
 * the host through paymentResultCallback. notifyPayInfo and notifyPaypalInfo change the info model
 * in place and redraw its row.
 */
package com.zalleren.android.business.pay.adapter

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.copy
import com.telnedor.litbcore.utils.formatAsHtml
import com.zalleren.android.R
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.OrderDetailActivityV2.OrderDetailParams
import com.zalleren.android.business.pay.PayResultAlsoLikeModel
import com.zalleren.android.business.pay.PayResultInfoModel
import com.zalleren.android.business.pay.PayResultMultiModel
import com.zalleren.android.business.pay.PayResultProductModel
import com.zalleren.android.entity.pay.PayResultType
import com.zalleren.android.business.productitem.ProductItemView
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.ui.activity.PasswordChangeActivity
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.util.ToastUtil

/**
 * Pay result list: the payment info row (status, what to do next, the payment's details, order
 * and shopping buttons), then "you may also like" and recommended product cards, with load more.
 */
class PaymentResultAdapter :
    BaseMultiItemQuickAdapter<PayResultMultiModel, BaseViewHolder>(), LoadMoreModule {

    /**
     * Both start as no-ops, so taps before the host sets them only do their own navigation.
     */
    private var paymentResultCallback: () -> Unit = {}
    private var onAddFastCartClick: (String) -> Unit = {}

    init {
        // A model's item type must return the same ordinal, or the library finds no layout for it.
        addItemType(PayResultType.PAYMENT_INFO.ordinal, R.layout.item_pay_result_info)
        addItemType(PayResultType.YOU_MAY_ALSO_LIKE.ordinal, R.layout.pay_you_may_like)
        addItemType(PayResultType.RECOMMEND_PRODUCT.ordinal, R.layout.item_single_product)
    }

    /** Called when the user leaves the result for the order or for shopping. */
    fun setPaymentResultCallback(callback: () -> Unit) {
        paymentResultCallback = callback
    }

    /** Called with the product id of a recommended product's quick add to cart. */
    fun setOnAddFastCartClick(listener: (String) -> Unit) {
        onAddFastCartClick = listener
    }

    /** A later status of the payment replaces the info row. */
    fun notifyPayInfo(model: PayResultInfoModel) {
        // Only the first info row is replaced; with none yet, for example before the list is
        // filled, the new status is dropped.
        val index = data.indexOfFirst { it is PayResultInfoModel }
        if (index < 0) return
        data[index] = model
        notifyItemChanged(index)
    }

    /** A paid PayPal express checkout shows its account's password actions. */
    fun notifyPaypalInfo() {
        data.forEachIndexed { index, model ->
            if (model is PayResultInfoModel) {
                // Only lines already marked as PayPal (first) get second set, which turns on the
                // password actions in bindPayInfo.
                model.payInfos.forEach { if (it.isPaypal.first) it.isPaypal = Pair(true, true) }
                notifyItemChanged(index)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: PayResultMultiModel) {
        when (item) {
            is PayResultInfoModel -> bindPayInfo(holder, item)
            is PayResultAlsoLikeModel -> bindAlsoLike(holder)
            is PayResultProductModel -> bindProduct(holder, item)
        }
    }

    private fun bindPayInfo(holder: BaseViewHolder, item: PayResultInfoModel) {
        holder.getView<TextView>(R.id.tvPayStatus).text = item.paymentStatusDesc
        holder.getView<TextView>(R.id.tvPayTips).apply {
            text = item.tips.formatAsHtml()
            // Empty tips hide the view rather than showing a blank gap.
            visibility = if (item.tips.isEmpty()) View.GONE else View.VISIBLE
        }
        holder.getView<TextView>(R.id.tvTicket).apply {
            text = item.ticketText
            // Visibility follows the URL, not the text, so a ticket with text but no link stays
            // hidden.
            visibility = if (item.ticketUrl.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { onTicketClick(item, it) }
        }
        val llPayInfos = holder.getView<LinearLayout>(R.id.llPayInfos)
        // A recycled holder still holds the lines of its last bind; without this, each
        // notifyPayInfo would stack the lines again.
        llPayInfos.removeAllViews()
        item.payInfos.forEach { info ->
            val line = LayoutInflater.from(context).inflate(R.layout.item_pay_result_info_line, llPayInfos, false)
            line.findViewById<TextView>(R.id.tvInfoKey).text = info.itemKey
            val value = info.itemValue.formatAsHtml()
            line.findViewById<TextView>(R.id.tvInfoValue).text = value
            val action = line.findViewById<TextView>(R.id.tvInfoAction)
            when {
                // This case is checked before isCopy, so a PayPal line that is also copyable gets
                // the password actions, not Copy.
                info.isPaypal.first && info.isPaypal.second -> {
                    // The account made by PayPal express: its password is copied, and can be changed.
                    action.visibility = View.VISIBLE
                    action.text = context.getString(R.string.pay_result_change_password)
                    action.setOnClickListener(PaymentResultLinkClickListener(this, value, 1))
                    line.findViewById<TextView>(R.id.tvInfoValue)
                        .setOnClickListener(PaymentResultLinkClickListener(this, value, 2))
                }
                info.isCopy -> {
                    action.visibility = View.VISIBLE
                    action.text = context.getString(R.string.Copy)
                    // The copy listener uses the (value, adapter) constructor, unlike the
                    // int-coded ones above.
                    action.setOnClickListener(PaymentResultLinkClickListener(value, this))
                }
                else -> action.visibility = View.GONE
            }
            llPayInfos.addView(line)
        }
        // Both buttons get the same model and adapter and differ only by the int code.
        holder.getView<View>(R.id.btnContinue).setOnClickListener(PaymentResultClickListener(item, this, 0))
        holder.getView<View>(R.id.btnOrderDetail).setOnClickListener(PaymentResultClickListener(item, this, 1))
    }

    private fun bindAlsoLike(holder: BaseViewHolder) {
        holder.getView<TextView>(R.id.tvProductTitleLabel).text = context.getString(R.string.you_may_also_like)
        // The shared layout's top divider is hidden in this list.
        holder.getView<View>(R.id.topLine).visibility = View.GONE
    }

    private fun bindProduct(holder: BaseViewHolder, item: PayResultProductModel) {
        val view = holder.itemView
        // A model without a product returns before binding, so the recycled card keeps what it
        // showed before.
        val product = item.product ?: return
        // Cards only get bound when the item view is a ProductItemView.
        if (view is ProductItemView) {
            // The second lambda argument is ignored; only the product id goes to the host.
            view.bindProductWithQuickCart(product, 1f) { productId, _ -> onAddFastCartClick(productId) }
            // A missing product id becomes "", which is still passed to the detail jump.
            val productId = product.productId?.toString() ?: ""
            view.setOnClickListener { onProductClick(this, productId, holder, item, it) }
        }
    }

    companion object {

        @JvmStatic
        fun onCopyInfoClick(spanned: Spanned, adapter: PaymentResultAdapter, view: View) {
            // This body matches onCopyPasswordClick: copy the text, then toast.
            spanned.copy(adapter.context)
            ToastUtil.showToast(adapter.context.getString(R.string.Copied))
        }

        @JvmStatic
        fun onChangePasswordClick(adapter: PaymentResultAdapter, spanned: Spanned, view: View) {
            // startActivityForResult needs an Activity, so a non-Activity context does nothing;
            // the result comes back to that activity under PASSWORD_CHANGE_REQUEST_CODE.
            val activity = adapter.context as? Activity ?: return
            activity.startActivityForResult(
                Intent(activity, PasswordChangeActivity::class.java),
                PasswordChangeActivity.PASSWORD_CHANGE_REQUEST_CODE
            )
        }

        @JvmStatic
        fun onCopyPasswordClick(adapter: PaymentResultAdapter, spanned: Spanned, view: View) {
            spanned.copy(adapter.context)
            ToastUtil.showToast(adapter.context.getString(R.string.Copied))
        }

        /** Back to shopping: the home tab. */
        @JvmStatic
        fun onContinueClick(model: PayResultInfoModel, adapter: PaymentResultAdapter, view: View) {
            val intent = Intent(adapter.context, RootActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP, a running RootActivity is brought forward and
            // everything above it closes, instead of a second copy starting.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            adapter.context.startActivity(intent)
            // The host callback runs after the new screen starts, so the result page can close
            // behind it.
            adapter.paymentResultCallback()
        }

        @JvmStatic
        fun onOrderDetailClick(model: PayResultInfoModel, adapter: PaymentResultAdapter, view: View) {
            // Opens the detail of the order this payment belongs to.
            OrderDetailActivityV2.openActivity(adapter.context, OrderDetailParams(model.orderId))
            adapter.paymentResultCallback()
        }

        /** The payment's voucher or ticket page. */
        @JvmStatic
        fun onTicketClick(model: PayResultInfoModel, view: View) {
            // This repeats the visibility rule: with no URL the view is hidden anyway.
            if (model.ticketUrl.isEmpty()) return
            val intent = Intent(view.context, WebViewCookiesActivity::class.java)
            intent.putExtra("url", model.ticketUrl)
            view.context.startActivity(intent)
        }

        @JvmStatic
        fun onProductClick(
            adapter: PaymentResultAdapter,
            productId: String,
            holder: BaseViewHolder,
            model: PayResultProductModel,
            view: View
        ) {
            NativeJumper.jumpProductDetail(adapter.context, productId)
            // The recommend tracking runs after the jump, using the tapped view's context.
            TrackHooker.traceRcmdParamWithEmptyId(view.context)
        }
    }
}
