/*
 * Inflates the item_cod view and binds a cash-on-delivery tip into it, bolding the
 * cash_on_delivery string and tracking each time the tip is shown.
 */
package com.zalleren.android.business.cart

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.zalleren.android.R
import com.zalleren.android.business.checkout.showCodTips
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean

class CODViewHolder(viewGroup: ViewGroup) {
     var itemView: View? = null

    init {
        this.itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_cod, viewGroup, false)
    }

    fun onBind(codTips: PartialCheckoutShoppingCartListBean.CodTipsRef) {
        itemView?.run view@{
            // The view is hidden first, so a null or empty tip leaves it hidden.
            visibility = View.GONE
            codTips.showCodTips()?.run {
                if (isNotEmpty()) {
                    visibility = View.VISIBLE
                    // Only the first occurrence of the bold string is styled. The root of item_cod
                    // must be an AppCompatTextView for the cast below to succeed.
                    SpannableString(this).let {
                        val boldStr = context.getString(R.string.cash_on_delivery)
                        if (it.indexOf(boldStr) > -1) {
                            val bold = StyleSpan(Typeface.BOLD)
                            it.setSpan(bold, it.indexOf(boldStr), it.indexOf(boldStr) + boldStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        (this@view as AppCompatTextView).text = it
                    }
                    // Tracked on every bind that shows the tip.
                    PaymentTrackHelper.trackShowCartCod()
                }
            }
        }
    }
}
