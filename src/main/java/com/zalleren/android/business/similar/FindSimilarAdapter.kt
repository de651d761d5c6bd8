/*
 * Binds the find-similar list, which has three row kinds: a header for the base product, section
 * titles and recommended product cards. convert picks the bind method from the entity's runtime
 * class. Each bind method fills the views, sends or attaches analytics events and sets click
 * listeners. The companion functions report clicks and either open product details or invoke
 * onAddFastCartClick. The host sets baseProductId, which is shared state used in recommend-row
 * events. The host also calls updateFavorite to redraw a single row after a favorite change.
 */
package com.zalleren.android.business.similar

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.mine.ItemClickDispatcher
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.common.util.createRectShape
import com.zalleren.android.R
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.ui.widget.xlistview.LightningCountingView

class FindSimilarAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null), LoadMoreModule {

    /**
     * Empty until the host sets it. It is put into every recommend-row event tag and every
     * recommend click report, so an unset value is reported as an empty id.
     */
    var baseProductId: String = ""

    /**
     * Side of the square product cover in pixels for a two-column grid: half the screen width
     * minus a 16.5 dp margin. For example, a 1080 px screen at density 3 gives about 540 − 50 =
     * 490 px. It is lazy because it needs the adapter context, so it is computed on the first bind
     * and then kept.
     */
    private val productItemWidth by lazy {
        getScreenWidth(context) / 2 - getDp(16.5.toDouble())
    }

    var onFavoriteClick: (String, Int, Boolean?) -> Unit = { _, _, _ -> }

    var onAddFastCartClick: (String) -> Unit = { _ -> }

    init {
        // Each entity's itemType must match one of these keys. convert dispatches by class, so a
        // mismatch inflates a layout whose view ids the chosen bind method may not find.
        addItemType(1, R.layout.item_similar_header_view)
        addItemType(2, R.layout.item_product_title)
        addItemType(3, R.layout.item_similar_product)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // An entity of any other class is left unbound and keeps whatever the recycled holder last
        // showed.
        when (item) {
            is SimilarBaseProductEntity -> bindBaseProduct(
                holder = holder,
                item = item
            )
            is SimilarRecommendEntity -> bindSimilarRecommendProduct(
                holder = holder,
                item = item
            )
            is SimilarTitleEntity -> bindSimilarTitle(
                holder = holder,
                item = item
            )
        }
    }

    private fun bindBaseProduct(
        holder: BaseViewHolder,
        item: SimilarBaseProductEntity
    ) {
        // The show event is sent on every bind of the header, so rebinding after scrolling or a
        // notify call reports it again.
        ReportUtils.sendReportEvent(
            ReportUtils.createFindSimilarEvent("", "topfavorite"),
            ECtrLogAction.SHOW
        )
        holder.getView<ImageView>(R.id.ivProductCover).loadBitmap(
            imgUrl = item.imageUrl,
            type = EImagePlaceholder.BOX_LOGO_PH,
            st = ImageView.ScaleType.CENTER_CROP
        )
        holder.setText(R.id.tvPrice, item.price)
        holder.setText(R.id.tvProductDesc, item.productDesc)
        holder.itemView.setOnClickListener(
            ItemClickDispatcher(this, item, 27)
        )
    }

