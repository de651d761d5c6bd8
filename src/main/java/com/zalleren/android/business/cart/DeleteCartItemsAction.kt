/*
 * Shows a full-width dialog for the captured cart items with cancel, delete and move-to-favorite
 * buttons. Delete leads to a second confirmation through CartFragmentV2.confirmTwiceDelete.
 * Move-to-favorite removes the items and favorites them at once.
 */
package com.zalleren.android.business.cart

import android.content.Context
import android.view.View

import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.model.CartEntity

internal class DeleteCartItemsAction(val fragment: CartFragmentV2, val deleteItems: List<CartEntity.CartItem>) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val dialog = CommonDialog.Builder(context)
                .setContentView(R.layout.dialog_cart_delete)
                .fullWidth()
                .fromBottom(false)
                .create()
        dialog.show()
        dialog.setOnClickListener(com.ador.android.R.id.tvCancel, View.OnClickListener { dialog.dismiss() })
        dialog.setOnClickListener(R.id.tvDelete, View.OnClickListener { onConfirmDeleteClick(dialog) })
        dialog.setOnClickListener(R.id.tvMoveToFavorite, View.OnClickListener { onRemoveAndFavoriteClick(dialog) })
    }

    private fun onConfirmDeleteClick(dialog: CommonDialog) {
        // Dismisses this dialog before the confirmation dialog opens.
        dialog.dismiss()
        CartFragmentV2.confirmTwiceDelete(fragment, deleteItems)
    }

    private fun onRemoveAndFavoriteClick(dialog: CommonDialog) {
        dialog.dismiss()
        // Items are removed from the cart before they are moved to favorites, and both calls get
        // the same list.
        fragment.remove(deleteItems)
        fragment.moveToFavorite(deleteItems)
    }
}
