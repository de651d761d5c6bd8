package com.zalleren.android.business.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.dip2px
import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.business.flash.HomeFlashDealData
import com.zalleren.android.business.home.agglist.AggListActivity
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.AggEntity
import com.zalleren.android.entity.home.HomeLayoutType

class HomeAdapter(val screenName: String,
		private val categoryName: String, val tabPosition: Int, private val categoryIds: String?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null), LoadMoreModule {

     var flashData: HomeFlashDealData? = null
     var fastAddToCart: ((String, View, String) -> Unit)? = null
     var scrollTop: () -> Unit = {}
     var onFavoriteClick = { spuid: String, isFavorite: Boolean ->}
     private val screeWidth by lazy { getScreenWidth(context) }

    // Index of the first product item, or -1 if there is none
    val firstPos by lazy {
        data.indexOfFirst { it.itemType == HomeLayoutType.Product.layoutType }
    }
    var refreshListCallback: () -> Unit = {}

    /**
     * Unlike firstPos this scans the current data on every call, and returns 0 rather than -1 when
     * no product item exists, so a result of 0 cannot tell "first item is a product" apart from
     * "no product".
     */
    fun getFirstProductPosition(): Int {
        var index = 0
        data.forEach { item ->
            if (item.itemType == HomeLayoutType.Product.layoutType) {
                return index
            }
            index += 1
        }
        return 0
    }
    /**
     * Each layout type must be registered before binding, or the base adapter cannot inflate that
     * view type; several types deliberately share one layout, such as HotProducts and NewProducts,
     * and BannerOne and AutoPlayRatioBanner.
     */
    init {
        addItemType(HomeLayoutType.EvenlyBanner.layoutType, R.layout.banner_imageview)
        addItemType(HomeLayoutType.BannerOne.layoutType, R.layout.home_banner_one)
        addItemType(HomeLayoutType.BannerTwo.layoutType, R.layout.home_banner_two)
        addItemType(HomeLayoutType.Quick.layoutType, R.layout.layout_quick_area)
        addItemType(HomeLayoutType.BannerThree.layoutType, R.layout.home_banner_three)
        addItemType(HomeLayoutType.BannerFour.layoutType, R.layout.home_banner_four)
        addItemType(HomeLayoutType.CollectionOne.layoutType, R.layout.home_collection_one)
        addItemType(HomeLayoutType.CollectionTwo.layoutType, R.layout.home_collection_two)
        addItemType(HomeLayoutType.CategoryOne.layoutType, R.layout.home_category_one)
        addItemType(HomeLayoutType.CategoryTwo.layoutType, R.layout.home_category_two)
        addItemType(HomeLayoutType.NewCoupon.layoutType, R.layout.home_new_coupon)
        addItemType(HomeLayoutType.FlashDeal.layoutType, R.layout.home_flash_deal)
        addItemType(HomeLayoutType.AdvanceSale.layoutType, R.layout.home_advance_sale)
        addItemType(HomeLayoutType.HotProducts.layoutType, R.layout.home_hot_products)
        addItemType(HomeLayoutType.NewProducts.layoutType, R.layout.home_hot_products)
        addItemType(HomeLayoutType.HotCategory.layoutType, R.layout.home_hot_category)
        addItemType(HomeLayoutType.MostPopular.layoutType, R.layout.home_most_popular)
        addItemType(HomeLayoutType.NewUserBanner.layoutType, R.layout.home_new_user_banner)
        addItemType(HomeLayoutType.COMMUNITY_SECOND_TAB.layoutType, R.layout.home_community_entrance)
        addItemType(HomeLayoutType.NewUser.layoutType, R.layout.home_new_users)
        addItemType(HomeLayoutType.Product.layoutType, R.layout.item_recommend_product)
        addItemType(HomeLayoutType.Product1And2.layoutType, R.layout.item_1_2)
        addItemType(HomeLayoutType.Product1And3.layoutType, R.layout.item_1_3)
        addItemType(HomeLayoutType.Category4.layoutType, R.layout.item_4_category)
        addItemType(HomeLayoutType.Product4.layoutType, R.layout.item_4_product)
        addItemType(HomeLayoutType.TopList.layoutType, R.layout.item_top3)
        addItemType(HomeLayoutType.AutoPlayRatioBanner.layoutType, R.layout.home_banner_one)

        addItemType(HomeLayoutType.FlashP3.layoutType, R.layout.item_agg_flash_top)
        addItemType(HomeLayoutType.FlashP1And2.layoutType, R.layout.item_agg_flash)
    }


    /**
     * Does nothing when entity is null, leaving the view with whatever size, image and listeners
     * it had before. The view must sit in a ConstraintLayout, since its params are cast without a
     * check.
     */
    fun initItemView(view: ImageView, h: Int,
                             item: AggEntity,
                             entity: ProductItemEntity?,
                             position: Int, index: Int, title:String?, pwidth: Int, phType: EImagePlaceholder) {
            entity?.let {
                view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.height = h
                    this.width = pwidth
                }
                view.loadBitmap(
                    entity.mainImageInfo?.imgUrl,
                    phType
                )
                // The tracking area string "HomeRecommendType_<type>" is built identically for the
                // click listener and the CTR event so both report the same area.
                view.setOnClickListener(
                    OnAggItemClickListener(
                        title,
                        entity.productId, item.dtype, entity.objId, entity.categoryId,
                        "HomeRecommendType_${item.type}",item.type
                    )
                )
                ReportUtils.run {
                    view.setCtrClickEvent(
                        createAggsClickEvent(
                            "HomeRecommendType_${item.type}",
                            item.dtype,
                            position.toString(),
                            entity.productId.toString(),
                            entity.categoryId?:""
                        )
                    )
                }
            }
    }

    /**
     * Outer edge margin of 12dp and inner gap of 4.5dp, converted to pixels once on first use
     * after context is available.
     */
    private val productItemSpace by lazy { dip2px(context, 12f) }
    private val productItemMiddleSpace by lazy { dip2px(context, 4.5f) }

    fun notifyNewCoupon() {
        try {
            // Every NewCoupon floor is refreshed, not only the first; failures are logged instead
            // of thrown.
            data.forEachIndexed { index, homeFloorEntity ->
                if (homeFloorEntity.itemType == HomeLayoutType.NewCoupon.layoutType) {
                    notifyItemChanged(index)
                }
            }
        } catch (e: Exception) {
            LogUtils.printException(e)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        val pos = holder.layoutPosition
        // getOrNull keeps a holder whose layoutPosition is -1 or past the end from throwing; such
        // holders are left untouched.
        val item = data.getOrNull(pos)
        if (layoutParams != null && item?.itemType == HomeLayoutType.Product.layoutType) {
            // firstPos is computed once on first access and never recomputed, so parity stays tied
            // to the data present at that moment; if no product exists it is -1, and -1 % 2 is -1
            // in Kotlin, so isFirstIsLeft is false.
            val isFirstIsLeft = firstPos % 2 == 0
            try {
                val lp = holder.itemView.layoutParams as? RecyclerView.LayoutParams
                // An item is treated as the right-hand column when its position parity differs
                // from the first product's parity, e.g. firstPos 3 makes positions 4, 6, 8
                // right-hand; right-hand items get the wide outer margin on the right and the
                // narrow middle gap on the left.
                if ((isFirstIsLeft && pos % 2 != 0) || (!isFirstIsLeft && pos % 2 == 0)) {
                    lp?.rightMargin = productItemSpace
                    lp?.leftMargin = productItemMiddleSpace
                } else {
                    lp?.rightMargin = productItemMiddleSpace
                    lp?.leftMargin = productItemSpace
                }
                if (lp != null) {
                    // Reassigning the layout params requests a new layout so the changed margins
                    // take effect on an already attached view.
                    holder.itemView.layoutParams = lp
                }
            } catch (e: Exception) {
                LogUtils.printException(e)
            }
        }
    }

    class OnAggItemClickListener(val title:String?, val pid: String?, val ctrEntity: String?, val objId: String?, val categoryId: String?, val ctrArea: String?, val aggType:String?) : ReportOnClickListener() {
        override fun onClick(v: View?) {
            super.onClick(v)
            val config = AggListActivity.Companion.Params()
            config.pId = pid
            config.title = title
            config.ctrArea = ctrArea
            config.objId = objId
            config.ctrEntity = ctrEntity
            // objId is passed as both objId and cid.
            config.cid = objId
            config.categoryId = categoryId
            config.aggType = aggType
            AggListActivity.openActivity(config, v?.context)
            // Runs after the activity launch request, so the root tracking parameters are traced
            // from the clicked view.
            TrackHooker.traceRootParam(v)
        }
    }
}
