/*
 * Blurs a mutable copy of the bitmap in two passes, averaging each channel along rows and then
 * along the columns of that result, so each pixel becomes the mean of the (2*radius+1)-pixel
 * square around it, clipped at the edges. The cache key, equals and hashCode use only radius, so
 * instances with equal radii count as one transformation.
 */
package com.telnedor.litbcore.glide.transformation

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Blurs the image with a box blur of the given radius in pixels. */
class BlurTransformation(private val context: Context, private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A mutable ARGB_8888 copy lets setPixels write back packed 32-bit colours; a radius below
        // 1 returns this copy unchanged.
        val bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        if (radius < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        boxBlur(pixels, w, h, radius, true)
        boxBlur(pixels, w, h, radius, false)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    private fun boxBlur(pixels: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val line = IntArray(length)
        // Each line is copied into line first, so the averages read unblurred values even though
        // earlier pixels of the line are already overwritten. With r = 1 and length 5, pixel 0
        // averages 0..1 (n = 2) and pixel 2 averages 1..3 (n = 3), rounding down.
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[if (horizontal) l * w + i else i * w + l]
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0
                val from = maxOf(0, i - r)
                val to = minOf(length - 1, i + r)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                pixels[if (horizontal) l * w + i else i * w + l] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("com.telnedor.litbcore.glide.transformation.BlurTransformation$radius".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation && other.radius == radius

    override fun hashCode(): Int = ("BlurTransformation".hashCode()) + radius
}
