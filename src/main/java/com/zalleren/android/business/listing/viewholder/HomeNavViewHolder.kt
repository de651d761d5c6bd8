/*
 * Renders a category navigation strip in a listing. bind copies the given categories into a
 * MenuNaviLayout through an inner adapter, or hides the whole section when the list is empty; null
 * data leaves the view untouched. Each entry shows a name and an image. Tapping an entry opens the
 * category's URL in a web view activity when the URL is non-empty, and otherwise opens the product
 * list for that category id.
 */
package com.zalleren.android.business.listing.viewholder

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.listing.filter.FilterFragment
import com.zalleren.android.business.listing.view.menunav.menunav.MenuNaviLayout
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.listing.CategoryInfo
import com.zalleren.android.util.AppUtil

class HomeNavViewHolder(val parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_menu_navigation, parent, false)
    ) {


    /**
     * Replaced on every bind; nothing in this file reads it.
     */
    var mOnFilterChangeListener: FilterFragment.OnFilterChangerListener? = null

    fun bind(
        datas: ArrayList<CategoryInfo>?,
        onFliterChangeListener: FilterFragment.OnFilterChangerListener?
    ) {
        this.mOnFilterChangeListener = onFliterChangeListener

        datas?.let {
            // A new adapter and a fresh copy of the list are built on every bind.
            val mNavAdapter = MenuNaviAdapter(parent.context)
            val navis = arrayListOf<CategoryInfo>()
            if (it.isNotEmpty()) {
                navis.addAll(it)
                // With five or fewer categories, the child at index 1 of menuNavi is removed when
                // there is more than one child. The Elvis default of 1 makes a missing view fail
                // the check instead of throwing. For example, 4 categories and 2 children leave 1
                // child.
                if (navis.size <= 5) {
                    if ((itemView.findViewById<MenuNaviLayout>(R.id.menuNavi)?.childCount
                            ?: 1) > 1
                    ) {
                        itemView.findViewById<MenuNaviLayout>(R.id.menuNavi)?.removeViewAt(1)
                    }
                }
                itemView.findViewById<MenuNaviLayout>(R.id.menuNavi)
                    .setAdapter(mNavAdapter, navis, 1)
            } else {
                // A non-null but empty list hides the navigation block.
                itemView.findViewById<ConstraintLayout>(R.id.clNavigation).visibility = View.GONE
            }
        }
    }

    inner class MenuNaviAdapter(
        context: Context,
    ) : MenuNaviLayout.AbsMenuNaviAdapter<CategoryInfo>(context) {
        init {
            // Sets the inherited screenWidth to the screen width minus 12.getDp().
            screenWidth = AppUtil.getScreenWidth() - 12.getDp()
        }

        override fun getLayoutId(): Int = R.layout.item_menu_navi

        override fun onBindViewHolder(holder: MenuNaviLayout.AbsMenuNaviViewHolder, position: Int) {
            // The base binding runs before this item's name, icon and click handler are filled in.
            super.onBindViewHolder(holder, position)
            // A null entry in mData leaves the row's views as they were.
            val data = mData[position]
            data?.let {
                holder.itemView.findViewById<AppCompatTextView>(R.id.itemName).text = it.name
                holder.itemView.findViewById<AppCompatImageView>(R.id.itemIcon).loadBitmap(
                    it.img, EImagePlaceholder.BOX_LOGO_PH,
                    ImageView.ScaleType.CENTER_CROP
                )
                // The lambda captures this position's CategoryInfo, so rebinding the holder
                // replaces the listener with one for the new item.
                holder.itemView.findViewById<LinearLayout>(R.id.ll_item).setOnClickListener { view ->
                    val url = it.handleCategoryUrl()
                    // TextUtils.isEmpty treats null and "" alike, so either one falls through to
                    // opening the category list.
                    if (!TextUtils.isEmpty(url)) {
                        val intent = Intent(
                            context,
                            WebViewCookiesActivity::class.java
                        )
                        intent.putExtra("url", url)
                        context.startActivity(intent)
                    } else {
                        ProductListActivity.openCategoryActivity(
                            it.categoryId,
                            context,
                            it.name
                        )
                    }
                }
            }
        }
    }
}