    private fun bindSimilarRecommendProduct(
        holder: BaseViewHolder,
        item: SimilarRecommendEntity
    ) {
        // The reported position is the adapter position minus one, so the row at index 1 is
        // reported as position 0.
        holder.itemView.setTag(
            R.id.eventTag,
            ReportUtils.createFindSimilarEvent(
                item.productEntity.productId ?: "",
                "similaritems",
                "product",
                (holder.absoluteAdapterPosition - 1).toString(),
                baseProductId,
                item.productEntity.productId
            )
        )
        // The card uses the (holder, adapter, item) constructor of FindSimilarItemClickListener,
        // and the cart button below uses the (adapter, item, holder) order.
        holder.itemView.setOnClickListener(
            FindSimilarItemClickListener(holder, this, item)
        )
        val bindLayout = holder.getView<View>(R.id.cover)
        val ivProductImage = holder.getView<ImageView>(R.id.ivProductCover)
        val ivFastAddToCart = holder.getView<LitbIconView>(R.id.ivFastAddToCart)
        // Visibility, icon and background are set again on every bind because holders are recycled
        // between rows.
        ivFastAddToCart.setVisibility(View.VISIBLE)

        val btnBgICCovert =
            context.createRectShape(
                R.color.white,
                14,
                strokePixel = 1,
                strokeColor = R.color.color_999999
            )
        ivFastAddToCart.setIcon(R.string.icon_favorite_add_cart)
        ivFastAddToCart.setIconSize(20f)
        ivFastAddToCart.setIconColor(
            ContextCompat.getColor(
                ivFastAddToCart.context,
                R.color.color_333333
            )
        )
        ivFastAddToCart.setBackground(btnBgICCovert)
        ivFastAddToCart.setGravity(Gravity.CENTER)
        ivFastAddToCart.setOnClickListener(
            FindSimilarItemClickListener(
                this,
                item,
                holder
            )
        )

        // The square sizing and the image load run only when main image info exists. Otherwise the
        // cover and background keep their current layout size and no image is requested.
        item.productEntity.mainImageInfo?.let { imageInfo ->
            val ivCoverLayoutParams = ivProductImage.layoutParams as ConstraintLayout.LayoutParams
            ivCoverLayoutParams.width = productItemWidth
            ivCoverLayoutParams.height = productItemWidth
            ivProductImage.layoutParams = ivCoverLayoutParams

            ivProductImage.loadBitmap(
                imgUrl = imageInfo.imgUrl,
                type = EImagePlaceholder.SMALL_LOGO_PH,
                st = ImageView.ScaleType.CENTER_CROP
            )

            // The background view gets the same square size as the cover, so the two stay the same
            // size.
            val bgLayoutParams = bindLayout.layoutParams as ConstraintLayout.LayoutParams
            bgLayoutParams.width = productItemWidth
            bgLayoutParams.height = productItemWidth
            bindLayout.layoutParams = bgLayoutParams
        }

        // getViewOrNull returns null instead of throwing when the layout lacks a label view, and
        // those nulls are passed on to ProductTagsHelper.
        val ivProductTopLabel = holder.getViewOrNull<ImageView>(R.id.ivTopLabel)
        val ivProductBottomLabel = holder.getViewOrNull<ImageView>(R.id.ivBottomLabel)
        ProductTagsHelper.handleProductTags(
            mapOf(1 to ivProductTopLabel, 8 to ivProductBottomLabel),
            item.productEntity.productTagsV2
        )
        ProductTagsHelper.handleNewUserPriceView(
            holder.getViewOrNull<TextView>(R.id.tvProductPrice),
            item.productEntity.productTagsV2
        )

        val countingView = holder.getView<LightningCountingView>(R.id.tvCountDown)
        val flashSaleLayout = holder.getView<LinearLayout>(R.id.llFlashSale)
        // The banner is hidden first so a recycled holder never shows the previous item's flash
        // sale.
        flashSaleLayout.setVisibility(View.GONE)

        // Any exception here is logged and not rethrown, so the price and rating below are still
        // bound.
        try {
            // A missing title or end time gives 0, which is never later than the current time, so
            // the banner stays hidden.
            val endTimestamp = item.productEntity.title?.getEndToTime() ?: 0L
            if (endTimestamp > System.currentTimeMillis()) {
                flashSaleLayout.setVisibility(View.VISIBLE)
                // The end timestamp is passed as duration. When the view reports that counting has
                // stopped, the banner is hidden again.
                countingView.setCountingSeconds(
                    duration = endTimestamp,
                    onCountingStateChanged = { isCounting ->
                        if (!isCounting) {
                            flashSaleLayout.setVisibility(View.GONE)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            LogUtils.printException(e)
        }

        holder.setText(R.id.tvProductPrice, item.productEntity.salePriceDesc)
        val tvProductOriginalPrice = holder.getView<TextView>(R.id.tvProductOriginalPrice)
        // The comparison uses the raw price fields, while the text shown is the Desc strings.
        if (item.productEntity.salePrice == item.productEntity.originalPrice) {
            tvProductOriginalPrice.setVisibility(View.GONE)
        } else {
            tvProductOriginalPrice.setVisibility(View.VISIBLE)
            val orgpd = item.productEntity.originalPriceDesc
            tvProductOriginalPrice.text = orgpd
        }
        // A null rating is shown as "0". A rating of 4.5 is shown as "4.5".
        holder.setText(R.id.ratingDesc, "${item.productEntity.reviewAvgRating ?: 0}")

        val rating = holder.getView<AppCompatRatingBar>(R.id.rating)
        val ratingValue = item.productEntity.reviewAvgRating?.toFloat() ?: 0F
        rating.rating = ratingValue
        // A rating of exactly 0, including a null rating, hides the whole rating row.
        holder.setGone(R.id.llRating, ratingValue == 0F)
    }

    private fun bindSimilarTitle(
        holder: BaseViewHolder,
        item: SimilarTitleEntity
    ) {
        val tvTitleLabel = holder.getView<TextView>(R.id.tvTitleLabel)
        // The dp values are converted to pixels: left 0, top 3, right 12, bottom 9.
        tvTitleLabel.setPadding(0, getDp(3).toInt(), getDp(12).toInt(), getDp(9).toInt())

        holder.setText(R.id.tvTitleLabel, item.title)
    }

    /**
     * index is a position in data. Rows that are not recommend entities are ignored, and an
     * out-of-range index throws from the list lookup.
     */
    fun updateFavorite(index: Int, favorite: Boolean) {
        (data[index] as? SimilarRecommendEntity)?.also {
            it.productEntity.favourite = favorite
            notifyItemChanged(index)
        }
    }

    companion object {

        @JvmStatic
        fun onRecommendProductClick(
            holder: BaseViewHolder,
            adapter: FindSimilarAdapter,
            entity: SimilarRecommendEntity,
            view: View
        ) {
            // Unlike the tag set during bind, the first argument here is empty and the product id
            // goes only into the named productId argument.
            val event = ReportUtils.createFindSimilarEvent(
                "",
                "similaritems",
                "product",
                (holder.absoluteAdapterPosition - 1).toString(),
                adapter.baseProductId,
                productId = entity.productEntity.productId
            )
            ReportUtils.sendReportEvent(event, ECtrLogAction.CLICK)

            NativeJumper.jumpProductDetail(
                ctx = adapter.context,
                productId = entity.productEntity.productId
            )
            // Passes the base product id to TrackHooker with the clicked view's context after the
            // detail page is requested.
            TrackHooker.traceRcmdParamWithId(view.context, adapter.baseProductId)
        }

        @JvmStatic
        fun onBaseProductClick(
            adapter: FindSimilarAdapter,
            entity: SimilarBaseProductEntity,
            view: View
        ) {
            // Sends the same topfavorite event as the header's show event, but with the CLICK
            // action.
            ReportUtils.sendReportEvent(
                ReportUtils.createFindSimilarEvent("", "topfavorite"),
                ECtrLogAction.CLICK
            )
            NativeJumper.jumpProductDetail(
                ctx = adapter.context,
                productId = entity.productId
            )
        }

        @JvmStatic
        fun onFastCartButtonClick(
            adapter: FindSimilarAdapter,
            entity: SimilarRecommendEntity,
            holder: BaseViewHolder,
            view: View
        ) {
            // The host callback runs before the report. A null product id reaches the callback as
            // an empty string. This event has no baseProductId, unlike the card click.
            adapter.onAddFastCartClick(entity.productEntity.productId ?: "")

            ReportUtils.sendReportEvent(
                ReportUtils.createFindSimilarEvent(
                    "",
                    "similaritems",
                    "product_addtocart",
                    (holder.absoluteAdapterPosition - 1).toString(),
                    productId = entity.productEntity.productId
                ),
                ECtrLogAction.CLICK
            )
        }

    }

}
