/*
 * Collects one image load's options in mutable fields that default to 0, false or null. Setters
 * change this instance and return it, and build() returns the same object rather than a copy, so
 * later changes to the builder also show in the built config.
 */
package com.telnedor.litbcore.glide.config

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestListener

/** Options of one EzGlide.loadImage call, set fluently: builder().url(..).imageView(..).build(). */
class GlideConfigBuilder private constructor() {
    var url: String? = null
    var drawableId: Int = 0
    /** 0 ALL, 1 NONE, 2 RESOURCE, 3 DATA, 4 AUTOMATIC. */
    var cacheStrategy: Int = 0
    var isCrossFade: Boolean = false
    var isImageRadius: Boolean = false
    var imageRadius: Int = 0
    var isBlurImage: Boolean = false
    var blurValue: Int = 0
    var transformation: Array<Transformation<Bitmap>>? = null
    var placeHolderDrawable: Drawable? = null
    var placeholder: Int = 0
    var errorPic: Int = 0
    var fallback: Int = 0
    var resizeX: Int = 0
    var resizeY: Int = 0
    var isCropCenter: Boolean = false
    var isCropCircle: Boolean = false
    var formatType: DecodeFormat = DecodeFormat.DEFAULT
    var isFitCenter: Boolean = false
    var requestListener: RequestListener<Drawable>? = null
    var imageView: ImageView? = null

    /**
     * Each setter assigns one field and returns this through apply, so calls chain; fields such as
     * cacheStrategy or resizeX have no setter and are assigned directly.
     */
    fun url(url: String?) = apply { this.url = url }
    fun placeholder(placeholder: Int) = apply { this.placeholder = placeholder }
    fun errorPic(errorPic: Int) = apply { this.errorPic = errorPic }
    fun isCropCenter(isCropCenter: Boolean) = apply { this.isCropCenter = isCropCenter }
    fun requestListener(requestListener: RequestListener<Drawable>?) = apply { this.requestListener = requestListener }
    fun imageView(imageView: ImageView?) = apply { this.imageView = imageView }
    fun build() = this

    companion object {
        @JvmStatic
        fun builder() = GlideConfigBuilder()
    }
}
