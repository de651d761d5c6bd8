package com.zalleren.android.common.router

import android.content.Context
import android.content.Intent
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.product.detail.ProductDetailActivity
import com.zalleren.android.business.review.ReviewTogetherActivity

object NativeJumper {
    @JvmOverloads
    fun jumpProductDetail(ctx: Context?, productId: String?, sku: String? = null, edmKey: String? = null) {
        // A null context or an empty product id makes the call a no-op, so callers need not check
        // either first.
        if (productId.isNullOrEmpty() || ctx == null) return
        val i = Intent(ctx, ProductDetailActivity::class.java)
        i.putExtra("productId", productId)
        // Optional extras are only added when given, so the detail page can tell an absent sku or
        // edmKey from an empty one.
        edmKey?.let {
            i.putExtra("edmKey", it)
        }
        sku?.let {
            i.putExtra("sku", it)
        }
        ctx.startActivity(i)
    }

    fun jumpReviewPage(ctx: Context?, productId: String?, reviewCount: Int = 0) {
        // Unlike the detail jump, a blank id (spaces only) is rejected here too.
        if (productId.isNullOrBlank() || ctx == null) return
        val i = Intent(ctx, ReviewTogetherActivity::class.java)
        i.putExtra("productId", productId)
        // Always sent, so the review page reads 0 when the caller passes no count.
        i.putExtra("dataSize", reviewCount)
        ctx.startActivity(i)
    }


    /**
     * 列表页
     */
    fun Context?.routeListPage(pageInfo: ProductListParams) {
        // A null receiver returns without starting anything.
        this ?: return
        val intent = Intent(this, ProductListActivity::class.java)
        intent.putExtra("params", pageInfo)
        startActivity(intent)
    }
}
