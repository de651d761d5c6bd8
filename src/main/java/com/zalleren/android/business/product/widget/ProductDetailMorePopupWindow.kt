/*
 * Builds a focusable popup menu over the product screen and sends taps on its rows to onClick,
 * with the popup itself as the click listener. onClick picks a branch by the tapped view's id. The
 * home row starts the root screen and finishes the product screen. The search row opens search.
 * The report row opens the report screen for this product, but only after AppUtil.jumpLogin has
 * been consulted. The popup keeps no state except the hosting activity and the product id it was
 * built with.
 */
package com.zalleren.android.business.product.widget

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.zalleren.android.R
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.business.search.SearchActivity
import com.zalleren.android.ui.activity.ReportViolationsActivity
import com.zalleren.android.util.AppUtil

/**
 * 详情页右上角"更多": home, search and reporting the product, as the waterfall detail page's
 * more-menu offers them.
 */
class ProductDetailMorePopupWindow(
    private val activity: ProductActivity,
    private val productId: String = ""
) : PopupWindow(activity), View.OnClickListener {

    init {
        // Inflating with a null parent means the layout root's own layout params are not applied.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.layout_new_product_popup_window_v2, null)
        rootView.findViewById<View>(R.id.layout_home).setOnClickListener(this)
        rootView.findViewById<View>(R.id.layout_search).setOnClickListener(this)
        rootView.findViewById<View>(R.id.layout_report).setOnClickListener(this)
        rootView.findViewById<View>(R.id.layout_currency).setOnClickListener(this)
        contentView = rootView
        isFocusable = true
        isOutsideTouchable = true
        update()
        // A background lets outside touches and Back dismiss the popup
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_home -> {
                // The root screen starts, this product screen finishes, and the slide-left
                // transition is set, in that order. overridePendingTransition must follow
                // startActivity or finish to apply to this switch.
                activity.startActivity(Intent(activity, RootActivity::class.java).putExtra("on_new_intent", "go_home"))
                activity.finish()
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }
            R.id.layout_search -> {
                // The popup is dismissed before the new screen starts, so it is not left open when
                // the user comes back.
                dismiss()
                activity.startActivity(Intent(activity, SearchActivity::class.java))
            }
            R.id.layout_report -> {
                dismiss()
                // The report screen opens only when AppUtil.jumpLogin returns false for the
                // "fromReport" source.
                if (!AppUtil.jumpLogin(activity, "fromReport")) {
                    // Type 1 and object_id go to the report screen together. productId is an empty
                    // string when the caller gave none.
                    activity.startActivity(
                        Intent(activity, ReportViolationsActivity::class.java)
                            .putExtra("type", 1)
                            .putExtra("object_id", productId)
                    )
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                }
            }
        }
    }
}
