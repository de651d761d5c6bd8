/*
 * Shows one saved address as a card whose controls depend on where it is listed. The layout is
 * inflated and its edit and arrow icons are set once at construction. bindData then toggles the
 * edit icon, checkbox, delete label, billing/shipping titles and error text, and writes the name
 * and description. The Address is stored as the tag on the root and on whichever of the edit icon
 * or arrow is visible, so code holding one of those views can read it back.
 */
package com.zalleren.android.business.address.v2.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.zalleren.android.R
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.entity.address.getAddressBookDesc
import com.zalleren.android.entity.address.getFullName
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppUtil
import com.velsatia.protoapi.address.Address

class AddressInfoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {


    init {
        initView()
    }

    private fun initView() {
        // Full width and the height of the content; a parent that adds this view with its own
        // layout params replaces these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.layout_address_info, this)
        findViewById<LitbIconView>(R.id.tvEdit).addLeftIcon(R.string.review_ic_write)
        findViewById<LitbIconView>(R.id.iv_arrow).addIcon(R.string.icon_cart_arrow, R.color.color_333333, AppUtil.DensityUtil.sp2px(context, 16f))
    }

    fun bindData(address: Address, from: AddressSource) {
        tag = address
        // Checkout mode makes the card editable and selectable by checkbox, with no delete label
        // or arrow; the titles and error text are not touched in this branch.
        if (from == AddressSource.CHECKOUT) {
            findViewById<LitbIconView>(R.id.tvEdit).tag = address
            findViewById<LitbIconView>(R.id.tvEdit).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
            findViewById<LitbIconView>(R.id.iv_arrow).visibility = View.GONE
            findViewById<CheckBox>(R.id.checkBox).visibility = View.VISIBLE
        } else {
            findViewById<LitbIconView>(R.id.tvEdit).visibility = View.GONE
            findViewById<LitbIconView>(R.id.iv_arrow).visibility = View.VISIBLE
            findViewById<LitbIconView>(R.id.iv_arrow).tag = address
            findViewById<CheckBox>(R.id.checkBox).visibility = View.GONE
            // Outside checkout, a billing address shows both titles and has no delete label; any
            // other address shows the delete label instead.
            if (address.billAddress) {
                findViewById<TextView>(R.id.tv_billing_title).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_shipping_title).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
                // The same shippingAddressErrorsCount decides the error in both branches, and only
                // the message differs: a count of 2 on a billing address shows
                // billing_address_error.
                if (address.shippingAddressErrorsCount > 0) {
                    findViewById<TextView>(R.id.tv_err_msg).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_err_msg).text = context.getString(R.string.billing_address_error)
                } else {
                    findViewById<TextView>(R.id.tv_err_msg).visibility = View.GONE
                }

            } else {
                findViewById<TextView>(R.id.tv_billing_title).visibility = View.GONE
                findViewById<TextView>(R.id.tv_shipping_title).visibility = View.GONE
                findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
                if (address.shippingAddressErrorsCount > 0) {
                    findViewById<TextView>(R.id.tv_err_msg).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_err_msg).text = context.getString(R.string.shipping_address_error_info)
                } else {
                    findViewById<TextView>(R.id.tv_err_msg).visibility = View.GONE
                }
            }
        }
        // The name and description are filled in for every source, after the mode-specific
        // toggles.
        findViewById<AppCompatTextView>(R.id.tvName).text = address.getFullName()
        findViewById<AppCompatTextView>(R.id.tvDesc).text = address.getAddressBookDesc()

    }
}
