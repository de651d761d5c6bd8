/*
 * Lists products bought together as a row of image and price cells. Each cell shows the formatted
 * sale price and the main image, and only the first cell shows the plus label.
 */
package com.zalleren.android.business.product.adapter

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductTogetherEntity
import com.zalleren.android.extensions.textSymbolLeftPrice

class ProductBuyTogetherAdapter :
    BaseQuickAdapter<ProductTogetherEntity.BuyTogetherProductInfo, BaseViewHolder>(
        R.layout.item_by_together
    ) {
    override fun convert(holder: BaseViewHolder, item: ProductTogetherEntity.BuyTogetherProductInfo) {
        // A null salePrice passes null as the text, which clears the price.
        holder.setText(
            R.id.tvTogetherPrice, item.salePrice?.let {
                textSymbolLeftPrice(it)
            }
        ).setGone(
            R.id.tvPlusLabel, holder.adapterPosition != 0
        )
        holder.getView<AppCompatImageView>(R.id.ivTogether).loadBitmap(
            item.mainImgUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP
        )
    }
}
