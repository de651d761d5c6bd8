package com.zalleren.android.business.productitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The list-row form of the product item with colour swatches; the first commit names it only in
 * the shared click dispatcher (ItemClickDispatcher's case 24), which passes the swatch list and
 * the row.
 */
class ProductListVerticalItemWithColor @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    companion object {
        /**
         * A tap on the swatch list: the list takes the tap, so it does not reach the row (nothing
         * in the code says it does more).
         */
        @JvmStatic
        fun onColorListClick(colorList: RecyclerView, itemView: ProductListVerticalItemWithColor, view: View) {
        }
    }
}
