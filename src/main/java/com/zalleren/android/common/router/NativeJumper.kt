/*
 * Starts native screens from a Context: each method builds an explicit Intent for one activity,
 * puts the ids and options in it as extras, and calls startActivity on the same context. A null
 * context always makes a method return without starting anything. The three methods that take an
 * id also return early when the id is null or empty.
 */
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
        if (productId.isNullOrEmpty() || ctx == null) return
        val i = Intent(ctx, ProductDetailActivity::class.java)
        i.putExtra("productId", productId)
        edmKey?.let {
            i.putExtra("edmKey", it)
        }
        sku?.let {
            i.putExtra("sku", it)
        }
        ctx.startActivity(i)
    }

    fun jumpReviewPage(ctx: Context?, productId: String?, reviewCount: Int = 0) {
        // isNullOrBlank also rejects an id made only of spaces, which the isNullOrEmpty check in
        // jumpProductDetail lets through. reviewCount is sent as the dataSize extra and is 0 when
        // omitted.
        if (productId.isNullOrBlank() || ctx == null) return
        val i = Intent(ctx, ReviewTogetherActivity::class.java)
        i.putExtra("productId", productId)
        i.putExtra("dataSize", reviewCount)
        ctx.startActivity(i)
    }


    /**
     * 列表页
     */
    fun routeListPage(ctx: Context?, pageInfo: ProductListParams) {
        ctx ?: return
        val intent = Intent(ctx, ProductListActivity::class.java)
        intent.putExtra("params", pageInfo)
        ctx.startActivity(intent)
    }

    /**
     * Opens a community article (a tweet) in the community's tweet detail screen. The page
     * parameters (pagePath, event_type, from ...) go along as string extras beside the tweetId.
     */
    fun jumpCommunityArticleDetail(ctx: Context?, articleId: String?, params: Map<String, Any>) {
        if (articleId.isNullOrBlank() || ctx == null) return
        // The target activity is named by a class-name string rather than a class reference, so
        // this file does not import it.
        val i = Intent().setClassName(ctx, "com.zalleren.android.business.communityv2.TweetDetailActivity")
        i.putExtra("tweetId", articleId)
        // Every value is sent through toString, so numbers and booleans arrive as string extras. A
        // key named tweetId would overwrite the article id put above.
        params.forEach { (key, value) -> i.putExtra(key, value.toString()) }
        ctx.startActivity(i)
    }
}
