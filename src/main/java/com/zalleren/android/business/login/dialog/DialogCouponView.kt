/*
 * Renders one coupon card by inflating a fixed layout into itself and filling it from a
 * CouponBean. setData is the only public entry; it passes through initView to initBackground,
 * which branches on the coupon type. Each branch picks its own background drawable, text color and
 * price text. The currency string gets a larger text size from the currency symbol onward.
 */
package com.zalleren.android.business.login.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalleren.android.R
import com.zalleren.android.extensions.toLocalPrice
import com.zalleren.android.extensions.toSymbolLeftPrice
import com.zalleren.android.ui.view.detailcouponview.CouponBean
import com.zalleren.android.ui.view.detailcouponview.CouponType
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppUtil.DensityUtil
import com.zalleren.android.util.CurrencyUtil

import kotlinx.android.synthetic.main.layout_dialog_user_coupon.view.*

import java.text.SimpleDateFormat
import java.util.Date

class DialogCouponView : RelativeLayout{

    constructor(context: Context):this(context,null)
    constructor(context: Context,attrs:AttributeSet?):this(context,attrs,0)
    /**
     * Inflates with this view as the root, so the synthetic layout properties used in
     * initBackground resolve to children of this card.
     */
    constructor(context: Context,attrs:AttributeSet?,defStyleAttr:Int):super(context,attrs,defStyleAttr){
        View.inflate(context, R.layout.layout_dialog_user_coupon, this)
    }

    /**
     * Fills the date range, the minimum-order condition and the price area, then styles them for
     * PRICE, SHIPPING or OFF; any other type leaves the layout as inflated apart from the dates
     * and the hidden shipping icon.
     */
    private fun initBackground(data: CouponBean) {
        // startDate and expireDate are used as epoch milliseconds, so the text reads like
        // "01/03/2024 - 31/03/2024" in the device time zone.
        val formatter = SimpleDateFormat("dd/MM/yyyy")
        findViewById<TextView>(R.id.tv_bottom_expire_date).text = "${formatter.format(Date(data.startDate))} - ${formatter.format(
            Date(data.expireDate))}"
        // Hidden first; only the SHIPPING branch with a price of zero or less makes it visible
        // again.
        findViewById<LitbIconView>(R.id.tv_shipping_icon).visibility = View.GONE
        var condition: String? = null
        // The minimum order amount is formatted with its symbol only when present.
        data.condition?.let {
            condition = it.toSymbolLeftPrice()
        }
        when (data.type) {
            CouponType.PRICE -> {
                imageBg.setBackgroundResource(R.drawable.coupon_red_bg)
                tv_condition.text = context.getString(R.string.on_orders_over,condition.toString())
                // Enlarges the text from the first occurrence of the symbol to the end at 18sp; if
                // the symbol is not found, index is -1 and the whole currency string is enlarged,
                // e.g. currency "AB$" with symbol "$" gives index 2 and only "$" is resized.
                var unitBuilder = SpannableString(data.currency)
                // Uses the coupon's own currency code for the symbol when it has one, otherwise
                // the default symbol.
                val price2: String = if (data.currencyCode.isNullOrEmpty()){
                    CurrencyUtil.symbol
                }else{
                    CurrencyUtil.getSymbol(data.currencyCode)
                }
                var index:Int = unitBuilder.indexOf(price2)
                val sizeSpan = AbsoluteSizeSpan(DensityUtil.sp2px(imageBg.context, 18f))
                unitBuilder.setSpan(sizeSpan,if(index == -1) 0 else index, unitBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_currency.text = unitBuilder
                // A missing price shows as 0.0 through toLocalPrice.
                tv_price.text = (data.price ?: 0.0).toLocalPrice()
                val colorRed = Color.parseColor("#E33124")
                tv_condition.setTextColor(colorRed)
                tv_price.setTextColor(colorRed)
                tv_currency.setTextColor(colorRed)
            }

            CouponType.SHIPPING -> {
                imageBg.setBackgroundResource(R.drawable.coupon_blue_bg)
                tv_condition.text = context.getString(R.string.on_product_total_price_over,condition.toString())
                // A positive price shows as an amount with the resized currency; a null or zero
                // price falls back to a percent-off label plus the shipping icon.
                if(data.price?:0.0 > 0.0){
                    var unitBuilder = SpannableString(data.currency)
                    // This branch always searches for the default symbol and ignores currencyCode.
                    val price2: String = CurrencyUtil.symbol
                    var index:Int = unitBuilder.indexOf(price2)
                    val sizeSpan = AbsoluteSizeSpan(DensityUtil.sp2px(imageBg.context, 18f))
                    unitBuilder.setSpan(sizeSpan,if(index == -1) 0 else index, unitBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tv_currency.text = unitBuilder
                    tv_price.text = (data.price ?: 0.0).toLocalPrice()
                }else{
                    // A null off value shows as 0 before the percent-off suffix.
                    tv_price.text = "${data.off ?: 0}${context.getString(R.string.percent_off)}"
                    tv_shipping_icon.visibility = View.VISIBLE
                }
                val colorRed = Color.parseColor("#1273DD")
                tv_condition.setTextColor(colorRed)
                tv_price.setTextColor(colorRed)
                tv_currency.setTextColor(colorRed)
                tv_shipping_icon.setTextColor(colorRed)
            }

            // OFF coupons show only the percentage, so tv_currency keeps its inflated text and
            // color here.
            CouponType.OFF -> {
                tv_condition.text = context.getString(R.string.on_orders_over,condition.toString())
                tv_price.text = "${data.off ?: 0}${context.getString(R.string.percent_off)}"
                imageBg.setBackgroundResource(R.drawable.coupon_yellow_bg)
                val colorYellow = Color.parseColor("#EA8B0F")
                tv_condition.setTextColor(colorYellow)
                tv_price.setTextColor(colorYellow)
            }

            else -> {
            }
        }
    }

    private fun initView(data: CouponBean) {
        initBackground(data)
    }

    /**
     * Public entry point; call it after construction, and again to re-bind the same view to
     * another coupon.
     */
    fun setData(data: CouponBean) {
        initView(data)
    }

}
