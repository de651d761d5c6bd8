/*
 * Acts on purchase-limit results. A non-empty list hides loading and shows the limit dialog, while
 * a null or empty list goes on to toPaypal.
 */
package com.zalleren.android.business.cart

import com.telnedor.litbcore.utils.showDialog
import com.zalleren.android.business.cart.widget.PurchaseLimitDialogFragment

import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseLimitCollector(val fragment: CartFragmentV2) : FlowCollector<List<PurchaseLimitEntity>?> {
    override suspend fun emit(value: List<PurchaseLimitEntity>?) {
        if (value != null && value.size > 0) {
            fragment.hideLoadingDialog()
            PurchaseLimitDialogFragment
                    .newInstance(value)
                    .showDialog(fragment.activity?.supportFragmentManager)
        } else {
            // The loading dialog is not hidden on this path.
            fragment.toPaypal()
        }
    }
}
