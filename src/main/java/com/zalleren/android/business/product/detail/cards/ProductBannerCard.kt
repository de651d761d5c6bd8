/*
 * A product-detail card that shows an endlessly scrolling image banner with a page counter and SKU
 * colour label, plus a flipper of recent buy and review messages. On activity creation it finds
 * its views and, when the context is a ViewModelStoreOwner, gets the shared
 * ProductDetailViewModelV2 and observes its bannerResource, so each emitted model goes into
 * bindData. bindData sizes the pager, refreshes the labels, installs a looping adapter and starts
 * the message flipper after a delay. Page swipes write the selected index back into bannerInfo and
 * notify the host, while SKU changes jump the pager with that listener detached.
 */
package com.zalleren.android.business.product.detail.cards

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.base.BaseModuleCard
import com.zalleren.android.business.product.detail.IProductDetailHost
import com.zalleren.android.business.product.detail.ProductDetailViewModelV2
import com.zalleren.android.business.product.detail.models.ProductBannerInfoModel
import com.zalleren.android.business.product.quick.preview.ProductPreviewMediator
import com.zalleren.android.business.product.video.VideoPlayerActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.extensions.setOnThrottleClickListener

class ProductBannerCard(val ctx: Context, attrs: AttributeSet? = null) : BaseModuleCard(ctx, attrs) {

    override fun getLayoutResId() = R.layout.card_product_banner

    private var vfMsg: ViewFlipper? = null
    private var vpBanner: ViewPager? = null
    private var tvSku: TextView? = null
    private var vDivider: View? = null
    private var tvIndex: TextView? = null
    private var clContainer: ConstraintLayout? = null
    /**
     * Last model passed to bindData, read only by setCurrentPage; bannerInfo below is set from the
     * same model in initViewPager and read by the page listener.
     */
    private var info: ProductBannerInfoModel? = null
    private var viewModel: ProductDetailViewModelV2? = null

    var bannerInfo: ProductBannerInfoModel? = null

