/*
 * A looping video player for a community review's detail page that also acts as a
 * LifecycleEventObserver, pausing, resuming or releasing playback as the host's lifecycle moves.
 * The i override sets up the player: it turns off the lock, Wi-Fi tip, auto-rotation and
 * full-screen animation, copies progress onto B0, makes a blank tap toggle pause and resume, and
 * unmutes once prepared. bindData fills the user name and badge, then a "view all products" button
 * that opens a dialog fragment. It then fills a horizontal row of product cards that report clicks
 * and open product detail, and finally starts exposure tracking on the product scroll view. As in
 * CommonItemVideoPlayer, the thumbnail is hidden only by the surface callbacks.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zalleren.android.R
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.showDialog
import com.telnedor.litbcore.utils.width
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.communityv2.CommunityRecommendData
import com.zalleren.android.business.communityv2.ViewAllProductsFragment
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.util.ProductReferenceManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class CommunityDetailVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    StandardGSYVideoPlayer(context, attrs), LifecycleEventObserver {

    override fun getLayoutId(): Int {
        return R.layout.widget_community_detail_video_player
    }

    /**
     * lateinit and assigned in i, so any tap callback or lifecycle event that reaches it before i
     * has run would throw UninitializedPropertyAccessException.
     */
    private lateinit var startImageView: ImageView
    /**
     * For these currency codes the code is removed from the formatted price; for all others the
     * code is put in front of it.
     */
    private val filterCurrency = listOf("IDR", "COP", "KRW", "CLP", "KZT", "MXN")

    /**
     * startImageView is looked up here so the tap callback registered below can toggle it.
     */
    override fun i(context: Context?) {
        super.i(context)
        this.setNeedLockFull(false)
        this.setNeedShowWifiTip(false)
        this.setRotateViewAuto(false)
        this.setShowFullAnimation(false)
        startImageView = findViewById(R.id.ivStart)
        this.setThumbPlay(false)
        // Playback restarts from the beginning when it ends instead of stopping.
        isLooping = true
        // Only the first value the listener receives, the progress, is used.
        setGSYVideoProgressListener { progress, _, _, _ ->
            B0.progress = progress
        }
        setVideoAllCallBack(object : GSYSampleCallBack() {
            // A paused video hides the start icon and resumes; a playing one shows the icon and
            // pauses; a tap in any other state does nothing.
            override fun onClickBlank(url: String?, vararg objects: Any?) {
                if (mCurrentState == CURRENT_STATE_PAUSE) {
                    startImageView.visibility = GONE
                    onVideoResume()
                } else if (mCurrentState == CURRENT_STATE_PLAYING) {
                    startImageView.visibility = VISIBLE
                    onVideoPause()
                }
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                // Sound is turned back on each time this player finishes preparing, overriding any
                // earlier mute on the shared manager instance.
                GSYVideoManager.instance().setNeedMute(false)
            }
        });
    }

    /**
     * ON_PAUSE is skipped when the video is already paused, ON_RESUME always resumes, and
     * ON_DESTROY releases the player; other events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                if (mCurrentState == CURRENT_STATE_PAUSE) return
                onVideoPause()
            }
            Lifecycle.Event.ON_RESUME -> {
                // The video resumes without any check, so a video the user paused by tapping
                // starts playing again when the host resumes.
                startImageView.visibility = GONE
                onVideoResume()
            }
            Lifecycle.Event.ON_DESTROY -> {
                release()
            }
            else -> {}
        }
    }

    /**
     * For render types other than TEXTURE, the cover is hidden as soon as the surface exists; with
     * TEXTURE it stays until onSurfaceUpdated.
     */
    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
                mThumbImageViewLayout.visibility = View.INVISIBLE
            }
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    // The thumbnail layout may only be shown, never hidden, through this path
    override fun K(v: View?, visibility: Int) {
        // For example, a request to hide the thumbnail layout is dropped, while showing it, or
        // changing any other non-null view, goes through.
        if (v != mThumbImageViewLayout || visibility == View.VISIBLE) v?.visibility = visibility
    }

    fun bindData(reviewDto: CommunityRecommendData.ReviewDto) {
        // A null name leaves whatever text the view already had.
        reviewDto.customerName?.also {
            findViewById<TextView>(com.ador.android.R.id.tvUserName).text = it
        }
        // The official badge is placed at the end of the name in every case, using relative
        // (start/end) positions.
        findViewById<TextView>(com.ador.android.R.id.tvUserName).setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.icon_litb_official,
            0
        )
        findViewById<TextView>(R.id.tvViewAllProducts).run {
            // With three products the label is the view_all_products string followed by "(3)".
            text = "${resources.getString(R.string.view_all_products)}(${reviewDto.productRetrenchedInfoDtoList.size})"
            setOnClickListener{
                val viewAllProductsFragment = ViewAllProductsFragment.newInstance(reviewDto.videoId, reviewDto.productRetrenchedInfoDtoList as ArrayList<ProductRecommendEntity.RecommendItem>)
                // The dialog opens only if the context is a FragmentActivity, but the click report
                // is sent either way.
                if (this@CommunityDetailVideoPlayer.context is FragmentActivity) viewAllProductsFragment.showDialog((this@CommunityDetailVideoPlayer.context as FragmentActivity).supportFragmentManager)
                ReportUtils.sendReportEvent(ReportUtils.createCommunityVideoDetailViewAllProductsClickEvent(reviewDto.videoId), ECtrLogAction.CLICK)
            }
        }

        val root = findViewById<LinearLayout>(R.id.llProductRoot)
        // Cleared first so that binding again does not add a second set of product cards.
        root.removeAllViews()
        reviewDto.productRetrenchedInfoDtoList.forEachIndexed { index, recommendItem ->
            val itemView = LayoutInflater.from(root.context).inflate(R.layout.item_community_detail_bottom_product, null, false).apply {
                findViewById<ImageView>(com.ador.android.R.id.ivCover).also { imgView ->
                    imgView.loadBitmap(recommendItem?.cateShowImgs?.grid?.square, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
                }
                findViewById<TextView>(com.ador.android.R.id.tvPrice).also { priceTv ->
                    val str = (recommendItem?.salePrice ?: 0.0).textSymbolLeftPrice(recommendItem?.currency)
                    priceTv.text = if (filterCurrency.contains(recommendItem?.currency))
                        str.replace(recommendItem?.currency.toString(), "")
                    else
                        "${recommendItem?.currency} $str"
                    priceTv.width {
                        // Once the reported width reaches 110dp or more, the text drops to 10sp so
                        // the price fits.
                        if (it >= getDp(110)) priceTv.textSize = 10f
                    }
                }
                //曝光
                setTag(R.id.eventTag, ReportUtils.createCommunityVideoDetailEvent("${recommendItem?.itemId}", (index + 1).toString(), "horizon",
                    null, null, "${recommendItem?.itemId}", reviewDto.videoId))
                // The click is reported with a 1-based position (index 0 is reported as "1"), then
                // the page code is looked up for that position, and finally product detail opens
                // with the item id.
                setOnClickListener {
                    ReportUtils.sendReportEvent(ReportUtils.createCommunityVideoDetailEvent("", (index + 1).toString(), "horizon",
                        "${recommendItem?.itemId}", reviewDto.videoId), ECtrLogAction.CLICK)
                    ProductReferenceManager.getInstance().getPagePrmCode("-3.801.812.", index + 1)
                    NativeJumper.jumpProductDetail(root.context, recommendItem?.itemId.toString())
                }
            }
            root.addView(itemView)
            // Layout params are read only after addView: inflating with a null parent leaves them
            // null, and addView supplies the LinearLayout params that are cast here.
            itemView.layoutParams = (itemView.layoutParams as LinearLayout.LayoutParams).also {
                // The first card gets no left margin and each later card gets 9dp, so three cards
                // start at 0, 9dp and 9dp gaps.
                it.setMargins(if (index == 0) 0 else getDp(9),0,0,0)
            }
        }
        //商品曝光
        DeduplicationReport(findViewById<ViewGroup>(R.id.productScrollView), lifecycle = (context as? FragmentActivity)?.lifecycle).startTrack()
    }



    /**
     * Empty override, so the base handling for this MotionEvent is never run.
     */
    override fun R(event: MotionEvent?) {
    }
}
