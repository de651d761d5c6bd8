package com.zalleren.android.business.home.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dip2px
import com.telnedor.litbcore.widget.RoundImageView
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.PlaceholderShapeType
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.AggEntity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.LayoutModule
import java.util.ArrayList
import kotlin.random.Random

@Suppress("UNCHECKED_CAST")
class HomeAdapter(val screenName: String, val categoryName: String, val tabPosition: Int) :
    BaseMultiItemQuickAdapter<HomeFloorEntity, BaseViewHolder>(), LoadMoreModule {

    /**
     * Each item type must be registered here with its layout before convert() can inflate a holder
     * for it.
     */
    init {
        addItemType(SEARCH_BAR_AREA, R.layout.item_search_bar_area)
        addItemType(HOT_WORDS_AREA, R.layout.item_home_hotword)
        addItemType(BANNER_SWIPER_AREA, R.layout.item_home_banner_one)
        addItemType(BANNER_KEYWORDS_AREA, R.layout.item_home_banner_two)
        addItemType(CATEGORY_KEYWORDS_AREA, R.layout.item_home_category_item)
        addItemType(CATEGORY_IMAGE_AREA, R.layout.item_home_category_two)
        addItemType(CAMPAIGN_AREA, R.layout.item_home_campaign_area)
        addItemType(OCCASION_AREA, R.layout.item_occasion)
        addItemType(TRENDING_AREA, R.layout.item_trending)
        addItemType(TRENDING_SCROLL_AREA, R.layout.item_trending_scroll)
        addItemType(HORIZONTAL_SCROLL_BUY_TOGETHER, R.layout.item_c4_buy_together)
        addItemType(INFO_FLOW_BANNER, R.layout.item_info_flow_banner)
        addItemType(FLOOR_AREA, R.layout.item_floor_area)
    }

    private val mRvHotwordsReuseList = SparseReusableArray<HomeHotWordsAdapter>()
    private val mRvViewsScrolledReuseList = SparseReusableArray<HomeViewsAreaScrollListener>()

    /**
     * The when has no else branch, so an item type not registered in init binds nothing and keeps
     * whatever the recycled holder last showed.
     */
    override fun convert(helper: BaseViewHolder, item: HomeFloorEntity) {
        when (item.layoutType) {
            SEARCH_BAR_AREA -> bindSearchBar(helper, item)
            HOT_WORDS_AREA -> bindHotWordsList(helper, item)
            BANNER_SWIPER_AREA -> bindBannerOne(helper, item,::sendHomeModuleEvt)
            BANNER_KEYWORDS_AREA -> bindBannerTwo(helper, item,::sendHomeModuleEvt)
            CATEGORY_KEYWORDS_AREA -> bindCategoryOne(helper, item,::sendHomeModuleEvt)
            CATEGORY_IMAGE_AREA -> bindCategoryTwo(helper, item,::sendHomeModuleEvt)
            CAMPAIGN_AREA -> bindCampaign(helper, item,::sendHomeModuleEvt)
            OCCASION_AREA -> bindOccasion(helper, item,::sendHomeModuleEvt)
            TRENDING_AREA -> bindTrendingModule(helper, item,::sendHomeModuleEvt)
            TRENDING_SCROLL_AREA -> bindTrendingScroll(helper, item,::sendHomeModuleEvt)
            HORIZONTAL_SCROLL_BUY_TOGETHER -> bindC4(helper, item,::sendHomeModuleEvt)
            FLOOR_AREA -> bindFloor(helper, item,::sendHomeModuleEvt)
            INFO_FLOW_BANNER -> bindInfoFlowBanner(helper, item,::sendHomeModuleEvt)
        }
    }

 /**
  * The track callback is told whether the banner has any blocks. A null layout or a null block
  * list counts as empty.
  */
 private fun bindInfoFlowBanner(holder: BaseViewHolder, item: HomeFloorEntity, trackCall: ((Boolean) -> Unit)?) {
        trackCall?.invoke(
            item.layout?.blocks?.isNotEmpty() == true
        )
        val swipe = holder.getView<SwipeRecyclerView>(R.id.swipe_banner)
        val layoutSearch = (holder.getView<RecyclerView>(R.id.swipe_banner)?.layoutParams as ConstraintLayout.LayoutParams)
        // Height and width both come from the same layout params object, so the banner becomes a
        // square of 0.3791 × screen width. On a 1080 px screen that is 409 px.
        layoutSearch.height = (PxUtils.screenWidth * 0.3791).toInt()
        val config = (holder.getView<RecyclerView>(R.id.swipe_banner)?.layoutParams as ConstraintLayout.LayoutParams)
        config.width = (PxUtils.screenWidth * 0.3791).toInt()
        val adapterone = InfoFlowBannerAdapter(item, swipe,trackCall)
        swipe?.adapter = adapterone
    }

    private fun bindSearchBar(helper: BaseViewHolder, item: HomeFloorEntity) {
        helper.apply {
            setText(R.id.tvSearch, item.layout?.placeCode)
            getView<ConstraintLayout>(R.id.clSearch).run {
                tag = ReportUtils.createSearchAreaEvtList(SearchStateParams.FILL)
                setOnClickListener {
                    context.startActivity(Intent(context, SearchActivity::class.java).apply {
                        // A null keyword list is sent as an empty list, so the search screen
                        // always receives an array extra.
                        putStringArrayListExtra(SearchIntentKey.KEY_HOT_KEYWORDS, ArrayList(item.mHotKeywords ?: emptyList()))
                    })
                    ReportUtils.sendReportEvent(ReportUtils.createSearchAreaEvtList(SearchStateParams.FILL), "btn_click")
                }
            }
            getView<AppCompatTextView>(R.id.tvSearch).run {
                hint = item.mLogoWord?.placeholder ?: context.getString(R.string.home_search_hint)
                tag = ReportUtils.createSearchAreaWordEvt(SearchStateParams.FILL)
                setOnClickListener {
                    context.startActivity(Intent(context, SearchActivity::class.java).apply {
                        putStringArrayListExtra(SearchIntentKey.KEY_HOT_KEYWORDS, ArrayList(item.mHotKeywords ?: emptyList()))
                    })
                    ReportUtils.sendReportEvent(ReportUtils.createSearchAreaWordEvt(SearchStateParams.FILL), "btn_click")
                }
            }
            getView<ImageView>(R.id.ivSearch).run {
                // Only a logo type of exactly "0" gets the default placeholder shape. Any other
                // value, including a null mLogoWord, gets the circle.
                val type = if (item.mLogoWord?.type == "0") PlaceholderShapeType.DEFAULT else PlaceholderShapeType.CIRCLE
                this.loadBitmap(
                    url = item.mLogoWord?.logoUrl,
                    placeHolder = EImagePlaceholder.BOX_LOGO_PH,
                    shapeType = type
                )
            }
            getView<AppCompatImageView>(R.id.ivUploadPic).run {
                tag = ReportUtils.createSearchAreaObjectEvtList(SearchStateParams.FILL)
                setOnClickListener {
                    // The hard cast requires the holder's context to be an Activity. Any other
                    // context throws here when the button is tapped.
                    MyImagePicker.getSingleImage(activity = context as Activity) { localMedia ->(context as? Activity)?.startActivity(
                        IntentFactory.createIntent4SearchResultByImage(context, imagePath = localMedia?.realPath ?: "")
                    ) }
                    ReportUtils.sendReportEvent(ReportUtils.createSearchAreaObjectEvtList(SearchStateParams.FILL), "btn_click")
                }
            }
        }
    }

    private fun bindTrendingScroll(holder: BaseViewHolder, item: HomeFloorEntity,trackCall: ((Boolean) -> Unit)?) {
        // The layout must be a LinearModule. Any other type throws ClassCastException here.
        val title = (item.layout as LinearModule).trendingTitle
        title.setTextInfo(holder.getView(R.id.trending_title))
        val desc = (item.layout as LinearModule).trendingDesc
        desc.setTextInfo(holder.getView(R.id.trending_desc))
        val adapter = TrendingScrollAdapter(item.items,item,trackCall)
        holder.getView<RecyclerView>(R.id.rvTrendingScroll).adapter = adapter

        // A SHOW event is sent on every bind, so scrolling the row back into view reports it
        // again.
        val utils = ReportUtils
        utils.sendReportEvent(
            utils.createTrendingScrollEvent(SHOW, "0"),
            ECtrLogAction.SHOW
        )
    }

private  fun bindFloor(holder: BaseViewHolder, item: HomeFloorEntity,trackCall: ((Boolean) -> Unit)?) {
        // Callers see false when the layout or its blocks are null, and in that case the floor
        // returns right after this call.
        trackCall?.invoke(item.layout?.blocks?.isEmpty() == false)
val floorItem = item.layout?.blocks ?: return
        val floorTitle = item.layout?.imgUrl ?: ""
        val floorTitleLl = holder.getView<LinearLayout>(R.id.floorTitleLl)
        holder.getView<ImageView>(R.id.iv_category_title).run {
        this.visibility = if(floorTitle.isEmpty()) View.GONE else View.VISIBLE
        ViewCompat.setAccessibilityHeading(this, true)
        if (floorTitle.isNotEmpty()) {
        this.loadBitmap(
        url = floorTitle,
        placeHolder = EImagePlaceholder.SMALL_CATEGORY_MSG_PH,
        scaleType = ImageView.ScaleType.CENTER_CROP
        )
        }
        setOnClickListener(HomeAdapterImageClickListener(
        this@HomeAdapter,
        floorTitleLl,
        item,
        item.layout,
        1
        ))
        }
val floorImg = floorItem.firstOrNull()?.imgUrl ?: ""
        val floorImgLl = holder.getView<LinearLayout>(R.id.floorImgLl)
        holder.getView<ImageView>(R.id.iv_category_first).run {
        // The three bottom labels take blocks 0 to 2. A missing block leaves that label with its
        // previous text.
        floorItem.getOrNull(0)?.setTextInfo(holder.getView(R.id.floor_bottom_tv1))
        floorItem.getOrNull(1)?.setTextInfo(holder.getView(R.id.floor_bottom_tv2))
        floorItem.getOrNull(2)?.setTextInfo(holder.getView(R.id.floor_bottom_tv3))
        this.visibility = if(floorImg.isEmpty()) View.GONE else View.VISIBLE
        if(floorImg.isNotEmpty()) this.loadBitmap(
        url = floorImg,
        placeHolder = EImagePlaceholder.BIG_LOGO_PH,
        scaleType = ImageView.ScaleType.CENTER_CROP)
        setOnClickListener(HomeAdapterImageClickListener(
        this@HomeAdapter,
        floorImgLl,
        item,
        item.layout,
        1
        ))
        }
    val rect = Rect()
    val drawableList = arrayListOf(R.drawable.sale_icon,
    R.drawable.dress_icon,
    R.drawable.freeshipping_icon,
    R.drawable.fast_icon,
    R.drawable.example_icon,
    R.drawable.try_icon,
    R.drawable.sameday_icon,
    R.drawable.xmas_icon,
    R.drawable.dress_icon)



        val rvFloor1 = holder.getView<RecyclerView>(R.id.rvFloorOne)
    val rvFloor2 = holder.getView<RecyclerView>(R.id.rvFloorTwo)
    // With more than six blocks, the first six fill rvFloorOne and the two picture slots animate.
    // With six or fewer, blocks 3 to 8 go to the fixed text labels instead.
    if(floorItem.size > 6) {
    val rvItem1 = (floorItem.take(6)).toMutableList()
    val floorAdapter1 = HomeCategoryThreeAdapter(rvItem1,"Home","1")
    rvFloor1.adapter = floorAdapter1

    /*
     * INITIALIZING THE ANIMATION START VALUES
     * */
    val drawable1Start = ResourcesCompat.getDrawable(context.resources,
    drawableList[Random.nextInt(8)],
    null)
    // The scale runs from 1 to a random value in [0, 1). Both holders are reused by the second
    // animation with X and Y swapped.
    val animation1 = PropertyValuesHolder.ofFloat( "scaleX",1f,Random.nextFloat())
    val animation2 = PropertyValuesHolder.ofFloat( "scaleY", 1f, Random.nextFloat())
    val resetDrawableValue = getDrawableById(context,R.drawable.transparent_image)
    val drawableValue = drawable1Start

    // The rect is still empty at this point, so the bounds become 0,0,0,0 until playAnimating
    // fills the rect in.
    resetDrawableValue?.setBounds(rect.left,rect.top,rect.right,rect.bottom)

    val playFadeInAnimation = rect.playAnimating(animatedAlpha =  (20..100).random().toFloat(),
    imageView = (holder.getView<ImageView>(R.id.ivPic2)),
    resetDrawableValue = resetDrawableValue,
    drawableValue = drawableValue,
    context = context,
    scaleAnimation1 = animation1,scaleAnimation2 = animation2,
    duration = 1000
    )

    playFadeInAnimation.start()

    val drawable2Start = ResourcesCompat.getDrawable(context.resources,
    drawableList[Random.nextInt(8)],
    null)

    val playFadeOutAnimation =  rect.playAnimating(animatedAlpha =  (20..100).random().toFloat(),
    imageView = (holder.getView<ImageView>(R.id.ivPic1)),
    resetDrawableValue = getDrawableById(context,R.drawable.transparent_image),
    drawableValue = drawable2Start,
    context = context, scaleAnimation1 = animation2,scaleAnimation2 = animation1,
    duration = 1000
    )

    playFadeOutAnimation.start()
    } else {
    rvFloor1.visibility = View.GONE
    floorItem.getOrNull(3)?.setTextInfo(holder.getView(R.id.floor_top_tv1))
    floorItem.getOrNull(4)?.setTextInfo(holder.getView(R.id.floor_top_tv2))
    floorItem.getOrNull(5)?.setTextInfo(holder.getView(R.id.floor_below_tv1))
    floorItem.getOrNull(6)?.setTextInfo(holder.getView(R.id.floor_below_tv2))
    floorItem.getOrNull(7)?.setTextInfo(holder.getView(R.id.floor_below_tv3))
    floorItem.getOrNull(8)?.setTextInfo(holder.getView(R.id.floor_below_tv4))

    }
    // With more than three blocks, the last three always go to rvFloorTwo, so they can overlap the
    // first six. For example, with 7 blocks, rvFloorOne gets 0–5 and rvFloorTwo gets 4–6.
    if(floorItem.size > 3) {
    val rvItem2 = (floorItem.takeLast(3)).toMutableList()
    rvFloor2.visibility = View.VISIBLE
    rvFloor2.adapter = HomeCategoryThreeAdapter(
    rvItem2,
    screenName = "Home",
    categoryName = "0"
    )
    } else rvFloor2.visibility = View.GONE
    }

    /**
     * The receiver rect is overwritten with the image view's current size. Before layout that size
     * is 0 × 0. Each drawable then uses these bounds.
     */
    private fun Rect.playAnimating(
        animatedAlpha: Float,
        imageView: ImageView,
        resetDrawableValue: Drawable?,
        drawableValue: Drawable?,
        scaleAnimation1: PropertyValuesHolder,
        scaleAnimation2: PropertyValuesHolder,
        context: Context,
        duration: Long
        ): AnimatorSet {

        val animator = AnimatorSet()

        // An int holder animates the named "animation" property from 100 down to the given alpha.
        // The value is truncated, so 57.0 becomes 57.
        val alpha = PropertyValuesHolder.ofInt("animation",100, animatedAlpha.toInt())

        imageView.height.also{
            this.left = 0
            this.top = 0
            this.right = imageView.width
            this.bottom = it
        }

        // Timeline for duration 1000: the reset drawable fades over 0–250 ms. The view's scale and
        // its 0→1 alpha run over 250–750 ms. The new drawable fades over 250–500 ms.
        val animation3 = ObjectAnimator.ofPropertyValuesHolder(resetDrawableValue?.usingBounds(this),alpha).apply {
            this.duration = duration/4
        }

        val animation1 = ObjectAnimator.ofPropertyValuesHolder(imageView, scaleAnimation1, scaleAnimation2).apply {
            this.startDelay = duration/4
            this.duration = duration/2
        }

        val animation4 = ObjectAnimator.ofPropertyValuesHolder(drawableValue?.usingBounds(this),alpha).apply {
            this.startDelay = duration/4
            this.duration = duration/4
        }

        val animation2 = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f, 1f).apply {
            this.startDelay = duration/4
            this.duration = duration/2
        }

        // All four animators start together, and the staggering comes only from their start
        // delays.
        animator.playTogether(animation1, animation2,animation3,animation4)

        return animator
    }


    private fun bindBannerOne(helper: BaseViewHolder, item: HomeFloorEntity,trackCall: ((Boolean) -> Unit)?) {
        trackCall?.invoke(item.layout?.blocks?.isNotEmpty() == true)

        val view = helper.getView<ViewGroup>(R.id.clOneContainer) ?: return
        view.layoutParams.width = PxUtils.screenWidth
        // The height is 0.4267 × screen width, with 0.5 added to round to the nearest pixel. For
        // 1080 px that is 460.8 + 0.5 = 461.
        view.layoutParams.height = (PxUtils.screenWidth * 0.4267 + 0.5).toInt()
        val views = mutableListOf<RoundImageView?>(
            view.findViewById(R.id.ivOne),
            view.findViewById(R.id.ivTwo),
            view.findViewById(R.id.ivThree),
            view.findViewById(R.id.ivFour)
        ).fillIndexPositionParams()
    }


    private fun bindBannerTwo(
        helper: BaseViewHolder,
        item: HomeFloorEntity,
        trackCall: ((Boolean) -> Unit)?
    ) {
        trackCall?.invoke((item.layout?.blocks?.isNotEmpty() == true))
        val ivOne = helper.getView<RoundImageView>(R.id.ivOne)
        val ivTwo = helper.getView<RoundImageView>(R.id.ivTwo)
        val ivThree = helper.getView<RoundImageView>(R.id.ivThree)
        val ivFour = helper.getView<RoundImageView>(R.id.ivFour)
        // The order of this list matches block indexes 0–3, and the trace index is 1-based.
        val imageViews = arrayListOf<AppCompatImageView>(ivOne, ivTwo, ivThree, ivFour)
        imageViews.forEachIndexed { index, imageView ->
            TrackHooker.setTraceAreaChildIndexParam(imageView, index + 1)
        }
        val number = StringBuilder()
        if (item.layout?.blocks?.isNotEmpty() == true) {
            helper.itemView.visibility = View.VISIBLE
            item.layout?.blocks?.forEachIndexed { i, t ->
                // only the first four blocks have an image slot
                if (i < 4) {
                    // This builds the shown positions, for example 3 blocks give "1,2,3". The
                    // comma is left off only when i is the last index of the whole list.
                    number.append(
                        if (i == (item.layout?.blocks?.size ?: 0) - 1) {
                            (i + 1).toString()
                        } else {
                            "${i + 1},"
                        }
                    )
                    imageViews[i].apply {
                        visibility = View.VISIBLE
                        this.loadBitmap(
                            url = t.imgUrl,
                            placeHolder = EImagePlaceholder.SMALL_LOGO_PH,
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        )
                        setOnClickListener {
                            jumpByUrl(this, item.itemType, t.url)
                            ReportUtils.sendReportEvent(
                                ReportUtils.createBannerEvent(
                                    HomeLayoutType.BannerTwo.layoutType,
                                    categoryName,
                                    tabPosition,
                                    (i + 1).toString(),
                                    item.templateSort,
                                    item.templateId
                                ), ECtrLogAction.CLICK
                            )
                        }
                    }
                }
            }
            // With exactly two blocks the last two slots are hidden. With three, slot four keeps
            // its earlier visibility.
            if (item.layout?.blocks?.size == 2) {
                imageViews[2].visibility = View.GONE
                imageViews[3].visibility = View.GONE
            }
            ReportUtils.sendReportEvent(
                ReportUtils.createBannerEvent(
                    HomeLayoutType.BannerTwo.layoutType,
                    categoryName,
                    tabPosition,
                    number.toString(),
                    item.templateSort,
                    item.templateId
                ), ECtrLogAction.SHOW
            )
        } else {
            // An empty or null block list still leaves the row visible, and no SHOW event is sent.
            helper.itemView.visibility = View.VISIBLE
        }
    }

    // Fills the four C4 product cells once the cell containers have been measured.
    private fun bindC4Products(
        holder: BaseViewHolder,
        item: AggEntity,
        products: ArrayList<ProductItemEntity>,
        ivProduct1: AppCompatImageView,
        ivProduct2: AppCompatImageView,
        ivProduct3: AppCompatImageView,
        ivProduct4: AppCompatImageView
    ) {
        // These widths are 0 until the cell containers have been measured. Cell 1 reuses the
        // c4_cl1 width for both of its width arguments.
        val width = holder.getView<ConstraintLayout>(R.id.c4_cl1).width
        Log.d("pwidth", "bindC4Data $width")
        initItemView(
            ivProduct1,
            width,
            item,
            products[0],
            holder.adapterPosition - getFirstProductPosition() + 1,
            1,
            "${item.aggTitle1} ${products[0].title?.textInfo?.content}",
            width
        )
        initItemView(
            ivProduct2,
            width,
            item,
            products[1],
            holder.adapterPosition - getFirstProductPosition() + 1,
            2,
            "${item.aggTitle1} ${products[1].title?.textInfo?.content}",
            holder.getView<ConstraintLayout>(R.id.c4_cl2).width
        )
        initItemView(
            ivProduct3,
            width,
            item,
            products[2],
            holder.adapterPosition - getFirstProductPosition() + 1,
            3,
            "${item.aggTitle1} ${products[2].title?.textInfo?.content}",
            holder.getView<ConstraintLayout>(R.id.c4_cl3).width
        )
        initItemView(
            ivProduct4,
            width,
            item,
            products[3],
            holder.adapterPosition - getFirstProductPosition() + 1,
            4,
            "${item.aggTitle1} ${products[3].title?.textInfo?.content}",
            holder.getView<ConstraintLayout>(R.id.c4_cl4).width
        )
    }

    private fun bindCategoryOne(
        holder: BaseViewHolder,
        item: HomeFloorEntity,
        trackCall: ((Boolean) -> Unit)?
    ) {
        trackCall?.invoke(item.layout?.blocks?.isNotEmpty() == true)
        val flexCategory = holder.getView<FlexboxLayout>(R.id.flexCategory)
        // Holders are recycled, so the old category views are cleared before new ones are added.
        flexCategory.removeAllViews()
        val itemMargin = context.dip2px(9)
        val itemPadding = context.dip2px(3)
        val reportPosition = StringBuilder()
        val reportCategoryIds = StringBuilder()
        item.layout?.blocks?.forEachIndexed { index, block ->
            reportPosition.append(
                if (index == (item.layout?.blocks?.size ?: 0) - 1) {
                    (index + 1).toString()
                } else {
                    "${index + 1},"
                }
            )
            // This gives ids in block order, for example "12,34,56", matching the positions in
            // reportPosition.
            reportCategoryIds.append(
                if (index == (item.layout?.blocks?.size ?: 0) - 1) {
                    block.categoryId.toString()
                } else {
                    "${block.categoryId},"
                }
            )
            val itemLayout = LinearLayout(context)
            itemLayout.orientation = LinearLayout.VERTICAL
            val params = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // three items per row
            params.width = (getScreeWidth() - itemPadding * 2 - itemMargin * 4) / 3
            itemLayout.layoutParams = params
            itemLayout.gravity = Gravity.CENTER_HORIZONTAL
            val nameView: TextView = AppCompatTextView(context)
            nameView.setTextColor(ContextCompat.getColor(nameView.context, R.color.color_333333))
            nameView.textSize = 13f
            nameView.maxLines = 2
            nameView.ellipsize = TextUtils.TruncateAt.END
            nameView.gravity = Gravity.CENTER
            nameView.text = block.name
            nameView.setPadding(0, itemPadding * 2, 0, 0)
            val imageView: ImageView = AppCompatImageView(context)
            val imageParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The image is a square as wide as the item.
            imageParams.width = itemLayout.layoutParams.width
            imageParams.height = itemLayout.layoutParams.width
            imageView.layoutParams = imageParams
            imageView.loadBitmap(
                url = block.imgUrl,
                placeHolder = EImagePlaceholder.BOX_LOGO_PH,
                shapeType = PlaceholderShapeType.CIRCLE
            )
            itemLayout.addView(imageView)
            itemLayout.addView(nameView)
            itemLayout.setTag(
                R.id.clickTag,
                ReportUtils.createHomeCategoryEvent(
                    HomeLayoutType.CategoryOne.layoutType,
                    categoryName,
                    tabPosition,
                    (index + 1).toString(),
                    categoryId = block.categoryId,
                    templateSort = item.templateSort,
                    templateId = item.templateId
                )
            )
            itemLayout.setOnClickListener(object : ReportOnClickListener() {
                override fun onClick(v: View?) {
                    super.onClick(v)
                    jumpByUrl(itemLayout, item.itemType, block.url)
                }
            })
            flexCategory.addView(itemLayout)
            TrackHooker.setTraceAreaChildIndexParam(itemLayout, index + 1)
        }
        // The SHOW event is sent on each bind, even when there are no blocks, and then it carries
        // empty position and id strings.
        ReportUtils.sendReportEvent(
            ReportUtils.createHomeCategoryEvent(
                HomeLayoutType.CategoryOne.layoutType,
                categoryName,
                tabPosition,
                reportPosition.toString(),
                reportCategoryIds.toString(),
                templateSort = item.templateSort,
                templateId = item.templateId
            ), ECtrLogAction.SHOW
        )
    }

    private fun bindCategoryTwo(
        holder: BaseViewHolder,
        item: HomeFloorEntity,
        trackCall: ((Boolean) -> Unit)?
    ) {
        // The row counts as shown if it has either a cover image or at least one block.
        trackCall?.invoke(
            item.layout?.imgUrl?.isNotEmpty() == true || item.layout?.blocks?.isNotEmpty() == true
        )
        val ivCover = holder.getView<AppCompatImageView>(R.id.ivCategoryTwoCover)
        val rvCategory = holder.getView<RecyclerView>(R.id.rvCategoryTwo)
        item.layout?.let { layout ->
            if (!TextUtils.isEmpty(layout.imgUrl)) {
                ivCover.visibility = View.VISIBLE
                ivCover.loadBitmap(
                    url = layout.imgUrl,
                    placeHolder = EImagePlaceholder.BIG_LOGO_PH,
                    scaleType = ImageView.ScaleType.CENTER_CROP
                )
                ReportUtils.sendReportEvent(
                    ReportUtils.createHomeCategoryEvent(
                        HomeLayoutType.CategoryTwo.layoutType,
                        categoryName,
                        tabPosition,
                        "0",
                        layout.categoryId,
                        templateSort = item.templateSort,
                        templateId = item.templateId
                    ), ECtrLogAction.SHOW
                )
            } else {
                ivCover.visibility = View.GONE
            }
            // The cover's trace index and click listener are set even when it is hidden.
            TrackHooker.setTraceAreaChildIndexParam(ivCover, 1)
            ivCover.setOnClickListener(HomeAdapterImageClickListener(this, ivCover, item, layout, 1))
            // A new listener object is created on each bind, so remove and add act only on this
            // instance.
            val scrollListener = object : RecyclerView.OnScrollListener() {}
            if (layout.blocks?.isNotEmpty() == true) {
                rvCategory.visibility = View.VISIBLE
                // at most five categories are shown
                val list = if (layout.blocks!!.size > 5) {
                    layout.blocks!!.subList(0, 5)
                } else {
                    layout.blocks!!
                }
                val categoryAdapter = HomeCategoryAdapter(list, screenName, categoryName)
                var convertedPositions = ArrayList<Int>()
                // Positions are recorded once each. When every shown position has been converted,
                // one SHOW event is sent and the set starts over. So a second full pass reports
                // again.
                categoryAdapter.setOnItemConvert { position, _ ->
                    if (!convertedPositions.contains(position)) {
                        convertedPositions.add(position)
                    }
                    if (convertedPositions.size == list.size) {
                        ReportUtils.sendReportEvent(
                            ReportUtils.createHomeCategoryEvent(
                                HomeLayoutType.CategoryTwo.layoutType,
                                categoryName,
                                tabPosition,
                                convertedPositions.joinToString(","),
                                list.joinToString(",") { it.categoryId.toString() },
                                templateSort = item.templateSort,
                                templateId = item.templateId
                            ), ECtrLogAction.SHOW
                        )
                        convertedPositions = ArrayList()
                    }
                }
                categoryAdapter.setOnItemClick { view: View, position: Int, layoutModule: LayoutModule ->
                    ReportUtils.sendReportEvent(
                        ReportUtils.createHomeCategoryEvent(
                            HomeLayoutType.CategoryTwo.layoutType,
                            categoryName,
                            tabPosition,
                            position.toString(),
                            categoryId = layoutModule.categoryId,
                            templateSort = item.templateSort,
                            templateId = item.templateId
                        ), ECtrLogAction.CLICK
                    )
                    TrackHooker.traceRootParam(view)
                }
                rvCategory.adapter = categoryAdapter
                rvCategory.addOnScrollListener(scrollListener)
            } else {
                rvCategory.visibility = View.GONE
                rvCategory.removeOnScrollListener(scrollListener)
            }
        }
    }

}
