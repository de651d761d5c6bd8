package com.zalleren.android.business.home.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.business.listing.view.menunav.menunav.MenuNaviLayout
import com.telnedor.litbcore.widget.pulllayout.RightMoreListView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.flash.jumpToFlashHome
import com.zalleren.android.business.product.v1.SkuContentActivity
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.AggEntity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.LayoutModule
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.ui.activity.HotSelectionActivity

class HomeAdapter(
    val screenName: String,
    val categoryName: String,
    private val tabPosition: Int
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule {

    private var isJustForYou = false

    private fun bindHotCategory(
        holder: BaseViewHolder,
        homeFloor: HomeFloorEntity,
        trackCall: ((Boolean) -> Unit)?
    ) {
        // Tells the caller whether this floor has anything to show; a null layout or empty block
        // list reports false.
        trackCall?.invoke(!homeFloor.layout?.blocks.isNullOrEmpty())
        val rvHotCategory = holder.getView<MenuNaviLayout>(R.id.rvHotCategory)
        homeFloor.layout?.blocks?.let { blocks ->
            val list = blocks.toMutableList()
            // Up to 8 categories fit in one row; a ninth or more switches the menu to two rows.
            if (blocks.size <= 8) {
                rvHotCategory.setLines(1)
            } else {
                rvHotCategory.setLines(2)
            }
            val adapter = HomeHotCategoryAdapter(rvHotCategory.context, screenName, categoryName)
            adapter.setOnItemClick { position: Int, data: LayoutModule ->
                ReportUtils.sendReportEvent(
                    ReportUtils.createHomeCategoryEvent(
                        HomeLayoutType.HotCategory.layoutType,
                        categoryName,
                        tabPosition,
                        position.toString(),
                        null,
                        data.categoryId,
                        homeFloor.templateSort,
                        homeFloor.templateId
                    ), ECtrLogAction.CLICK
                )
            }
            adapter.setOnItemConvert { view: View, position: Int, data: LayoutModule ->
                ReportUtils.sendReportEvent(
                    ReportUtils.createHomeCategoryEvent(
                        HomeLayoutType.HotCategory.layoutType,
                        categoryName,
                        tabPosition,
                        position.toString(),
                        data.categoryId,
                        null,
                        homeFloor.templateSort,
                        homeFloor.templateId
                    ), ECtrLogAction.SHOW
                )
                // Tags the item view with its position so that later trace events can attach the
                // child index.
                TrackHooker.setTraceAreaChildIndexParam(view, position)
            }
            rvHotCategory.setAdapter(adapter, list, 1)
        }
    }

    private fun bindHotProducts(
        holder: BaseViewHolder,
        homeFloor: HomeFloorEntity,
        isNew: Boolean,
        trackCall: ((Boolean) -> Unit)?
    ) {
        // New-in floors follow the header link, best sellers open the hot selection page
        fun openProductList(view: View) {
            if (!isNew) {
                val intent = Intent(context, HotSelectionActivity::class.java)
                context.startActivity(intent)
            } else {
                itemClickWithDefaults(this, view, homeFloor.itemType, homeFloor.header?.link, false, 4)
            }
        }

        // Unlike the category floor, this always reports content, even when blocks is null and no
        // list gets an adapter.
        trackCall?.invoke(true)
        val title = homeFloor.header?.title
        holder.setText(R.id.tvHotTitle, title?.textInfo?.content)
        holder.getView<AppCompatTextView>(R.id.tvHotProductMore).setOnClickListener { openProductList(it) }
        val ivHotLabel = holder.getView<AppCompatImageView>(R.id.ivHotLabel)
        // A server-supplied icon wins; otherwise the built-in new-in or best-sellers drawable is
        // chosen by isNew.
        if (!TextUtils.isEmpty(title?.icon ?: "")) {
            ivHotLabel.loadImage(context, title?.icon ?: "")
        } else {
            holder.setImageDrawable(
                R.id.ivHotLabel,
                if (isNew) ContextCompat.getDrawable(context, R.drawable.home_ic_newin)
                else ContextCompat.getDrawable(context, R.drawable.home_ic_beatsellers)
            )
        }
        val rvHot = holder.getView<RightMoreListView>(R.id.rvHot)
        homeFloor.layout?.blocks?.let { blocks ->
            val adapter = HomeHotProductAdapter(blocks, isNew, screenName, categoryName) { view: View ->
                openProductList(view)
            }
            adapter.setOnItemConvert { view: View, position: Int, _: LayoutModule ->
                TrackHooker.setTraceAreaChildIndexParam(view, position)
            }
            // Each image load can change an item's measured size, so the horizontal list is laid
            // out again when an image arrives.
            adapter.setImageCallback { _: LayoutModule, _: View? ->
                rvHot.requestLayout()
            }
            rvHot.setAdapter(adapter)
            rvHot.setRightMoreListener {
                openProductList(it)
                // The "more" overscroll is traced as one slot past the last block, so its index
                // never collides with a real item index.
                TrackHooker.setTraceAreaChildIndexParam(it, blocks.size + 1)
                TrackHooker.traceRootParam(it)
            }
        }
    }

    private fun bindMostPopular(
        holder: BaseViewHolder,
        homeFloor: HomeFloorEntity,
        trackCall: ((Boolean) -> Unit)?
    ) {
        trackCall?.invoke(true)
        // Tabs 0 and 1 show the "discover" label; every other tab shows "Trending".
        holder.setText(
            R.id.tvProductTitleLabel,
            if (tabPosition != 0 && tabPosition != 1) context.getString(R.string.Trending)
            else context.getString(R.string.discover)
        )
        // Kept at adapter level, so the last most-popular floor bound decides the value for the
        // whole adapter.
        isJustForYou = homeFloor.isJustForYou
    }

    private fun bindNewUserProducts(
        holder: BaseViewHolder,
        homeFloor: HomeFloorEntity,
        isNewUserTab: ((Boolean) -> Unit)?
    ) {
        val rvList = holder.getView<RightMoreListView>(R.id.rvNewUserProduct)
        rvList.setWhiteStyle()
        val header = homeFloor.header
        val titleText = if (header?.title != null) header.title else null
        isNewUserTab?.invoke(true)
        holder.setText(
            R.id.tv_new_user,
            titleText?.textInfo?.content ?: ""
        )
        // Without a background URL the image view keeps whatever it showed before, since holders
        // are reused.
        if (homeFloor.bgUrl != null) {
            holder.getView<AppCompatImageView>(R.id.iv_new_user_bg)
                .loadBitmap(homeFloor.bgUrl, EImagePlaceholder.BIG_LOGO_PH,
                    ImageView.ScaleType.CENTER_CROP)
        }
        val blocks = homeFloor.layout?.blocks
        if (blocks != null) {
            val adapter = HomeNewUserProductAdapter(blocks,
                object : HomeNewUserProductAdapter.NewUserProductsAdapterSource {
                    override fun source(): String? {
                        return homeFloor.dtype
                    }
                })
            // A SHOW event is sent each time an item is bound, with an empty product id when it is
            // missing.
            adapter.setOnItemConvert { data: LayoutModule, view: View? ->
                ReportUtils.sendReportEvent(
                    ReportUtils.createNewUserProductEvent(
                        categoryName,
                        tabPosition,
                        homeFloor.templateSort,
                        homeFloor.templateId,
                        data.productId ?: ""
                    ), ECtrLogAction.SHOW
                )
            }
            // This image callback starts the add-to-cart SKU page for the tapped product; it does
            // not react to image loads as the hot products callback does.
            adapter.setImageCallback { data: LayoutModule, view: View? ->
                LogUtils.i("LITB_NEWUSER", "ADD SHOPCAR " + data.productId)
                val productInfo = ProductInfo()
                productInfo.item_id = data.productId
                val intent = Intent(context, SkuContentActivity::class.java)
                // The SKU screen gets the product id, the calling screen name and tips mode 2.
                intent.putExtra("success_add_tips_mode", 2)
                intent.putExtra("productId", data.productId)
                intent.putExtra("from_page_name", screenName)
                // The track section is set statically before the activity starts, so the new
                // screen can read it.
                SkuContentActivity.setTrackSection("History")
                context.startActivity(intent)
                TrackHooker.traceRootParam(view)
            }
            holder.getView<View>(R.id.tvNewMore).setOnClickListener {
                itemClickWithDefaults(this, it, homeFloor.itemType, homeFloor.header?.link, false, 4)
            }
            rvList.setAdapter(adapter)
            rvList.setRightMoreListener {
                LogUtils.i("LITB_NEWUSER", "SCROLL PRODUCT MORE " + homeFloor.header?.link)
                // Same rule as the hot products list: the overscroll "more" target is indexed as
                // blocks.size + 1.
                TrackHooker.setTraceAreaChildIndexParam(it, blocks.size + 1)
                itemClickWithDefaults(this, it, homeFloor.itemType, homeFloor.header?.link, false, 4)
            }
        }
    }

    private fun bindNewUserProductsBanner(
        holder: BaseViewHolder,
        homeFloor: HomeFloorEntity,
        isNewUserTab: ((Boolean) -> Unit)?
    ) {
        val blocks = homeFloor.layout?.blocks
        // A floor without blocks leaves the banner view untouched, with its visibility and click
        // listener from any earlier binding still in place.
        if (blocks.isNullOrEmpty()) {
            return
        }
        val imageView: ImageView = holder.getView<AppCompatImageView>(R.id.iv_new_view_banner)
        TrackHooker.setTraceAreaChildIndexParam(imageView, 1)
        // Only the first block is used; with an empty image URL the banner is hidden and no SHOW
        // event is sent.
        if (!TextUtils.isEmpty(blocks[0].imgUrl)) {
            isNewUserTab?.invoke(true)
            imageView.setVisibility(View.VISIBLE)
            imageView.loadBitmap(blocks[0].imgUrl,
                EImagePlaceholder.BIG_LOGO_PH,
                ImageView.ScaleType.CENTER_CROP)
            // A SHOW event is sent on every bind, so rebinding the same row reports it again.
            ReportUtils.sendReportEvent(ReportUtils.createNewUserBannerEvent(categoryName,
                tabPosition,
                homeFloor.templateSort,
                homeFloor.templateId), ECtrLogAction.SHOW)
            imageView.setOnClickListener {
                LogUtils.i("LITB_NEWUSER", "NEW USER BANNER " + blocks[0].url)
                itemClickWithDefaults(this, it, homeFloor.itemType, blocks[0].url, false, 4)
                ReportUtils.sendReportEvent(ReportUtils.createNewUserBannerEvent(categoryName,
                    tabPosition,
                    homeFloor.templateSort,
                    homeFloor.templateId), ECtrLogAction.CLICK)
            }
        } else {
            imageView.setVisibility(View.GONE)
        }
    }

    private fun bindFlashP3Click(
        item: AggEntity,
        holder: BaseViewHolder,
        adapter: HomeAdapter,
        sbProductIds: StringBuilder,
        view: View
    ) {
        // The reported position is 1-based relative to the first product row, matching the index
        // that bindP1And2DataLoad passes to initItemView.
        ReportUtils.sendReportEvent(ReportUtils.createAggFlash("HomeRecommendType_" + item.type,
            item.dtype,
            (holder.adapterPosition - adapter.firstProductPosition + 1).toString()), ECtrLogAction.CLICK)
        TrackHooker.traceRootParam(view)
        view.context.jumpToFlashHome(null,
            item.activityInfo?.activityId,
            item.activityInfo?.flashSaleCateId,
            sbProductIds.toString())
    }

    // Scales the main image height to its aspect ratio; the two side images get half of it
    private fun bindP1And2DataLoad(
        holder: BaseViewHolder,
        data: ArrayList<ProductItemEntity?>,
        adapter: HomeAdapter,
        ivProduct: AppCompatImageView,
        item: AggEntity,
        subTabName: String?,
        ivProduct3: AppCompatImageView,
        ivProduct4: AppCompatImageView
    ) {
        // Both the main-image width and the height computed from it are read from the laid-out
        // view, so before the first layout pass they are 0 and the image gets no size.
        val width2 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct).width
        val product = if (data.getOrNull(0)?.getMainImageInfo() != null) {
            val image = data.getOrNull(0)?.getMainImageInfo()!!
            // A square or missing image keeps the view width as its height; otherwise height = h /
            // w * width, e.g. a 400x600 image in a 300px view gives 450px.
            if (image.w != image.h) {
                ((image.h.toFloat() / image.w) * width2).toInt()
            } else {
                width2
            }
        } else {
            width2
        }

        adapter.initItemView(ivProduct,
            product,
            item,
            data.getOrNull(0),
            holder.adapterPosition - adapter.firstProductPosition + 1,
            1,
            subTabName,
            width2, EImagePlaceholder.SMALL_LOGO_PH)

        // Each side image is half the main image's height, so the two stacked side images together
        // match it, e.g. 450 gives 225 each.
        val width = product / 2
        adapter.initItemView(ivProduct3,
            width,
            item,
            data.getOrNull(1),
            holder.adapterPosition - adapter.firstProductPosition + 1,
            2,
            subTabName,
            holder.getView<ConstraintLayout>(R.id.p1_2_cl1).width)

        adapter.initItemView(ivProduct4,
            width,
            item,
            data.getOrNull(2),
            holder.adapterPosition - adapter.firstProductPosition + 1,
            3,
            subTabName,
            holder.getView<ConstraintLayout>(R.id.p1_2_cl2).width)
    }
}
