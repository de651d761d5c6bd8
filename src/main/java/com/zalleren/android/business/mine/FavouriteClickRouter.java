/*
 * Sends a click to one of the static handlers on FavouriteBActivity, picked by the integer kind
 * given at construction, so one listener type can serve every button of that screen. Each handler
 * receives the stored activity and the clicked view.
 */
package com.zalleren.android.business.mine;

import android.view.View;

public final class FavouriteClickRouter implements View.OnClickListener {

    /**
     * Kind codes 0 to 11, each tied to one handler in onClick; any other kind still works and
     * reaches the default branch.
     */
    private static final int CART_OR_BACK = 2;
    private static final int CONFIRM_DELETE = 11;
    private static final int CONFIRM_REMOVE = 10;
    private static final int ENTER_EDIT = 8;
    private static final int ENTER_EDIT_CANCEL = 3;
    private static final int EXIT_EDIT = 4;
    private static final int EXIT_EDIT_RECOMMEND = 9;
    private static final int ON_ADD_TO_CART = 0;
    private static final int ON_BACK = 6;
    private static final int OPEN_CART = 5;
    private static final int SHOW_REMOVE = 1;
    private static final int SHOW_REMOVE_SELECTED = 7;

    /**
     * Passed as the first argument to every handler, the default branch included, since all the
     * handlers are static.
     */
    public final FavouriteBActivity activity;
    public final int kind;

    public FavouriteClickRouter(FavouriteBActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Each case returns right after its handler, so one handler runs per click; for example
        // kind 10 calls confirmRemoveSelected, and kind 12 falls to
        // FavouriteBActivity$loadData$request$1.handleClick.
        switch (kind) {
            case ON_ADD_TO_CART:
                FavouriteBActivity.onAddToCartClick(activity, view);
                return;
            case SHOW_REMOVE:
                FavouriteBActivity.showRemoveDialog(activity, view);
                return;
            case CART_OR_BACK:
                FavouriteBActivity.onCartOrBackClick(activity, view);
                return;
            case ENTER_EDIT_CANCEL:
                FavouriteBActivity.enterEditModeFromCancel(activity, view);
                return;
            case EXIT_EDIT:
                FavouriteBActivity.exitEditMode(activity, view);
                return;
            case OPEN_CART:
                FavouriteBActivity.openCartPage(activity, view);
                return;
            case ON_BACK:
                FavouriteBActivity.onBackClick(activity, view);
                return;
            case SHOW_REMOVE_SELECTED:
                FavouriteBActivity.showRemoveSelectedDialog(activity, view);
                return;
            case ENTER_EDIT:
                FavouriteBActivity.enterEditModeWithSelection(activity, view);
                return;
            case EXIT_EDIT_RECOMMEND:
                FavouriteBActivity.exitEditModeShowRecommend(activity, view);
                return;
            case CONFIRM_REMOVE:
                FavouriteBActivity.confirmRemoveSelected(activity, view);
                return;
            case CONFIRM_DELETE:
                FavouriteBActivity.confirmDeleteSelected(activity, view);
                return;
            default:
                FavouriteBActivity$loadData$request$1.handleClick(activity, view);
                return;
        }
    }
}
