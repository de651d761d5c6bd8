/*
 * Forwards a click to one of FavoriteFragment's static handlers, picked by the clickType given at
 * construction, so one class serves the edit, delete, select-all, back and empty-action buttons of
 * a fragment.
 */
package com.zalleren.android.business.favorite;

import android.view.View;

public final class FavoriteClickListener implements View.OnClickListener {

    public final int clickType;
    public final FavoriteFragment fragment;

    public FavoriteClickListener(FavoriteFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any clickType outside 0 to 3, negatives included, is handled as the empty-action click.
        switch (clickType) {
            case 0:
                FavoriteFragment.onEditClick(this.fragment, view);
                return;
            case 1:
                FavoriteFragment.onDeleteClick(this.fragment, view);
                return;
            case 2:
                FavoriteFragment.onSelectAllClick(this.fragment, view);
                return;
            case 3:
                FavoriteFragment.onBackClick(this.fragment, view);
                return;
            default:
                FavoriteFragment.onEmptyActionClick(this.fragment, view);
                return;
        }
    }
}
