/*
 * Shows the pictures held by ProductPreviewMediator full screen, one PicturePreviewFragment per
 * picture in a ViewPager2, opening at the mediator's position. The title shows "current/total" and
 * is updated on each page change. The mediator must be filled before this activity starts, because
 * onCreate reads it only once.
 */
package com.zalleren.android.business.product.quick.preview

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.review.v2.PicturePreviewFragment
import com.zalleren.android.business.review.v2.ReviewPicturePreviewActivity

/**
 * 商品大图预览: pages through the pictures ProductPreviewMediator holds, starting at its position;
 * a tap on a picture closes the preview.
 */
class ProductPicturePreviewActivity : BaseActivityV2() {

    private var viewPager: ViewPager2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_picture_preview)
        setActionBarElevation(0f)
        val pictures = ProductPreviewMediator.pictures
        getTitleTextView()?.run {
            setTextSize(18f)
            setTextColor(resources.getColor(R.color.color_333333))
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
        // Each fragment gets its index and imgUrl, else itemImgUrl, else an empty string.
        val fragments = pictures.mapIndexed { index, image ->
            PicturePreviewFragment.newInstance(image.imgUrl ?: image.itemImgUrl ?: "", index)
        }
        viewPager = findViewById<ViewPager2>(R.id.previewViewPager)?.apply {
            adapter = ReviewPicturePreviewActivity.ViewPager2Adapter(this@ProductPicturePreviewActivity, fragments)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Positions are zero-based, so with five pictures the second page shows "2/5".
                    title = "${position + 1}/${pictures.size}"
                }
            })
            setCurrentItem(ProductPreviewMediator.position, false)
            // The listener sits on the pager view and closes the activity through
            // onPreviewViewClick.
            setOnClickListener { onPreviewViewClick(this@ProductPicturePreviewActivity, it) }
        }
        // Set here as well, so the title shows the start position whether or not the jump above
        // triggered onPageSelected.
        title = "${ProductPreviewMediator.position + 1}/${pictures.size}"
    }

    companion object {
        @JvmStatic
        fun onPreviewViewClick(activity: ProductPicturePreviewActivity, view: View) {
            activity.finish()
        }
    }
}
