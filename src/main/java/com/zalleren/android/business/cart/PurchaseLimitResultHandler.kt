/*
 * Decides what happens after a purchase limit check on the cart. A non-empty result list opens
 * PurchaseLimitDialogFragment in the fragment's activity. A null or empty list starts
 * CheckoutActivity instead, carrying the given CheckoutParams. The class is itself a function
 * taking the list, so it can be passed directly as the callback for the check's result.
 */
package com.zalleren.android.business.cart

import android.content.Intent
import com.telnedor.litbcore.utils.showDialog
import com.zalleren.android.business.cart.widget.PurchaseLimitDialogFragment
import com.zalleren.android.business.checkout.CheckoutActivity
import com.zalleren.android.business.checkout.CheckoutParams

internal class PurchaseLimitResultHandler(
    private val cartFragment: CartFragmentV2,
    private val params: CheckoutParams
) : (List<PurchaseLimitEntity>?) -> Unit {

    override fun invoke(purchaseLimitResultList: List<PurchaseLimitEntity>?) {
        if (purchaseLimitResultList != null && purchaseLimitResultList.size > 0) {
            showDialog(
                PurchaseLimitDialogFragment.newInstance(purchaseLimitResultList),
                cartFragment.activity?.supportFragmentManager
            )
        } else {
            val intent = Intent(cartFragment.context, CheckoutActivity::class.java).apply {
                putExtra("params", params)
            }
            cartFragment.context?.startActivity(intent)
        }
    }
}
