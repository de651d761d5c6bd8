/*
 * Turns a tips response into the cart's top notice text and passes it to success; missing or empty
 * tips give an empty string.
 */
package com.zalleren.android.business.cart

import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.model.CartTopTipsEntity

internal class CartTopNoticeAction(val success: (String) -> Unit) : (BaseResultEntity<CartTopTipsEntity>) -> Unit {
    override fun invoke(result: BaseResultEntity<CartTopTipsEntity>) {
        val list = result.info?.tips
        if (list.isNullOrEmpty()) {
            success("")
        } else {
            // Tips are numbered from one and joined by spaces, e.g. tips A and B give "1.A 2.B".
            success(list.joinToString(" ") { "${(list.indexOf(it) + 1)}." + it.tipContent })
        }
    }
}
