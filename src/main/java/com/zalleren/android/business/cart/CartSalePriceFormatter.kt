/*
 * Appends the sale total to a shared spannable builder at 16sp in colorPrimary, followed by a
 * newline, so any text appended afterwards starts on the next line. A missing total or price is
 * formatted as 0.0.
 */
package com.zalleren.android.business.cart

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.sp2px
import com.zalleren.android.R
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.model.CartEntity

internal class CartSalePriceFormatter(
    private val builder: SpannableStringBuilder,
    private val saleTotal: CartEntity.CartTotal?
) : (Context) -> Unit {
    override fun invoke(it: Context) {

        val builder = builder
        val saleTotal = saleTotal

        val posSaleTotal = AbsoluteSizeSpan(it.sp2px(16))
        // Both starts equal the length before the append, so both spans cover the price and its
        // newline. For example, a builder length of 5 and a 6-character price give spans from 5 to
        // 12.
        val startSaleTotal = builder.length
        val posSale = ForegroundColorSpan(
            ContextCompat.getColor(it, R.color.colorPrimary))
        val startSale = builder.length
        val saleTotalText = (saleTotal?.price ?: 0.0).textSymbolLeftPrice(
            saleTotal?.currency
        )
        builder.append(saleTotalText).append('\n')
        builder.setSpan(posSale, startSale, builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(posSaleTotal, startSaleTotal, builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
