/*
 * A compound view that inflates a layout with one slot showing either an icon or a count, a
 * description underneath, and a coupon badge. XML attributes set the first state when the view is
 * built, and the public setters change it later. The icon and the count share the slot, so each
 * setter that shows one hides the other. The badge is shown only when its count is positive and
 * AppUtil reports a logged-in user.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.zalleren.android.R
import com.zalleren.android.util.AppUtil

class WidgetPersonalTopLayout(context: Context, attributeSet: AttributeSet? = null) :
        FrameLayout(context, attributeSet) {

    private var tvCount: TextView
    private var imageView: ImageView
    private var tvDesc: TextView
    private var tvCouponCount: TextView

    init {
        View.inflate(context, R.layout.widget_personal_top_service, this)
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.WidgetPersonalTopLayout)
        // Values are read by position in the styleable: 2 is the image, 1 is the count text and 0
        // is the description. A missing image yields -1, so the check textSrc > 0 tests whether
        // one was set.
        val textSrc = ta.getResourceId(2, -1)
        val count = ta.getString(1) ?: ""
        val desc = ta.getString(0) ?: ""
        // All values are already in locals here, so recycling the array before the views are
        // touched is fine.
        ta.recycle()

        imageView = findViewById(R.id.ivItem)
        tvCount = findViewById(R.id.tvCount)
        tvDesc = findViewById(com.ador.android.R.id.tvDesc)
        tvCouponCount = findViewById(R.id.tvCouponCount)

        // If XML sets both an image and a count, construction fails, so only one source ever fills
        // the slot.
        if(textSrc > 0 && count.isNotEmpty()) {
            throw IllegalStateException("you can't set src and number at the same time")
        }

        if (textSrc > 0) {
            tvCount.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(textSrc)
        }
        if (count.isNotEmpty()) {
            imageView.visibility = View.GONE
            tvCount.visibility = View.VISIBLE
            tvCount.text = count
        }
        // A missing description gives an empty string, which clears the text.
        tvDesc.text = desc
    }

    fun setBottomDesc(text : String){
        tvDesc.text = text
    }

    fun setCount(count : Int) {
        tvCount.visibility = View.VISIBLE
        imageView.visibility = View.GONE
        tvCount.text = count.toString()
    }

    fun setCouponCount(couponCount: Int) {
        // The text is updated even when the badge is hidden; a count of 0 leaves it hidden with
        // "0".
        if (couponCount > 0 && AppUtil.isLogin(context)) {
            tvCouponCount.visibility = View.VISIBLE
        } else {
            tvCouponCount.visibility = View.GONE
        }
        tvCouponCount.text = couponCount.toString()
    }

    fun setImageResource(@DrawableRes src : Int) {
        tvCount.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        imageView.setImageResource(src)
    }
}
