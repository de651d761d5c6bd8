/*
 * Binds the head rows of a tweet's page by their class: the banner gets a pager over the tweet's
 * pictures, the title gets its text, and the info row gets its text, author, date and a freshly
 * built row per product. Heart taps are passed out through onProductFavoriteClick with the product
 * and its index, which leaves the favourite call to the owner.
 */
package com.zalleren.android.business.communityv2

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.widget.banner.EzBannerView
import com.telnedor.litbcore.widget.banner.with
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.util.AppUtil

/**
 * The head of a tweet's page: its pictures (TweetDetailBanner), its text and products
 * (TweetDetailInfo) and the title over the recommended reviews (TweetRecommendTitle).
 */
class TweetDetailAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    /**
     * Each head item's itemType must be one of these numbers so that its layout is found.
     */
    init {
        addItemType(294, R.layout.item_tweet_detail_info)
        addItemType(295, R.layout.item_tweet_recommend_title)
        addItemType(296, R.layout.item_tweet_detail_banner)
    }

    /**
     * Does nothing until the owner sets it.
     */
    var onProductFavoriteClick = { product: ProductRecommendEntity.RecommendItem, position: Int -> }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is TweetDetailBanner -> holder.getView<EzBannerView>(R.id.ezBanner).with {
                listCount = item.tweetImages.size
                adapter = TweetDetailBannerAdapter().also { it.setData(item.tweetImages) }
                // Loads the first picture into the view it is given, or no URL when the list is
                // empty.
                onlyImage = {
                    it.loadBitmap(item.tweetImages.firstOrNull()?.url, EImagePlaceholder.SMALL_LOGO_PH,
                        ImageView.ScaleType.CENTER_CROP)
                }
            }
            is TweetRecommendTitle -> holder.setText(R.id.tvTitle, item.title)
            is TweetDetailInfo -> convertInfo(holder, item)
        }
    }

    private fun convertInfo(holder: BaseViewHolder, info: TweetDetailInfo) {
        holder.setText(R.id.tvTweetText, info.tweetText)
        holder.setText(R.id.tvUserName, info.nickName)
        holder.setText(R.id.tvDate, AppUtil.getDate(info.dateAdded.toString()))
        val llProducts = holder.getView<LinearLayout>(R.id.llProducts)
        // Product rows are added by hand, so a rebound holder is emptied first; without this each
        // redraw would stack another set of rows.
        llProducts.removeAllViews()
        info.productRetrenchedInfoDtoList.forEachIndexed { position, product ->
            val row = LayoutInflater.from(context)
                .inflate(R.layout.item_community_detail_products, llProducts, false)
            row.findViewById<ImageView>(R.id.ivCover)
                .loadBitmap(product.mainImgUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
            row.findViewById<TextView>(R.id.tvProductDesc).text = product.displayText
            row.findViewById<TextView>(R.id.tvPrice).text =
                (product.salePrice ?: 0.0).toString().textSymbolLeftPrice(product.currency)
            row.findViewById<ImageView>(R.id.ivCollectGoods).apply {
                // Only an explicit true shows the filled heart; null shows the empty one.
                setImageResource(
                    if (product.isFavorite == true) R.drawable.card_like_ic_pressed else R.drawable.card_like_ic_normal
                )
                // position is the product's index in the list at bind time.
                setOnClickListener { onProductFavoriteClick(product, position) }
            }
            row.setOnClickListener { NativeJumper.jumpProductDetail(context, product.itemId?.toString()) }
            llProducts.addView(row)
        }
    }
}
