package com.zalleren.android.business.product

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.statusBarHeight
import com.telnedor.litbcore.utils.toSafeLong
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.address.v2.layouts.StaticDispatchClickListener
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.ShareProductInfo
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.extensions.height
import com.zalleren.android.model.ProductSharePosterData
import com.zalleren.android.ui.view.NestedParentRecyclerView
import com.zalleren.android.ui.view.ProductSharePosterView
import com.zalleren.android.ui.widget.CircleImageView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FilePathUtil
import com.zalleren.android.util.FileUtil
import com.velsatia.uimodel.skeleton.SkeletonView
import java.io.File
import java.io.FileOutputStream

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {

    private var skeletonView: SkeletonView? = null

    private lateinit var titleBar: LinearLayout
    private lateinit var titleCircleImage: AppCompatImageView

    private lateinit var mSharePosterView: ProductSharePosterView//new 分享弹窗视图
    private var mSharePosterData: ProductSharePosterData? = null//分享数据
    private var mProductCoverBitmap: Bitmap? = null
    private var mShareUri: Uri? = null
    private var shareInfo: ShareProductInfo? = null
    private val productOnScrollListener = ProductOnScrollListener()

    override var productInfo: ProductEntity? = null
    private var topHeight = 0
    private lateinit var mShareBtn: AppCompatTextView

    private fun onSkuTipsResult(result: Resource<Any?>) {
        when (result.status) {
            Status.SUCCESS -> {
                // The unchecked cast assumes the success payload of this resource is a list of
                // strings; an empty list leaves the adapter unchanged.
                if (result.data != null && (result.data as List<String>).isNotEmpty()) {
                    mAdapter.notifySkuTips(result.data as List<String>)
                }
            }
        }
    }

    private fun onSkuTipsDialog(data: Pair<List<String>, List<OrderDeliverySkuEntity.OrderDeliverySku>>) {
        showSkuTipsDialog(data.first, data.second)
    }

    private fun onCombineSaleResult(result: Resource<CombineSaleInfo?>) {
        when (result.status) {
            Status.SUCCESS -> {
                if (result.data != null) {
                    mAdapter.notifyCombineSale(result.data!!)
                }
            }
        }
    }

    /**
     * 分享弹窗数据data
     */
    private fun initProductSharePosterData(productInfo: ShareProductInfo?) {
        // Without share info there is nothing to fill, and the poster data keeps its previous
        // values.
        productInfo ?: return
        // Runs only once initShareImageView has created mSharePosterData; before that the block is
        // skipped.
        mSharePosterData?.apply {
            coverUri = mSharePosterView.getProductCoverUri(mProductCoverBitmap)
            // The poster URI is cleared so a poster built from older data is not reused for this
            // product.
            sharePosterUri = null
            val displayCurrency = productInfo.currency
            currency = displayCurrency
            itemDesc = productInfo.displayText
            priceType = 1
            productPrice = productInfo.salePrice
            itemUrl = productInfo.itemUrl
            productCoverImgUrlList = productInfo.coverImages
        }
    }

    private fun initSkeletonView() {
        skeletonView = SkeletonView.Builder(this)
            .loadView(R.layout.layout_product_skeleton).onBindView(findViewById(R.id.container))
            .addShimmerViews(R.id.shimmer_layout, R.id.shimmer_2, R.id.shimmer_3).show()
        skeletonView?.targetView?.findViewById<FrameLayout?>(R.id.flBannerContainer)?.let { bannerContainer ->
            (bannerContainer.layoutParams as LinearLayout.LayoutParams).let {
                it.height = getScreenWidth(this)
                bannerContainer.layoutParams = it
            }
        }
    }

    private fun initTitleBar() {
        titleBar = findViewById(R.id.titleBar)
        mShareBtn = findViewById(R.id.tvRightBtn)
        // The callback receives the measured title bar height, so both offsets are set only after
        // layout; with d = 80px and 32dp = 64px, topHeight becomes 144px.
        titleBar.height { d: Int ->
            topHeight = getDp(32) + d
            mAdapter.topHeight = d + getDp(10)
        }
        titleBarIcon(
            R.drawable.product_ic_backarrow, R.drawable.icon_product_detail_add_cart,
            R.drawable.product_ic_more, 32
        )
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        titleCircleImage = CircleImageView(this)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.height = getDp(31)
        layoutParams.width = getDp(31)
        // The circle image starts fully transparent; it is meant to be faded in by the scroll
        // listener rather than shown at once.
        titleCircleImage.alpha = 0f
        titleCircleImage.layoutParams = layoutParams
        titleCircleImage.setCircleBackgroundColor(ContextCompat.getColor(titleCircleImage.context,R.color.color_EAEAEA))
        titleCircleImage.setOnClickListener(ProductActivityClickListener(this,5))

        findViewById<LinearLayout?>(R.id.titleContainer)?.run {
            addView(titleCircleImage)
            setOnClickListener(StaticDispatchClickListener.productClick)
        }
        // Share stays disabled until loadShareBitmap has written the cover file and filled the
        // poster data.
        mShareBtn.isEnabled = false
        val firstVersionCode =
            FileUtil.loadInt(this, "pref_first_launch_versioncode", 0)

        // On the first visit of a fresh install, open the title bar menu once automatically
        if (firstVersionCode == 0 && !FileUtil.loadBoolean("hasLoadDetailPage", false)) {
            FileUtil.saveBoolean("hasLoadDetailPage", true)
            // The menu click waits 1s for the title bar to be ready; the follow-up task then runs
            // 2s after that click.
            titleBar.postDelayed({
                titleBar.findViewById<TextView>(R.id.tvRightSubBtn).performClick()
                Handler(Looper.getMainLooper()).postDelayed(ProductActivityTitleBarTask(this), 2000)
            }, 1000)
        }


    }

    private fun onTitleBarTopClick(@Suppress("UNUSED_PARAMETER") v: View) {
        findViewById<NestedParentRecyclerView>(R.id.recyclerView)?.smoothScrollToPosition(0)
    }

    private fun initRecyclerView() {
        val layout = LinearLayoutManager(this)
        // Prefetching one item per ProductType lets the first layout pass bind every section type
        // at least once.
        layout.initialPrefetchItemCount = ProductType.values().size
        val recyclerView = (findViewById<View>(R.id.recyclerView) as NestedParentRecyclerView)
        recyclerView.layoutManager = layout
        recyclerView.adapter = mAdapter
        // Sticky offset is action bar plus status bar minus 16dp, so the tab row sticks slightly
        // under the title bar instead of fully below it.
        recyclerView.setStickyHeight(((actionBarSize + statusBarHeight(this)) - getDp(16)).toInt())
        recyclerView.setStickyListener { sticky ->

            val pos = mAdapter.data.indexOfFirst { it.itemType == ProductType.TAB.ordinal }

            if (pos != -1) {
                (findViewById<View>(R.id.recyclerView) as RecyclerView).findViewHolderForAdapterPosition(
                    pos
                )?.itemView?.let { itemView ->
                    itemView.findViewById<TabLayout>(com.ador.android.R.id.recommendInsideTabLayout).run {
                        if (sticky) {
                            alpha = 0.9f
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    this@ProductActivity,
                                    R.color.color_e6ffffff
                                )
                            )
                        } else {
                            alpha = 1.0f
                            background = ResourcesCompat.getDrawable(
                                recyclerView.resources,
                                R.drawable.gradient_personal_center_list_bg, null
                            )
                        }
                    }
                }
            }

            // Tab index 3 is selected only when more than three tabs exist, so getTabAt never
            // receives an out-of-range index from this call.
            if ((productInfo?.tabMaps?.size ?: 0) > 3) {
                findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(3)?.select()
            }
        }
        recyclerView.addOnScrollListener(productOnScrollListener)
        (recyclerView.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
    }

    /**
     * Synchronized so two concurrent calls cannot each see null and create separate poster data
     * objects.
     */
    @Synchronized
    private fun initShareImageView(productInfo: ShareProductInfo) {
        if (mSharePosterData == null) {
            mSharePosterData = ProductSharePosterData()
        }
        // An absent cover image is passed as an empty string rather than null.
        shareImageResource(this.productInfo?.coverImage ?: "", productInfo)
    }

    private fun initShareInfo(shareInfo: ShareProductInfo) {
        this.shareInfo = shareInfo
        initShareImageView(shareInfo = shareInfo)
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.llCart)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.llCart)?.setOnClickListener(ProductActivityClickListener(this,1))
        findViewById<LinearLayout>(R.id.llFavLabel)?.setOnClickListener(ProductActivityClickListener(this,2))
        findViewById<AppCompatButton>(R.id.btnAddCart)?.setOnClickListener(ProductActivityClickListener(this,3))
        findViewById<AppCompatImageView>(R.id.btnTop)?.setOnClickListener(ProductActivityClickListener(this,4))
        setFavUI()
    }

    private fun onCartClick(v: View) {
        startActivity(Intent(this, CartActivityV2::class.java))
    }

    private fun onFavClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // A true result means the login screen was opened, and the favorite request waits for that
        // result under request code 10087.
        if (!AppUtil.jumpLoginForResult(this, "fromProductDetails", 10087)) {
            fetchFavoriteData()
        }
    }

    private fun onAddCartClick(@Suppress("UNUSED_PARAMETER") view: View) {
        addToCart()
    }

    private fun onTopClick(@Suppress("UNUSED_PARAMETER") v: View) {
        findViewById<NestedParentRecyclerView>(R.id.recyclerView)?.smoothScrollToPosition(0)
    }

    /**
     * Design product type 2 marks a product that is sold only as a design.
     */
    private fun isOnlyDesign() = productInfo?.design?.designProductType == 2

    //是否选齐
    private fun isSelectAll() =
        productInfo?.skuModel?.skuMap?.values?.run {
            val list = ArrayList<SkuInfoEntity?>()
            forEach {
                if (it?.modeType == SkuModeType.SELECT) {
                    list.add(it)
                }
            }
            list
        }?.size == productInfo?.skuModel?.selectSkus?.size


    private fun loadCombineSaleData() {
        viewModel.productCombineSaleEvent.value = productId
    }

    fun loadRecommendTabs() {
        viewModel.recommendTabsEvent.value = productId.toSafeLong()
    }

    private fun loadShareBitmap(resource: Bitmap, productInfo: ShareProductInfo) {
        try {
            val dirFile = FilePathUtil.detailSharePath
            if (!dirFile.exists()) {
                dirFile.mkdir()
            }
            val nameStr = "${getString(R.string.ador_app_name)}_share_image_cover.png"
            var file = File(dirFile, nameStr)
            // Any earlier cover is deleted so the fixed file name always holds the latest
            // product's image.
            if (file.exists()) {
                file.delete()
                file = File(dirFile, nameStr)
            }
            val outStream = FileOutputStream(file)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            resource.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            outStream.flush()
            outStream.close()
            // The URI is built after the stream is closed so the file is complete when it is
            // shared.
            mShareUri = ProductSharePosterView.getUri(file, this)
            mProductCoverBitmap = resource
            initProductSharePosterData(productInfo)
            mSharePosterView.setSharePosterData(mSharePosterData)
            mShareBtn.isEnabled = true
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }
}
