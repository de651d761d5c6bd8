/*
 * A video player for list items, built on StandardGSYVideoPlayer, that shows a cover frame taken
 * from the video itself until playback draws onto the surface. bindData makes the thumbnail layout
 * visible, asks Glide for a frame of the video into mCoverImage, and fills in the user name and
 * official badge. The thumbnail is hidden again only in onSurfaceUpdated, because the K override
 * refuses any request to hide it. mCoverImage is looked up in the i override, so cover loading
 * does nothing until i has run.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telnedor.litbcore.glide.EzGlideApp
import com.zalleren.android.R
import com.zalleren.android.business.communityv2.CommunityRecommendData
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class CommonItemVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): StandardGSYVideoPlayer(context, attrs) {

    /**
     * Stays null until i runs; while null, loadCoverImage skips the load entirely.
     */
    var mCoverImage: ImageView? = null

    /**
     * Keeps the last Glide target so a new load can clear it first, stopping an earlier video's
     * frame from landing in a reused view.
     */
    private var mCoverTarget: CustomTarget<Drawable>? = null

    override fun getLayoutId(): Int {
        return R.layout.common_item_video_view
    }

    /**
     * Once the surface has been updated, the cover is made INVISIBLE, which keeps its layout space
     * instead of collapsing it like GONE.
     */
    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == VISIBLE) {
            mThumbImageViewLayout.visibility = INVISIBLE
        }
    }

    override fun i(context: Context?) {
        super.i(context)
        mCoverImage = findViewById(R.id.ivThumb)
    }

    /**
     * The thumbnail is made visible again because a reused view may still have it hidden from an
     * earlier playback's surface update.
     */
    fun bindData(item: CommunityRecommendData.ReviewDto) {
        mThumbImageViewLayout.visibility = View.VISIBLE
        loadCoverImage(item.video?.url, R.drawable.icon_place_holder)
        findViewById<TextView>(R.id.tvUserName).run {
            // A null or empty name hides the view; text is written only when the name is non-null,
            // so an empty name keeps the old text but stays hidden.
            visibility = if (item.customerName.isNullOrEmpty()) View.GONE else View.VISIBLE
            item.customerName?.also { text = it }
        }
        // The official badge is shown for every item, whatever the data.
        findViewById<ImageView>(R.id.ivOfficial).run {
            visibility = View.VISIBLE
        }
    }

    /**
     * The frame is requested at 1000*1000 = 1,000,000 microseconds, which is one second into the
     * video, and OPTION_CLOSEST asks for the frame nearest that time rather than the nearest sync
     * frame.
     */
    private fun loadCoverImage(url: String?, res: Int) {
        mCoverImage?.also { imgView ->
            imgView.scaleType = ImageView.ScaleType.CENTER_CROP
            mCoverTarget?.let { EzGlideApp.with(context).clear(it) }
            mCoverTarget = EzGlideApp.with(context)
                .setDefaultRequestOptions(
                    RequestOptions()
                    .frame(1000*1000.toLong())
                    .set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST))
                .asDrawable()
                .load(url)
                .into(object : CustomTarget<Drawable>() {
                    // Runs when the target is cleared, for example by the next loadCoverImage
                    // call, and shows whatever placeholder Glide passes in.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        imgView.setImageDrawable(placeholder)
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        imgView.scaleType = ImageView.ScaleType.FIT_XY
                        imgView.setImageDrawable(resource)
                    }
                })
        }
    }

    // The thumbnail layout may only be shown, never hidden, through this path
    override fun K(v: View?, visibility: Int) {
        // For example, K(mThumbImageViewLayout, INVISIBLE) is ignored, K(mThumbImageViewLayout,
        // VISIBLE) applies, and K(otherView, GONE) applies; a null view changes nothing.
        if (v != mThumbImageViewLayout || visibility == View.VISIBLE) v?.visibility = visibility }

    /**
     * Empty override, so the base implementation for this MotionEvent never runs.
     */
    override fun R(event: MotionEvent?) {
    }

    /**
     * Hands callers the thumbnail layout directly, which is the only way here to hide it outside
     * the surface callbacks, since K blocks hiding.
     */
    fun getThumbLayout(): View = mThumbImageViewLayout
}
