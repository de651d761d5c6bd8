/*
 * Supplies images to Html text rendering in a TextView, choosing a strategy by thread. On the main
 * thread it returns an empty DrawablePlaceHolder at once and fills it when Glide delivers the
 * image, then reassigns the text so the TextView redraws. On any other thread it blocks in
 * GlideCompat and returns the finished drawable.
 */
package com.telnedor.litbcore.widget.imagegetter

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telnedor.litbcore.glide.EzGlide
import com.telnedor.litbcore.glide.EzGlideApp

class GlideImageGetter(private val textView: TextView, private val context: Context) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable? {
        // The main thread must not block, so this branch loads asynchronously and returns the
        // holder before any image exists.
        if (isMainThread) {
            val holder = DrawablePlaceHolder()
            EzGlideApp.with(context)
                .asDrawable()
                .load(source)
                .placeholder(EzGlide.placeHolderImageView)
                .error(EzGlide.placeHolderImageView)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        holder.updateDrawable(resource)
                        // Re-set the text so the TextView lays out the updated image
                        textView.text = textView.text
                    }

                    // When the target is cleared, the placeholder (if any) replaces the shown
                    // image.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        if (placeholder != null) {
                            holder.updateDrawable(placeholder)
                        }
                        textView.text = textView.text
                    }
                })

            return holder
        } else {
            val runCatching = GlideCompat.getBlocking(textView.context, source)

            return runCatching?.apply {
                // A Drawable's bounds start empty, so without this the image would take no space.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
        }
    }

    /**
     * Draws nothing until updateDrawable supplies a drawable, which it then draws in its place.
     */
    class DrawablePlaceHolder : BitmapDrawable() {

        private var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        fun updateDrawable(drawable: Drawable) {
            this.drawable = drawable

            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight

            drawable.setBounds(0, 0, width, height)
            // The holder's own bounds must match the image so the layout reserves its size; for
            // example, a 200x100 image sets both to 200x100.
            setBounds(0, 0, width, height)
        }
    }

    /**
     * A thread with no looper gets null here, so it counts as a background thread.
     */
    private val isMainThread
        get() = Looper.myLooper() == Looper.getMainLooper()
}