    /**
     * Reports Int.MAX_VALUE pages so the pager never reaches an end; each adapter position is
     * folded back onto dataList with a modulo.
     */
    inner class InnerPagerAdapter(val dataList: List<ProductItemEntity.ProductItemImage>) : PagerAdapter() {
        override fun getCount(): Int {
            return Int.MAX_VALUE
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(container.context)
            var pos = position
            val view = inflater.inflate(R.layout.item_product_top_banner, container, false)
            // Guards the modulo against division by zero; with an empty list getOrNull returns
            // null, so the page is added without an image but stays clickable.
            if (dataList.count() > 0) {
                // For example, with 3 images, position 3001 becomes 3001 % 3 = 2.
                pos %= dataList.count()
            }
            val data = dataList.getOrNull(pos)
            if (data != null) {
                view.findViewById<ImageView>(com.ador.android.R.id.ivBanner)
                    ?.loadBitmap(data.imgUrl, EImagePlaceholder.BIG_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
                view.findViewById<View>(R.id.ivVideo)?.apply {
                    visibility = if (data.hasVideo) View.VISIBLE else View.GONE
                    setOnThrottleClickListener {
                        jumpVideoPlayer()
                    }
                }
            }
            // The gallery gets the folded index, not the raw pager position.
            view.setOnThrottleClickListener {
                imageGallery(pos)
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    /**
     * Views are looked up before observing so that they exist when the first model reaches
     * bindData.
     */
    override fun onActivityCreate(owner: LifecycleOwner) {
        initView()
        // Otherwise viewModel stays null: nothing is observed, and imageGallery, jumpVideoPlayer
        // and onBannerBindSkuChanged do nothing.
        if (ctx is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(ctx as ViewModelStoreOwner).get(ProductDetailViewModelV2::class.java)
            viewModel?.let {
                it.bannerResource?.let { lv ->
                    lv.observe(owner) { model -> bindData(model) }
                }
            }
        }
    }

    private fun initView() {
        vfMsg = findViewById<ViewFlipper>(R.id.vf_msg)
        vpBanner = findViewById<ViewPager>(R.id.vp_banner)
        tvSku = findViewById<TextView>(com.ador.android.R.id.tv_sku)
        vDivider = findViewById<View>(R.id.v_divider)
        tvIndex = findViewById<TextView>(R.id.tv_index)
        clContainer = findViewById<ConstraintLayout>(com.ador.android.R.id.cl_container)
        vpBanner?.run {
            pageMargin = getDp(4)
        }
    }

    //region 轮播图
    private val simpleOnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        // The listener is attached only while the bound list is non-empty (see initViewPager), so
        // size is positive here.
        override fun onPageSelected(position: Int) {
            bannerInfo?.let { bi ->

                val list = bi.bannerList
                val size = list.count()
                // With 4 images and pager position 4006, newPosition is 2 and the counter reads
                // 3/4.
                val newPosition = position % size
                bi.selectPosition = newPosition
                updateSkuAndIndexView(bi)
                val item = list.getOrNull(newPosition)
                val ctx = context
                if (ctx is IProductDetailHost && item != null) {
                    ctx.onBannerChanged(item)
                }
            }

        }
    }

    /**
     * A null model only clears info; the views keep their earlier content.
     */
    fun bindData(info: ProductBannerInfoModel?) {
        this.info = info
        info?.let {
            initBannerView(it)
            initFlipView(it)
        }
    }

    fun onBannerBindSkuChanged(skuInfoValue: SkuInfoValue?) {

        skuInfoValue ?: return

        // Reads the list from the view model's current value, not from bannerInfo.
        val bannerList = viewModel?.bannerResource?.value?.bannerList
        if (bannerList.isNullOrEmpty()) {
            return
        }
        // Matches each banner item's own position field against the SKU's imagePosition, so the
        // result is an index into bannerList.
        val posInList =bannerList.indexOfFirst { it.position == skuInfoValue.imagePosition}
        if (posInList < 0) {
            return
        }

        vpBanner?.let { vpb ->
            val realPos = vpb.currentItem
            val size = bannerList.size
            // Jumps one full cycle ahead so the pager stays far from position zero. With size 4,
            // currentItem 4001 and posInList 2: (4001 / 4 + 1) * 4 + 2 = 4006.
            val position = (realPos / size + 1) * size + posInList
            // Detaching the listener means this jump does not update selectPosition, the counter,
            // the SKU label or the host.
            vpBanner?.removeOnPageChangeListener(simpleOnPageChangeListener)
            vpb.setCurrentItem(position, false)
            vpBanner?.addOnPageChangeListener(simpleOnPageChangeListener)
        }
    }

    private fun updateBannerRatio(info: ProductBannerInfoModel) {
        val param = vpBanner?.layoutParams as? ConstraintLayout.LayoutParams
        // The pager and its container get the same ratio, so both keep the banner shape.
        param?.dimensionRatio = info.bannerShape.ratio

        val ctlParam = clContainer?.layoutParams as? ConstraintLayout.LayoutParams
        ctlParam?.dimensionRatio = info.bannerShape.ratio

    }

    @SuppressLint("SetTextI18n")
    private fun updateSkuAndIndexView(bannerInfo: ProductBannerInfoModel) {
        // selectPosition 0 with 5 images shows "1/5".
        val index = bannerInfo.selectPosition
        val count = bannerInfo.bannerList.size
        tvIndex?.text = "${index + 1}/$count"
        tvSku?.visibility = View.GONE
        vDivider?.visibility = View.GONE
        // When isGoneColorName is set the name becomes empty; an empty or blank name hides both
        // the label and its divider.
        var colorName: String? = if (bannerInfo.isGoneColorName) "" else bannerInfo.bannerList.getOrNull(index)?.skuInfo?.name
        tvSku?.visibility = if (colorName.isNullOrBlank()) View.GONE else View.VISIBLE
        vDivider?.visibility = if (colorName.isNullOrBlank()) View.GONE else View.VISIBLE
        tvSku?.text = colorName
    }

    fun setCurrentPage(position: Int) {
        // Adds 1000 cycles to the index, so position 2 with 5 images goes to 5002; with no bound
        // model the cycle size is taken as 1.
        vpBanner?.setCurrentItem(position + 1000 * (info?.bannerList?.size ?: 1), false)
    }


    internal fun imageGallery(pos: Int) {
        viewModel?.let { viewModel ->
            val dataList = viewModel.bannerResource?.value
            dataList?.let {
                // pos is the folded index from the adapter, so it points straight into bannerList.
                ProductPreviewMediator.launchPreview(context, viewModel.productId, it.bannerList, pos)
            }
        }
    }

    // vpbanner videoUrl
    internal fun jumpVideoPlayer() {
        viewModel?.let { viewModel ->
            viewModel.bannerResource?.value?.let {
                // Video and snapshot URLs come from the model as a whole, not from the tapped
                // image.
                ctx.apply {
                    startActivity(Intent(this, VideoPlayerActivity::class.java).apply {
                        putExtra("videoUrl", it.videoUrl)
                        putExtra("imageUrl", it.videoSnapshotUrl)
                    })
                }
            }
        }
    }

    //动态margin
    fun updatePagerMargin(margin: Int) {
        val param = vpBanner?.layoutParams as? ConstraintLayout.LayoutParams
        if (param != null) {
            // Setting layoutParams again makes the pager lay itself out with the new margin.
            param.topMargin = margin
            vpBanner?.layoutParams = param
        }
    }

    private fun initViewPager(bannerData: ProductBannerInfoModel) {
        // Set even when the list is empty, but the listener is then left detached.
        bannerInfo = bannerData
        vpBanner?.apply {
            // Removing first keeps repeated binds from stacking duplicate listeners.
            removeOnPageChangeListener(simpleOnPageChangeListener)
            val adapterList = bannerData.bannerList
            if (adapterList.isNotEmpty()) {
                adapter = InnerPagerAdapter(adapterList)
                // Keeps three pages on each side of the current one alive.
                offscreenPageLimit = 3
                // Starts in the middle of the range so the user can swipe either way: with 5
                // images and selectPosition 1 the pager opens at 5001.
                val pos = adapterList.count() * OFFSET_MULTI
                setCurrentItem(bannerData.selectPosition + pos, false)
                if (adapterList.size > 0) {
                    // This check always passes inside the isNotEmpty branch. Each rebind removes
                    // the earlier listener before adding it again.
                    addOnPageChangeListener(simpleOnPageChangeListener)
                }
            }
        }
    }

    private fun initBannerView(data: ProductBannerInfoModel) {
        vpBanner?.run {
            // Nothing is updated when the pager view is absent.
            updateBannerRatio(data)
            updateSkuAndIndexView(data)
            initViewPager(data)
        }
    }
    //endregion


    //region flip view

    private fun addFlipperViews(msgList: List<ProductBannerInfoModel.MsgItemInfo>) {
        vfMsg?.run {
            // Clears messages from an earlier bind before the new list is inflated.
            removeAllViews()
            msgList.forEach { msg ->
                val v = LayoutInflater.from(getContext()).inflate(R.layout.textview_flip_msg_b, this, false)
                val strResId = when (msg.type) {
                    ProductBannerInfoModel.MsgItemEnum.REVIEWS -> R.string.just_gave_a_5_star_review
                    ProductBannerInfoModel.MsgItemEnum.BUYS -> R.string.just_bought_this
                }
                val tv = (v.findViewById<TextView>(R.id.tv_flip))
                tv?.run {
                    text = String.format(ctx.getString(strResId), msg.customer)
                    visibility = View.VISIBLE
                    // A message with an empty customer name is hidden by alpha 0 but still takes
                    // its turn in the flip cycle.
                    alpha = if (msg.customer.isEmpty()) 0f else 1f
                }
                addView(v)
            }
        }
    }

    private fun initFlipView(data: ProductBannerInfoModel) {
        // With fewer than two messages the flipper is never filled or started.
        if (data.flipMsgList.size < 2) {
            return
        }
        vfMsg?.run {
            clearAnimation()
        }
        val animationDuration = 4000L
        // A scale from 1 to 1 changes nothing visible; it serves as a 4-second timer that shows
        // the incoming message at the start and hides it at the end.
        val an = ScaleAnimation(1f, 1f, 1f, 1f).apply {
            duration = animationDuration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    vfMsg?.currentView?.alpha = 1f
                }

                override fun onAnimationEnd(animation: Animation?) {
                    vfMsg?.currentView?.alpha = 0f
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        // Fills and starts the flipper 6000 ms after binding; each bind posts its own runnable.
        vfMsg?.postDelayed({
            vfMsg?.run {
                addFlipperViews(data.flipMsgList)
                inAnimation = an
                startFlipping()
                // Advances at once so a message is shown without waiting for the first flip
                // interval.
                showNext()
            }
        }, animationDuration + 2000)
    }
    //endregion

    companion object {
        /**
         * Number of list cycles used to start the pager far from position zero; setCurrentPage
         * uses the same value written as a literal.
         */
        private const val OFFSET_MULTI = 1000
    }
}
