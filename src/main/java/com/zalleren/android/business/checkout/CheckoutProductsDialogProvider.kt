/*
 * Creates a new product items dialog every time it is invoked, never reusing one.
 */
package com.zalleren.android.business.checkout

import com.zalleren.android.business.checkout.product.CheckoutProductItemsDialog

internal object CheckoutProductsDialogProvider : () -> CheckoutProductItemsDialog {
    override fun invoke() = CheckoutProductItemsDialog()
}
