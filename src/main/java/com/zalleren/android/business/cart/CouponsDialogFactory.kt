/*
 * Supplies a new CartCouponsDialog on each call rather than reusing one instance.
 */
package com.zalleren.android.business.cart

import com.zalleren.android.business.cart.coupons.CartCouponsDialog

internal object CouponsDialogFactory : () -> CartCouponsDialog {
    override fun invoke(): CartCouponsDialog {
        return CartCouponsDialog()
    }
}
