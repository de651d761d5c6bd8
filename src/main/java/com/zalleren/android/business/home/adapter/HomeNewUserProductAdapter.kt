/*
 * Binds each LayoutModule to a new-user product card by filling in its prices and image and wiring
 * its taps. Item taps go to itemClick and add-to-cart taps go to imageCallback. After every bind,
 * onItemConvert receives the module and the row view, so callers can adjust the row further. The
 * companion functions let outside listeners fire the same two lambdas through an adapter instance.
 */
package com.zalleren.android.business.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.LayoutModule
import com.zalleren.android.ui.view.HorizontalLineTextView

class HomeNewUserProductAdapter(
    data: MutableList<LayoutModule>,
    val itemClick: (View, LayoutModule) -> Unit
) : BaseQuickAdapter<LayoutModule, BaseViewHolder>(
    R.layout.item_new_user_product, data
) {

    /** A tap on a product opens its page; the source names the home floor the list belongs to. */
    constructor(data: MutableList<LayoutModule>, source: NewUserProductsAdapterSource) :
        this(data, { view, module -> NativeJumper.jumpProductDetail(view.context, module.productId.toString()) })

    interface NewUserProductsAdapterSource {
        fun source(): String?
    }

    /**
     * Receives the module and the tapped add-to-cart view. The default does nothing, so the button
     * has no effect until a caller assigns this.
     */
    var imageCallback: (LayoutModule, View?) -> Unit = { _, _ -> }

    /**
     * Runs at the end of every convert, including rebinds of recycled rows, so it may be called
     * many times for the same module.
     */
    var onItemConvert: (LayoutModule, View?) -> Unit = { _, _ -> }

    override fun convert(viewHolder: BaseViewHolder, module: LayoutModule) {
        //设置价格
        viewHolder.getView<TextView>(com.ador.android.R.id.tvPrice).text = module.salePriceDesc ?: ""
        //设置原价
        val originalPrice = if (module.salePrice == module.originalPrice) {
            ""
        } else {
            module.originalPriceDesc ?: ""
        }
        viewHolder.getView<HorizontalLineTextView>(com.ador.android.R.id.tvOriginalPrice).text = originalPrice
        //设置图片
        val imageView = viewHolder.getView<AppCompatImageView>(R.id.iv_product_img)
        val imgUrl = module.imgUrl ?: ""
        // The image is hidden first and shown only for a non-empty URL, so a null or empty imgUrl
        // never leaves a recycled row's old picture visible.
        imageView.visibility = View.GONE
        LogUtils.i("LITB_NEWUSER_IMG", "图片：$imgUrl")
        if (!TextUtils.isEmpty(imgUrl)) {
            imageView.visibility = View.VISIBLE
            imageView.loadBitmap(imgUrl, EImagePlaceholder.BOX_LOGO_PH)
        }
        viewHolder.itemView.setOnClickListener { itemClick(it, module) }
        //加购按钮的点击交给 imageCallback 处理
        viewHolder.getView<AppCompatImageView>(R.id.btn_add_shopcar)
            .setOnClickListener { imageCallback(module, it) }

        onItemConvert(module, viewHolder.itemView)

        // The child index is 1-based and comes from indexOf, so the third module gives 3. Equal
        // modules share the first match's index, and a module missing from data gives 0.
        TrackHooker.setTraceAreaChildIndexParam(viewHolder.itemView, data.indexOf(module) + 1)
    }

    companion object {
        /** HomeNewUserProductClickListener's item and add-to-cart taps. */
        @JvmStatic
        fun onItemClick(adapter: HomeNewUserProductAdapter, module: LayoutModule, view: View) = adapter.itemClick(view, module)

        @JvmStatic
        fun onImageClick(adapter: HomeNewUserProductAdapter, module: LayoutModule, view: View) = adapter.imageCallback(module, view)
    }
}
