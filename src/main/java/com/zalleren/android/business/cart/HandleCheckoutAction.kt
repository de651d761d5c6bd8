/*
 * Wraps the fragment's handleCheckout as a no-argument function value.
 */
package com.zalleren.android.business.cart

internal class HandleCheckoutAction(val fragment: CartFragmentV2) : () -> Unit {
    override fun invoke() {
        fragment.handleCheckout()
    }
}
