package com.zalleren.android.business.productitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The one-per-row list item with its colour strip. Its clicks come through
 * VerticalItemColorClickListener (the item, a colour) and the click dispatcher (the colour list);
 * the host that shows it says what each click does.
 */
class ProductListVerticalItemWithColor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var onItemClick: (item: ProductItemEntity) -> Unit = { }

    var onColorClick: (item: ProductItemEntity) -> Unit = { }

    companion object {

        @JvmStatic
        fun handleItemClick(self: ProductListVerticalItemWithColor, item: ProductItemEntity, view: View) {
            self.onItemClick(item)
        }

        @JvmStatic
        fun handleColorClick(item: ProductItemEntity, self: ProductListVerticalItemWithColor, view: View) {
            self.onColorClick(item)
        }

        /** A tap on the colour list (which takes the touch) counts as a tap on the item. */
        @JvmStatic
        fun onColorListClick(colorList: RecyclerView, self: ProductListVerticalItemWithColor, view: View) {
            self.performClick()
        }
    }
}
