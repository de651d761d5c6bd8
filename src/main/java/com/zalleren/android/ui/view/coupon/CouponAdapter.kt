/*
 * Feeds a RecyclerView with compact coupon cards built from a list of CouponBean. The adapter owns
 * the list, the received-status flag and the item click callback. onBindViewHolder hands each bean
 * to ViewHolder.onBind, then sets the description width limits and horizontal padding. onBind
 * picks a layout by coupon type, shows a validity date range for received coupons, and installs a
 * click handler that opens the wallet screen for logged-in users before calling the shared
 * callback.
 */
package com.zalleren.android.ui.view.coupon

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.extensions.toLocalPrice
import com.zalleren.android.extensions.toSymbolLeftPrice
import com.zalleren.android.ui.activity.WalletActivity
import com.zalleren.android.ui.view.detailcouponview.CouponBean
import com.zalleren.android.ui.view.detailcouponview.CouponType
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.AppUtil.DensityUtil
import com.zalleren.android.util.CurrencyUtil
import com.zalleren.android.util.DensityPixel
import java.text.SimpleDateFormat
import java.util.Date

class CouponAdapter : RecyclerView.Adapter<CouponAdapter.ViewHolder>() {

    var notifyReceivedStatus: Boolean = false

    var onItemClick: () -> Unit = {}

    /**
     * May be set to null; getItemCount then reports zero and no rows are bound.
     */
    var dataList: ArrayList<CouponBean>? = arrayListOf()

    override fun getItemCount(): Int = dataList?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(dataList?.get(position), notifyReceivedStatus, onItemClick)
        holder.itemView.findViewById<TextView>(R.id.tv_desc)
            .maxWidth = DensityPixel.dip2px(holder.itemView.context, 210f)
        holder.itemView.findViewById<TextView>(R.id.tv_desc)
            .minWidth = DensityPixel.dip2px(holder.itemView.context, 160f)

        // Only the final row gets right padding: with three items, position 2 gets 12 on both
        // sides while positions 0 and 1 get 12 on the left and 0 on the right, so the end gap
        // appears only after the last card. Both branches set the padding, which matters because
        // rows are recycled between positions.
        if (position == (dataList?.size ?: 0) - 1) {
            holder.itemView.setPadding(
                DensityUtil.dip2px(holder.itemView.context, 12f),
                holder.itemView.paddingTop,
                DensityUtil.dip2px(holder.itemView.context, 12f),
                holder.itemView.paddingBottom
            )
        } else {
            holder.itemView.setPadding(
                DensityUtil.dip2px(holder.itemView.context, 12f),
                holder.itemView.paddingTop,
                0,
                holder.itemView.paddingBottom
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mini_coupon_view, parent, false)
        return ViewHolder(view)
    }



    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Makes the whole currency string bold and sets an 18 sp size from the first occurrence of
         * CurrencyUtil.symbol to the end. If the symbol is not found, the size applies from index
         * 0; for a three-character string with the symbol at index 2, only the last character is
         * enlarged.
         */
        fun getFontStyle(currency: String): SpannableString {
            val spanStr = SpannableString(currency)

            //粗体
            var bss = StyleSpan(Typeface.BOLD)
            spanStr.setSpan(bss, 0, spanStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            var index = spanStr.indexOf(CurrencyUtil.symbol)

            //从货币符号处开始设置字号
            spanStr.setSpan(
                AbsoluteSizeSpan(DensityUtil.sp2px(itemView.context, 18f)),
                if (index != -1) index else 0,
                spanStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return spanStr
        }

        fun onBind(bean: CouponBean?, notifyReceivedStatus: Boolean, onItemClick: () -> Unit) {
            // A null bean leaves the row's texts and visibilities as they were from its previous
            // binding, but the click handler below is still installed.
            if (bean != null) {
                // Every type branch sets the visibility of both tv_currency and tv_shipping_icon,
                // so a recycled row never keeps a stale icon or currency from another coupon type.
                when (bean.type) {
                    CouponType.OFF -> {
                        itemView.findViewById<LitbIconView>(R.id.tv_shipping_icon).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tv_currency).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tv_price).text = "${bean.off ?: 0}${itemView.context.getString(
                            R.string.percent_off
                        )}"
                        itemView.findViewById<TextView>(R.id.tv_desc).text =
                            itemView.context.getString(R.string.on_orders_over, "${bean.condition?.toSymbolLeftPrice()}")
                    }
                    CouponType.PRICE -> {
                        itemView.findViewById<TextView>(R.id.tv_currency).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_desc).text =
                            itemView.context.getString(R.string.on_orders_over, "${bean.condition?.toSymbolLeftPrice()}")
                        itemView.findViewById<TextView>(R.id.tv_price).text = "${(bean.price ?: 0.0).toLocalPrice()}"
                        itemView.findViewById<TextView>(R.id.tv_currency).text = getFontStyle(bean.currency)
                        itemView.findViewById<LitbIconView>(R.id.tv_shipping_icon).visibility = View.GONE
                    }
                    CouponType.SHIPPING -> {
                        itemView.findViewById<TextView>(R.id.tv_desc).text = itemView.context.getString(
                            R.string.on_product_total_price_over,
                            "${bean.condition?.toSymbolLeftPrice()}"
                        )
                        // A missing price counts as 0.0 and so falls into the percentage branch;
                        // if off is also null, the price text starts with 0.
                        if ((bean.price ?: 0.0) > 0) {
                            itemView.findViewById<TextView>(R.id.tv_currency).visibility = View.VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_currency).text = getFontStyle(bean.currency)
                            itemView.findViewById<TextView>(R.id.tv_price).text = "${(bean.price ?: 0.0).toLocalPrice()}"
                            itemView.findViewById<LitbIconView>(R.id.tv_shipping_icon).visibility = View.GONE
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_currency).visibility = View.GONE
                            itemView.findViewById<TextView>(R.id.tv_price).text = "${bean.off ?: 0}${itemView.context.getString(
                                R.string.percent_off
                            )}"
                            itemView.findViewById<LitbIconView>(R.id.tv_shipping_icon).visibility = View.VISIBLE
                        }

                    }
                }
                if (!bean.received) {
                    itemView.findViewById<TextView>(R.id.tv_date).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.tv_date).visibility = View.VISIBLE
                    // Date takes startDate and expireDate as epoch milliseconds, and they are
                    // formatted with the default locale and time zone.
                    val sdf = SimpleDateFormat("dd/MM/yyyy")

                    itemView.findViewById<TextView>(R.id.tv_date).text = sdf.format(Date(bean.startDate)) + " - " +
                            sdf.format((Date(bean.expireDate)))
                }
            }

            // onItemClick runs whether or not the user is logged in; the wallet opens first only
            // when AppUtil.isLogin returns true.
            itemView.setOnClickListener {
                if (AppUtil.isLogin(itemView.context)) {
                    WalletActivity.openActivity(itemView.context, "")
                }
                onItemClick()
            }
        }
    }
}
