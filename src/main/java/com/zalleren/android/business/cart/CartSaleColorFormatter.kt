/*
 * Appends the sale total to a shared spannable builder in color_333333, with no size span and no
 * trailing newline. A missing total or price is formatted as 0.0.
 */
package com.zalleren.android.business.cart

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.zalleren.android.R
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.model.CartEntity

internal class CartSaleColorFormatter(
    private val builder: SpannableStringBuilder,
    private val saleTotal: CartEntity.CartTotal?
) : (Context) -> Unit {
    override fun invoke(it: Context) {
        val color = ContextCompat.getColor(it, R.color.color_333333)
        val posSaleTotal = ForegroundColorSpan(color)
        // The start is recorded before appending, so the color covers only the newly added price
        // text.
        val startSaleTotal = builder.length

        val saleTotalText = (saleTotal?.price ?: 0.0).textSymbolLeftPrice(
            saleTotal?.currency
        )
        builder.append(saleTotalText)
        // With INCLUSIVE_EXCLUSIVE, text appended to the builder later does not take this color.
        builder.setSpan(
            posSaleTotal, startSaleTotal, builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}
