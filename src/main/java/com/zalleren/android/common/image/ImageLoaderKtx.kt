/*
 * Loads an image URL into a possibly null ImageView with Glide, showing a placeholder while
 * loading and on failure. The placeholder kind picks a transparent fill, a gray color or a logo
 * drawable. A custom view target then drives the view: loading and failure show the placeholder
 * centered over a background chosen by phShape. Success clears that background, applies the
 * requested scale type, starts GIFs and calls onLoaded. Nothing loads for a null view or a
 * finishing activity.
 */
package com.zalleren.android.common.image

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zalleren.android.R

/**
 * JvmOverloads lets Java callers leave out trailing default arguments.
 */
@JvmOverloads
fun ImageView?.loadBitmap(
    imgUrl: String?,
    type: EImagePlaceholder? = null,
    st: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    phShape: PlaceholderShapeType = PlaceholderShapeType.AUTO,
    onLoaded: ((Drawable) -> Unit)? = null
) {
    //loadBitmap调用返回时若绑定View生命周期为Activity且Activity已销毁，则return
    val isAliveBindActivity = (this?.context as? Activity)?.let { !it.isFinishing } ?: true
    if (this == null || !isAliveBindActivity) return

    //placeholder设置
    var placeHolder: Drawable? = null
    // A null type falls back to the gray color placeholder.
    val trimType = type ?: EImagePlaceholder.COLOR_PH

    when (trimType) {
        EImagePlaceholder.NOTHING -> {
            placeHolder = ColorDrawable(Color.TRANSPARENT)
        }
        EImagePlaceholder.COLOR_PH -> {
            //只设置背景色
            placeHolder = ColorDrawable(ContextCompat.getColor(context, trimType.drawResId))
        }
        else -> {
            val drawable = ContextCompat.getDrawable(context, trimType.drawResId)
            drawable?.run {
                // Bounds use the drawable's minimum size so the logo is drawn at its own size.
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                placeHolder = this
            }
        }
    }

    Glide.with(this)
        .load(imgUrl)
        .placeholder(placeHolder)
        .error(placeHolder)
        // The picture keeps its own size; the target is tied to the view only so that a newer load
        // replaces an older one.
        .override(Target.SIZE_ORIGINAL)
        .into(object : CustomViewTarget<ImageView, Drawable>(this) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                // Failure reuses the loading path, so the error state looks the same as the
                // loading state.
                onResourceLoading(errorDrawable)
            }

            override fun onResourceLoading(placeholder: Drawable?) {
                // A null placeholder, such as a missing logo drawable, leaves the view untouched.
                placeholder?.let {
                    // CENTER keeps the placeholder unscaled; st applies only once the real image
                    // arrives.
                    this@loadBitmap.scaleType = ImageView.ScaleType.CENTER
                    when (phShape) {
                        PlaceholderShapeType.CIRCLE -> {
                            this@loadBitmap.setBackgroundResource(R.drawable.shape_circle_eaeaea)
                        }
                        PlaceholderShapeType.AUTO -> {
                            this@loadBitmap.setBackgroundColor(
                                ContextCompat.getColor(this@loadBitmap.context, R.color.color_EAEAEA)
                            )
                        }
                        PlaceholderShapeType.TRANSPARENT -> {
                            this@loadBitmap.setBackgroundColor(Color.TRANSPARENT)
                        }
                        else -> {
                            //none do
                        }
                    }
                    this@loadBitmap.setImageDrawable(placeholder)
                }

            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // Clears the gray or circle fill set during loading so it does not show behind
                // transparent pixels.
                this@loadBitmap.background = null
                this@loadBitmap.scaleType = st
                if (resource is GifDrawable) {
                    // A GifDrawable does not animate until it is started.
                    resource.start()
                }
                this@loadBitmap.setImageDrawable(resource)
                // onLoaded receives the same drawable right after it is shown.
                onLoaded?.invoke(resource)
            }

            // A cleared request swaps the image for the placeholder.
            override fun onResourceCleared(placeholder: Drawable?) {
                this@loadBitmap.setImageDrawable(placeholder)
            }
        })
}
