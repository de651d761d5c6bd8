package com.zalleren.android.business.cart;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

import java.util.List;

/**
 * Click listener for the delete dialog that carries the dialog, the fragment and the list of items
 * to delete, so the handler gets all three at click time.
 */
public final class DeleteItemsClickListener implements View.OnClickListener {
    // Selects which delete dialog handler is called.
    public final int kind;
    public final CommonDialog dialog;
    public final CartFragmentV2 fragment;
    public final List items;

    public DeleteItemsClickListener(CommonDialog commonDialog, CartFragmentV2 cartFragmentV2, List list, int kind) {
        this.kind = kind;
        this.dialog = commonDialog;
        this.fragment = cartFragmentV2;
        this.items = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 calls onDeleteConfirm and any other value calls onDeleteAndFavorite; both receive
        // the same list reference held since construction.
        if (this.kind != 0) {
            CartFragmentV2.onDeleteAndFavorite(this.dialog, this.fragment, this.items, view);
        } else {
            CartFragmentV2.onDeleteConfirm(this.dialog, this.fragment, this.items, view);
        }
    }
}
