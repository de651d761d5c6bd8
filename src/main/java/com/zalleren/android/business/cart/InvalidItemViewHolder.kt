/*
 * Inflates the item_invalid view for a cart item that can no longer be bought and binds it. The
 * item's flags toggle the header, separator and divider, and the view shows a status message and
 * an image. The remove-all and delete buttons go through a shared confirmation dialog to request
 * classes that report to the given listener.
 */
package com.zalleren.android.business.cart

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zalleren.android.R
import com.zalleren.android.model.CartRemoveEntity
import com.zalleren.android.model.PartialCheckoutCartItem
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest
import com.zalleren.android.request.shoppingcart.ShoppingCartRemoveRequestV2
import com.zalleren.android.ui.view.CartItemDeleteDialog
import com.zalleren.android.ui.view.FixedShapeImageView
import com.zalleren.android.util.ShoppingCartUtil

class InvalidItemViewHolder(viewGroup: ViewGroup) {
    var itemView: View? = null

    init {
        this.itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_invalid, viewGroup, false)
    }

    fun onBind(item: PartialCheckoutCartItem, listener : RequestResultListener) {
        itemView?.run {
            val rlTop = findViewById<RelativeLayout>(R.id.rl_top)
            // The header and the separator line are mutually exclusive: a visible header hides the
            // separator.
            if (item.showInvalidTop) {
                rlTop.visibility = View.VISIBLE
                findViewById<View>(R.id.separate_line).visibility = View.GONE
            } else {
                rlTop.visibility = View.GONE
                findViewById<View>(R.id.separate_line).visibility = View.VISIBLE
            }

            if (item.isLastItem) {
                findViewById<View>(R.id.divider_invalid).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.divider_invalid).visibility = View.GONE
            }

            // One dialog serves both buttons. Each click registers that button's handler before
            // showing the dialog, and cancel only dismisses it.
            val dialog = CartItemDeleteDialog(context)
            findViewById<TextView>(R.id.tv_remove_all).setOnClickListener {
                dialog.addDialogClickListener {
                    when (it.id) {
                        R.id.cancel_btn -> dialog.dismiss()
                        R.id.delete_btn -> {
                            // Removes every cart item through ZeusCartstoreGetRequest, with
                            // results going to the listener.
                            ZeusCartstoreGetRequest(listener).deleteAll()
                            dialog.dismiss()
                        }
                    }
                }
                dialog.showDialog(false)
            }

            findViewById<TextView>(R.id.tv_delete).setOnClickListener {
                dialog.addDialogClickListener {
                    when(it.id) {
                        R.id.cancel_btn -> dialog.dismiss()
                        R.id.delete_btn -> {
                            // Builds one entity for this item from its checked flag as 1 or 0, its
                            // cart key and its quantity. It is posted against the current cart id
                            // as a string, with "NO".
                            val sites = arrayListOf(CartRemoveEntity(if (item.checked) 1 else 0, item.cart_item_key, item.item_qty))
                            ShoppingCartRemoveRequestV2(listener).post("" + ShoppingCartUtil.getCartId(),"NO", sites)
                            dialog.dismiss()
                        }
                    }
                }
                dialog.showDialog(false)
            }

            // Only OOS and DEL set a message; any other status leaves the tv_msg text as it was.
            if (item.sale_status == "OOS") {
                findViewById<TextView>(R.id.tv_msg).text = context.getString(R.string.oos)

            } else if (item.sale_status == "DEL") {
                findViewById<TextView>(R.id.tv_msg).text = context.getString(R.string.sorry_we_no_longer_carry)
            }

            findViewById<TextView>(R.id.tv_shopping_cart_item_name).text = item.item_name
            // No image load starts for an empty URL, so the image view keeps whatever it already
            // shows.
            if (!TextUtils.isEmpty(item.thumbnail_img_url)) {
                Glide.with(findViewById<FixedShapeImageView>(R.id.fsiv_shoppingcart_item_image))
                        .load(item.thumbnail_img_url)
                        .into(findViewById<FixedShapeImageView>(R.id.fsiv_shoppingcart_item_image))
            }
        }
    }

}
