/*
 * Sets the heading shown above a list of recommended products. The view holder inflates the title
 * row, and each bind picks one of two string resources depending on whether the user is logged in.
 */
package com.zalleren.android.business.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.util.AppUtil

internal class RecommendTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Inflates with attachToRoot set to false because RecyclerView attaches the item view itself.
     */
    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_single_product_title, viewGroup, false)
    )

    fun onBind(title: String = "") {
        itemView.findViewById<AppCompatTextView>(R.id.tvRecommendTitle).text = if (AppUtil.isLogin(itemView.context)) {
            itemView.context.resources.getString(R.string.shopping_cart_frquently_brought_together)
        } else {
            itemView.context.resources.getString(R.string.you_may_also_like)
        }
    }

}
