/*
 * Shows a single review picture in a zoomable ImageViewTouch, taking the picture's file path from
 * the fragment arguments that newInstance fills. The image loads each time the fragment becomes
 * visible, sized from the bitmap's measured dimensions, and resetView puts the zoom back to its
 * starting matrix.
 */
package com.zalleren.android.business.review.v2

import android.os.Bundle
import com.zalleren.android.R
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.util.LitbBitmapUtil
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.SelectionSpec
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

class PicturePreviewFragment : BaseFragmentV2() {

    /**
     * This is lazy so the arguments are read on first use, after newInstance has set them. It is
     * null when the key is absent, and then onVisible loads nothing.
     */
    private val picturePath: String? by lazy {
        arguments?.getString("picture_path_key")
    }

    override fun getLayoutId() = R.layout.fragment_review_picture_preview

    override fun onVisible() {
        super.onVisible()

        picturePath?.let { path ->
            val bitmapSize = LitbBitmapUtil.getBitmapSize(path, requireActivity())
            contentView?.findViewById<ImageViewTouch?>(R.id.ivPreview)?.let {
                it.displayType = ImageViewTouchBase.DisplayType.NONE
                // This replaces the image engine on the global SelectionSpec instance every time a
                // preview becomes visible, before the image is loaded.
                SelectionSpec.getInstance().imageEngine = GlideEngine()
                SelectionSpec.getInstance().imageEngine.loadImage(
                    it.context, bitmapSize.x, bitmapSize.y, it, path
                )
            }
        }
    }

    /**
     * Does nothing when the content view or the ivPreview view is missing.
     */
    fun resetView() {
        contentView?.findViewById<ImageViewTouch?>(R.id.ivPreview)?.run {
            resetMatrix()
        }
    }

    companion object {
        fun newInstance(picturePath: String, index: Int): PicturePreviewFragment {
            val fragment = PicturePreviewFragment()
            Bundle().apply {
                putString("picture_path_key", picturePath)
                putInt("index", index)
                fragment.arguments = this
            }
            return fragment
        }
    }
}
