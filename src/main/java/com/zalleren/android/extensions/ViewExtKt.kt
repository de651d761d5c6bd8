/*
 * Adds a chainable BaseViewHolder helper that finds the TextView by id, applies textSinPrice with
 * the currency and price, and returns the same holder.
 */
package com.zalleren.android.extensions

import android.widget.TextView

import androidx.annotation.IdRes

import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun BaseViewHolder.setSinPriceText(@IdRes viewId: Int, currency: String? = "", price: Double): BaseViewHolder? {
    val textView = getView<TextView>(viewId)
    textView.textSinPrice(currency, price)
    return this
}
