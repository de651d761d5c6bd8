/*
 * Runs on the second confirmation's OK click and removes the captured items through the fragment;
 * the clicked dialog is not touched.
 */
package com.zalleren.android.business.cart

import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.model.CartEntity

internal class ConfirmTwiceRemoveAction(val fragment: CartFragmentV2, val deleteItems: List<CartEntity.CartItem>) : (EzDialog) -> Unit {
    override fun invoke(dialog: EzDialog) {
        fragment.remove(deleteItems)
    }
}
