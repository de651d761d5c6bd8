/*
 * Dropdown menu with four shortcuts: home, search, favorites and cart. Building it inflates the
 * layout, attaches one listener per entry, and makes the window focusable and outside-touchable so
 * a tap outside closes it. Each entry dismisses the popup first, then starts its screen with the
 * context passed to the constructor. Only the home entry adds an extra, the pair on_new_intent and
 * go_home.
 */
package com.zalleren.android.business.communityv2

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.zalleren.android.R
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.mine.MyFavoritesActivity
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.ui.activity.RootActivity

class CommunityVideoDetailPopupWindow(private val context: Context) : PopupWindow(context) {

    init {
        initData()
    }

    private fun initData() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.popwindow_community_video_detail, null)
        val layoutHome = view.findViewById<View>(R.id.layout_home)
        val layoutSearch = view.findViewById<View>(R.id.layout_search)
        val layoutFavorite = view.findViewById<View>(R.id.layout_favorite)
        val layoutShoppingCart = view.findViewById<View>(R.id.layout_shoppingcart)
        layoutHome.setOnClickListener(::onHomeClick)
        layoutSearch.setOnClickListener(::onSearchClick)
        layoutFavorite.setOnClickListener(::onFavoritesClick)
        layoutShoppingCart.setOnClickListener(::onCartClick)
        contentView = view
        // Focusable lets the back key close the popup, and outside-touchable closes it on taps
        // outside its bounds.
        isFocusable = true
        isOutsideTouchable = true
        update()
        // A transparent drawable gives the window a background without showing anything behind the
        // menu's own layout.
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
    }

    private fun onSearchClick(it: View) {
        // Dismissing before navigating keeps the menu from staying on screen over this activity
        // when the user returns.
        dismiss()
        context.startActivity(Intent(context, SearchWordsActivity::class.java))
    }

    private fun onFavoritesClick(it: View) {
        dismiss()
        context.startActivity(Intent(context, MyFavoritesActivity::class.java))
    }

    private fun onHomeClick(it: View) {
        dismiss()
        context.startActivity(Intent(context, RootActivity::class.java).apply {
            putExtra("on_new_intent", "go_home")
        })
    }

    private fun onCartClick(it: View) {
        dismiss()
        context.startActivity(Intent(context, CartActivityV2::class.java))
    }
}
