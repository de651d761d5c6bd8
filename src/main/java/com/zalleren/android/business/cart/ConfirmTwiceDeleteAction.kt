/*
 * Shows an OK/Cancel dialog asking whether to remove the captured cart items. Only OK leads on to
 * removal, through ConfirmTwiceRemoveAction.
 */
package com.zalleren.android.business.cart

import android.content.Context

import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.model.CartEntity

internal class ConfirmTwiceDeleteAction(val fragment: CartFragmentV2, val deleteItems: List<CartEntity.CartItem>) : (Context) -> Unit {
    override fun invoke(context: Context) {
        EzDialog(context).apply {
            message(R.string.are_you_sure_want_remove)
            // The same fragment and item list are handed on, so OK removes exactly these items.
            positiveButton(R.string.OK, click = ConfirmTwiceRemoveAction(fragment, deleteItems))
            negativeButton(R.string.Cancel)
        }.show()
    }
}
