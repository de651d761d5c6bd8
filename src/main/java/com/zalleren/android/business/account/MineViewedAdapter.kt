/*
 * Load-more list adapter that binds each HomeProductEntity into a ProductItemView row. It adds
 * report tags from ReportUtils.createPersonalCenterViewed, hands favCheckedCallback to the view,
 * and opens product detail on click. Unlike MineRecommendAdapter, the click records no extra
 * trace.
 */
package com.zalleren.android.business.account

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.ViewLogHelpers
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.productitem.ProductItemView
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.model.ProductInfo

class MineViewedAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_single_product), LoadMoreModule {
    /**
     * Read on every bind and passed to ProductItemView.bindProduct; may stay null.
     */
    var favCheckedCallback: ((isFav: Boolean, p: String, info: ProductInfo) -> Unit)? = null
    private fun bindProduct(helper: BaseViewHolder, item: HomeProductEntity) {
        val iv = helper.itemView as ProductItemView
        iv.setTag(
            R.id.clickTag, ReportUtils.createPersonalCenterViewed(
                ViewLogHelpers.positionText(helper, 1), null, item.productId.toString()
            )
        )
        // eventTag uses the 1-based absolute position, so position 4 is tagged "5".
        iv.setTag(
            R.id.eventTag, ReportUtils.createPersonalCenterViewed(
                (helper.absoluteAdapterPosition + 1).toString(),
                item.productId.toString()
            )
        )
        iv.bindProduct(
            item, 1.0f,
            checkFav = favCheckedCallback
        )
        val id = item.productId
        iv.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                // A null productId opens product detail with an empty string.
                NativeJumper.jumpProductDetail(context, id ?: "")
            }
        })
    }


    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast throws for anything other than HomeProductEntity; after it, the item is
        // smart-cast for bindProduct.
        item as HomeProductEntity
        bindProduct(holder, item)
    }

}
