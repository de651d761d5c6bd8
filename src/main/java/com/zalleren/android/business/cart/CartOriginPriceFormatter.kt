/*
 * Appends the original total to a shared spannable builder at 12sp in color_666666. A missing
 * total or price is formatted as 0.0, and the currency is passed along even when it is null.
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

internal class CartOriginPriceFormatter(
    private val builder: SpannableStringBuilder,
    private val originTotal: CartEntity.CartTotal?
) : (Context) -> Unit {
    override fun invoke(it: Context) {

        val builder = builder
        val originTotal = originTotal

        val posOriginTotal = AbsoluteSizeSpan(it.sp2px(12))
        // Both spans start at the builder's length before the append, so they cover only the new
        // price text and not text written earlier.
        val startOriginTotal = builder.length
        val posOrigin = ForegroundColorSpan(
            ContextCompat.getColor(it,
                R.color.color_666666))
        val startOrigin = builder.length
        val originTotalText = (originTotal?.price ?: 0.0).textSymbolLeftPrice(
            originTotal?.currency
        )
        builder.append(originTotalText.toString())
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the span, while text
        // appended after it stays unstyled.
        builder.setSpan(posOrigin, startOrigin, builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(posOriginTotal, startOriginTotal, builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
