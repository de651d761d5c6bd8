package com.zalleren.android.business.recommend

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.entity.home.HomeProductEntity

/**
 * The recommended products under a page (the cart's "frequently bought together"), two a row;
 * each card's add-to-cart button is handed to [onClickAddToCartListener] with its position.
 */
class RecommendLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnClickAddToCartListener {
        fun onClickAdd(position: Int)
    }

    private val adapter = RecommendAdapter()

    var onClickAddToCartListener: OnClickAddToCartListener?
        get() = adapter.listener
        set(value) {
            adapter.listener = value
        }

    var mTrackPage: String
        get() = adapter.mTrackPage
        set(value) {
            adapter.mTrackPage = value
        }

    var mTrackSection: String
        get() = adapter.mTrackSection
        set(value) {
            adapter.mTrackSection = value
        }

    /** The product ids of the cart the recommendations go with, sent with the cards' reports. */
    var cartIds: String?
        get() = adapter.cartPids
        set(value) {
            adapter.cartPids = value
        }

    init {
        addView(RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 2)
            isNestedScrollingEnabled = false
            adapter = this@RecommendLayout.adapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Shows the products (home product rows), after the ones shown when [append] is set, else in
     * their place.
     */
    fun setData(data: List<ProductItemEntity>?, append: Boolean) {
        if (!append) adapter.dataList.clear()
        data?.let { adapter.dataList.addAll(it.filterIsInstance<HomeProductEntity>()) }
        adapter.notifyDataSetChanged()
    }
}
