/*
 * Defines the root screen's bottom tabs, each pairing a selector icon with a string label.
 */
package com.zalleren.android.business.root

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalleren.android.R

/**
 * Declaration order matters: RootNaviWrapper selects the tab at each constant's ordinal, so
 * reordering constants changes which tab opens.
 */
enum class ERootMenuTab(
    @DrawableRes val iconResId: Int,
    @StringRes val tabText: Int
) {
    HOME(R.drawable.tab_home_selector, R.string.Home_New),
    CATEGORIES(R.drawable.tab_categories_selector, R.string.Category),
    WISHLIST(R.drawable.tab_wishlist_selector, R.string.Wishlist),
    CART(R.drawable.tab_cart_selector, R.string.Bag),
    ACCOUNT(R.drawable.tab_account_selector, R.string.Account)
}
