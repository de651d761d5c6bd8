/*
 * Binds the mixed community feed by view type, using one view holder class for all rows. Orders go
 * through convertOrder, videos are bound in convert, and reviews, tweets and topics share
 * convertReview, which branches on the type again for text, image and tap target. Heart and order
 * taps are passed to the fragment through the two callback fields, and updateFavorite writes a
 * favourite call's answer back into a row.
 */
package com.zalleren.android.business.communityv2

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.util.AppUtil

/**
 * The recommend feed: by ReviewDto.type 1 a review, 2 a customer's order, 3 a video, 4 a tweet,
 * 5 a topic (CommunityData.FIVE_TYPES); a video row plays in place through CommunityVideoHolder.
 */
class CommunityRecommendAdapter :
    BaseMultiItemQuickAdapter<CommunityRecommendData.ReviewDto, CommunityVideoHolder>(), LoadMoreModule {

    /**
     * Types 1, 4 and 5 share one layout. convertReview picks their text, image and tap target by
     * type.
     */
    init {
        addItemType(1, R.layout.item_community_recommend_review)
        addItemType(2, R.layout.item_community_recommend_order)
        addItemType(3, R.layout.item_community_recommend_video)
        addItemType(4, R.layout.item_community_recommend_review)
        addItemType(5, R.layout.item_community_recommend_review)
    }

    /**
     * Both callbacks do nothing until the hosting fragment replaces them.
     */
    var onFavoriteClick = { review: CommunityRecommendData.ReviewDto, position: Int -> }
    var onOrderClick = { order: CommunityExploreData.OrderProductDto? -> }

    override fun convert(holder: CommunityVideoHolder, item: CommunityRecommendData.ReviewDto) {
        when (holder.itemViewType) {
            2 -> convertOrder(holder, item.orderProductDto)
            3 -> {
                // A row without a video is bound with an empty url.
                holder.onBind(item.video?.url ?: "", holder.bindingAdapterPosition)
                holder.videoPlayer?.bindData(item)
                holder.setText(R.id.tvReviewText, item.reviewText)
                holder.itemView.setOnClickListener {
                    context.startActivity(Intent(context, CommunityVideoDetailActivity::class.java).putExtra("params", item))
                }
            }
            else -> convertReview(holder, item)
        }
    }

    private fun convertOrder(holder: CommunityVideoHolder, order: CommunityExploreData.OrderProductDto?) {
        // Masking, for example: "Marta" becomes "M***a", and a one-letter name "A" becomes
        // "A***A".
        val nickName = order?.nickName
        // Same masking as the explore page: first letter, "***", last letter.
        holder.setText(R.id.tvUserName, if (nickName.isNullOrEmpty()) "" else nickName.first() + "***" + nickName.last())
        // The number of products in the order, 0 when the order or its list is null.
        holder.setText(R.id.tvBoughtItems,
            String.format(context.resources.getString(R.string.bought_items), (order?.list?.size ?: 0).toString()))
        holder.setText(R.id.tvDate, AppUtil.getDate(order?.dataPurchased.toString()))
        // The cover is the first product's main image, or the placeholder when there is none.
        holder.getView<ImageView>(R.id.ivCover).loadBitmap(
            order?.list?.firstOrNull()?.productRetrenchedInfoDto?.mainImgUrl,
            EImagePlaceholder.BOX_LOGO_PH,
            ImageView.ScaleType.CENTER_CROP
        )
        // The order is passed on even when null.
        holder.itemView.setOnClickListener { onOrderClick(order) }
    }

    private fun convertReview(holder: CommunityVideoHolder, item: CommunityRecommendData.ReviewDto) {
        holder.setText(R.id.tvUserName, item.customerName)
        // showTime is used when present, otherwise dateAdded.
        holder.setText(R.id.tvDate, AppUtil.getDate((item.showTime ?: item.dateAdded).toString()))
        // Tweets (type 4) show their tweet text; all other types show the review text.
        val text = if (holder.itemViewType == 4) item.tweetText else item.reviewText
        holder.setText(R.id.tvReviewText, text)
        // The text view is hidden when the chosen text is null or empty.
        holder.setGone(R.id.tvReviewText, text.isNullOrEmpty())
        // Image source: a tweet's first image, a topic's image, otherwise the review image.
        val image = when (holder.itemViewType) {
            4 -> item.tweetImages.firstOrNull()
            5 -> item.topicImage
            else -> item.imageDto
        }
        holder.getView<ImageView>(R.id.ivReviewImage).loadBitmap(
            image?.url, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)

        // The single product if set, otherwise the first of the product list; with neither, the
        // product block is hidden.
        val product = item.productRetrenchedInfoDto ?: item.productRetrenchedInfoDtoList.firstOrNull()
        holder.setGone(R.id.llProduct, product == null)
        if (product != null) {
            holder.getView<ImageView>(R.id.ivProductCover).loadBitmap(
                product.mainImgUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
            holder.setText(R.id.tvProductTitle, product.itemName)
            // A null price shows as 0.0, formatted by textSymbolLeftPrice with the product's
            // currency.
            holder.setText(R.id.tvProductPrice, (product.salePrice ?: 0.0).toString().textSymbolLeftPrice(product.currency))
            holder.getView<View>(R.id.llProduct).setOnClickListener {
                NativeJumper.jumpProductDetail(context, product.itemId?.toString())
            }
        }

        // Pressed only when favourite is exactly true; null and false both show the normal heart.
        holder.setImageResource(
            R.id.ivCollectGoods,
            if (item.favourite == true) R.drawable.card_like_ic_pressed else R.drawable.card_like_ic_normal
        )
        // The heart is hidden when the row has no product.
        holder.getView<View>(R.id.ivCollectGoods).visibility = if (product == null) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.ivCollectGoods).setOnClickListener {
            // Position is read at tap time, so it follows any row moves made since binding.
            onFavoriteClick(item, holder.bindingAdapterPosition)
        }

        holder.itemView.setOnClickListener {
            // Tweets open their detail screen, topics route through their forward link ("" when
            // missing), and all others open the product's reviews.
            when (holder.itemViewType) {
                4 -> context.startActivity(Intent(context, TweetDetailActivity::class.java).putExtra("params", item))
                5 -> LitbRouter.navigation(item.forwardLink ?: "")
                else -> NativeJumper.jumpReviewPage(context, item.productId?.toString())
            }
        }
    }

    /**
     * Sets the heart of the row at position after a favourite call answered.
     */
    fun updateFavorite(position: Int, favorite: Boolean) {
        // getOrNull skips positions out of range, such as the -1 held before any tap.
        data.getOrNull(position)?.let {
            it.favourite = favorite
            notifyItemChanged(position)
        }
    }
}
