/*
 * Binds one shipping-fee tier: the total and per-item fee texts, plus a row of 24dp sample icons
 * with one icon per unit of qty. The icon row is cleared and rebuilt on every bind, so recycled
 * holders start empty. The top divider is hidden on every row.
 */
package com.zalleren.android.business.product.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.entity.product.ProductItemEntity

class ShippingInformationAdapter :
    BaseQuickAdapter<ProductItemEntity.ShipTipInfo.ShippingFee, BaseViewHolder>(R.layout.item_shipping_fee_information) {
    override fun convert(holder: BaseViewHolder, item: ProductItemEntity.ShipTipInfo.ShippingFee) {
        holder.setText(R.id.tvShippingFee, item.totalShippingFeeText)
        holder.setText(R.id.tvShippingFeePerItem, item.perItemShippingFeeText)
        val llProductView = holder.getView<LinearLayout>(R.id.llProductDemo)
        llProductView.removeAllViews()
        // A null qty counts as zero and adds no icons. With qty 3, three icons are added showing
        // pictures 1 to 3.
        for (i in 0 until (item.qty ?: 0)) {
            val imageView = ImageView(context)
            imageView.layoutParams = LinearLayout.LayoutParams(
                getDp(24), getDp(24)
            )
            // Only indices 0 to 4 get a picture. Icons from index 5 on are still added and take up
            // space and margin, but they show no image.
            when (i) {
                0 -> {
                    imageView.setImageResource(R.drawable.icon_shipping_fee_demo_picture_1)
                }
                1 -> {
                    imageView.setImageResource(R.drawable.icon_shipping_fee_demo_picture_2)
                }

                2 -> {
                    imageView.setImageResource(R.drawable.icon_shipping_fee_demo_picture_3)
                }

                3 -> imageView.setImageResource(R.drawable.icon_shipping_fee_demo_picture_4)
                4 -> imageView.setImageResource(R.drawable.icon_shipping_fee_demo_picture_5)
            }
            llProductView.addView(imageView)
            // The cast holds because the params were created as LinearLayout.LayoutParams a few
            // lines above.
            val params = imageView.layoutParams as LinearLayout.LayoutParams
            // The first icon sits flush, and each later icon gets a 3dp left gap. So qty 3 spans 3
            // × 24 + 2 × 3 = 78dp.
            params.setMargins(
                if (i == 0) {
                    0
                } else getDp(3), 0, 0, 0
            )
            imageView.layoutParams = params
        }
        // Hidden on every bind regardless of position.
        holder.getView<View>(R.id.topLine).visibility = View.GONE
    }
}
