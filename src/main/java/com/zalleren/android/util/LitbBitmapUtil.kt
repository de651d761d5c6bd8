/*
 * Loads, measures, downsamples, rotates and recompresses images from file paths and content URIs.
 * Bounds come from decodes with inJustDecodeBounds set, and EXIF orientation decides both whether
 * width and height swap and how far a decoded bitmap is rotated. computeSizeByLuban or
 * AppUtil.calculateInSampleSize picks an inSampleSize. compressImage and compressAndWriteImage
 * then step JPEG or PNG quality down by 10 until the output fits a kilobyte limit. compress chains
 * these steps for files. rotateBitmapByDegree and compressAndWriteImage recycle the bitmap they
 * are given, so callers must not reuse it afterwards.
 */
package com.zalleren.android.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.util.DisplayMetrics

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.math.ceil

@SuppressLint("StaticFieldLeak")
object LitbBitmapUtil {

    /**
     * Only used as the square size getBitmapSize returns when the height is 0.
     */
    private const val MAX_WIDTH = 1600

    /**
     * 获取图片尺寸
     */
    @JvmStatic
    fun getBitmapBounds(filePath: String?, checkRotate: Boolean = true): Point {
        // Any exception yields Point(0, 0). One example is the NullPointerException that
        // shouldRotate's !! throws on a null path.
        return try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            var width = options.outWidth
            var height = options.outHeight
            // A 90° or 270° EXIF tag swaps the sides so they describe the upright image: a
            // 4000x3000 file tagged ROTATE_90 gives Point(3000, 4000).
            if (checkRotate && shouldRotate(filePath)) {
                width = options.outHeight
                height = options.outWidth
            }

            Point(width, height)
        } catch (e: Exception) {
            Point(0, 0)
        }
    }

    @JvmStatic
    fun getBitmapSize(filePath: String?, activity: Activity): Point {
        val bounds = getBitmapBounds(filePath)
        val width = bounds.x
        var height = bounds.y
        if (shouldRotate(filePath)) {
            height = bounds.x
        }
        // A zero height (unreadable file) short-circuits to 1600x1600 before the division below.
        if (height == 0) {
            return Point(MAX_WIDTH, MAX_WIDTH)
        }
        // 获取屏幕的宽高
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val screenWidth = metrics.widthPixels.toFloat()
        val screenHeight = metrics.heightPixels.toFloat()
        // Because ratio is screenHeight / height, height * ratio comes back to the screen height
        // up to float rounding. For example, a 1080x2340 screen gives about (1080, 2340) whatever
        // the image size.
        val ratio = screenHeight / height.toFloat()
        return Point(screenWidth.toInt(), (height.toFloat() * ratio).toInt())
    }

    @JvmStatic
    fun computeSizeByLuban(srcWidth: Int, srcHeight: Int): Int {
        val px = 1280
        var width = srcWidth
        var height = srcHeight
        // Odd sides are rounded up to even before comparing, e.g. 3001 becomes 3002.
        if (width % 2 == 1) {
            width += 1
        }
        if (height % 2 == 1) {
            height += 1
        }
        var thumbWidth = width.coerceAtLeast(height)
        var thumbHeight = width.coerceAtMost(height)

        // scale is short side over long side, in (0, 1]. With a zero side it is 0, and with both
        // sides zero it is NaN; either case falls to the last branch and returns 0, which
        // BitmapFactory treats like 1.
        val scale = thumbHeight.toFloat() / thumbWidth.toFloat()
        var sampleSize = 1
        // Shapes from square to 16:9 use fixed bands on the long side. For example, 4000x3000 has
        // scale 0.75 and long side 4000, so the result is 2.
        if (scale <= 1 && scale > 0.5625) {
            if (thumbWidth < 1664) {
                sampleSize = 1
            } else if (thumbWidth < 4990) {
                sampleSize = 2
            } else if (thumbWidth in 4991..10239) {
                sampleSize = 4
            } else {
                sampleSize = thumbWidth / px
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            sampleSize = if (thumbWidth / px == 0) {
                1
            } else {
                thumbWidth / px
            }

        } else {
            // This simplifies to ceil(short side / 1280). For example, 2400x1080 has scale 0.45
            // and gives ceil(0.84) = 1.
            sampleSize = ceil(thumbWidth / (px / scale.toDouble())).toInt()
        }
        return sampleSize
    }

    /**
     * 获取照片的旋转角度
     */
    @JvmStatic
    fun getBitmapDegree(path: String?): Int {
        // Flipped or transposed orientations, a missing tag (read as NORMAL) and an IOException
        // all leave 0. path must be non-null, since only IOException is caught.
        var degree = 0
        try {
            val exifInterface = ExifInterface(path!!)
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }


    /**
     * 将bitmap 旋转 角度
     */
    @JvmStatic
    fun rotateBitmapByDegree(bm: Bitmap?, degree: Int): Bitmap? {
        var returnBm: Bitmap? = null
        //旋转图片动作
        val matrix = Matrix()
        // Rotation is about the origin; createBitmap below shifts the result back into frame, and
        // filter=true smooths the resampled pixels.
        matrix.postRotate(degree.toFloat())
        //创建新的图片
        try {
            returnBm = Bitmap.createBitmap(bm!!, 0, 0, bm.width, bm.height, matrix, true)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
        // On OutOfMemoryError the unrotated input is returned as is.
        if (returnBm == null) {
            returnBm = bm
        }
        // The input is recycled only when a different bitmap came back. createBitmap may return
        // the same object, for example for a zero degree, in which case nothing is recycled.
        if (bm != returnBm) {
            bm!!.recycle()
        }
        return returnBm
    }


    /**
     * 获取外部图片的Bitmap,并且压缩到类中可以处理的尺寸、角度
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getBitmapFormUri(context: Context, uri: Uri): Bitmap? {
        // Passing false makes compressImage use JPEG.
        return getBitmapFormUri(context, uri, false)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getBitmapFormUri(context: Context, uri: Uri, focusAlpha: Boolean): Bitmap? {
        var input = context.contentResolver.openInputStream(uri)
        val onlyBoundsOptions = BitmapFactory.Options()
        onlyBoundsOptions.inJustDecodeBounds = true
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
        input!!.close()
        val originalWidth = onlyBoundsOptions.outWidth
        val originalHeight = onlyBoundsOptions.outHeight
        // A failed bounds decode leaves outWidth/outHeight at -1, so an unreadable image returns
        // null.
        if (originalWidth == -1 || originalHeight == -1) {
            return null
        }
        val hh = 612f
        val ww = 393f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        var be = 1//be=1表示不缩放
        // Only the longer side decides the scale, and a square image is never scaled. For example,
        // 4000x3000 gives be = (int)(4000 / 393) = 10; the decoder may then lower this to a power
        // of two.
        if (originalWidth > originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (originalWidth / ww).toInt()
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (originalHeight / hh).toInt()
        }

        if (be <= 0) {
            be = 1
        }
        //比例压缩
        val bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inSampleSize = be//设置缩放比例
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        input = context.contentResolver.openInputStream(uri)
        val newBitmap = BitmapFactory.decodeStream(input, null, bitmapOptions)
        input!!.close()
        val compressImage = compressImage(newBitmap, focusAlpha)

        //旋转角度
        getFileFromMediaUri(context, uri)?.apply {
            if (exists()) {
                val returnBm = rotateBitmapByDegree(compressImage,
                    getBitmapDegree(path))
                return returnBm
            }
        }

        return compressImage
    }

    /**
     * 通过URi解析出文件路径
     */
    @JvmStatic
    fun getFileFromMediaUri(context: Context, uri: Uri): File? {
        var file: File? = null
        when {
            // uri.scheme!! throws for a URI with no scheme. Schemes other than content and file
            // give null.
            ContentResolver.SCHEME_CONTENT == uri.scheme!! -> {
                val cursor = context.contentResolver.query(uri, null, null, null, null)
                cursor?.run {
                    // If the cursor is empty, the moveToFirst result is not checked.
                    moveToFirst()
                    // The DATA column holds the file path when the provider exposes one; exists()
                    // may still be false.
                    val dataIndex = getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    val filePath = if (dataIndex >= 0) getString(dataIndex) else null
                    close()
                    if (filePath != null) {
                        file = File(filePath)
                    }
                }
            }
            ContentResolver.SCHEME_FILE == uri.scheme!! -> {
                file = File(uri.toString().replace("file://", ""))
            }
        }
        return file
    }

    /**
     * bitmap的压缩
     */
    @JvmOverloads
    fun compressImage(image: Bitmap?, focusAlpha: Boolean, length: Int = 100): Bitmap? {
        var image = image
        val baos = ByteArrayOutputStream()
        image!!.compress(if (focusAlpha) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
            100,
            baos)
        // Passes run at quality 100, 90, … down to 10 and stop at 10 whatever the size. The first
        // pass inside the loop repeats quality 100.
        var i = 100
        while (baos.toByteArray().size / 1024 > length) {
            baos.reset()
            image.compress(if (focusAlpha) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
                i,
                baos)
            if (i == 10) {
                break
            }
            i -= 10
        }
        val isBm = ByteArrayInputStream(baos.toByteArray())
        image = BitmapFactory.decodeStream(isBm, null, null)
        return image
    }

    /**
     * bitmap 的压缩, 并写入文件
     */
    fun compressAndWriteImage(bitmap: Bitmap?, focusAlpha: Boolean, length: Long, targetFile: File?) {
        // length is a KB limit with the same loop as compressImage. The bitmap is recycled once
        // compressed, before the file is written. A null bitmap produces no bytes, so an empty
        // target file is written. An IOException is printed and not rethrown.
        val baos = ByteArrayOutputStream()
        bitmap?.compress(if (focusAlpha) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
            100,
            baos)
        var i = 100
        try {
            while (baos.size() / 1024 > length) {
                baos.reset()
                bitmap?.compress(if (focusAlpha) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
                    i,
                    baos)
                if (i == 10) {
                    break
                }
                i -= 10
            }

            bitmap?.recycle()
            val fos = FileOutputStream(targetFile)
            fos.write(baos.toByteArray())
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }


    /**
     * 从uri中获取Bitmap，不缩放，并测量角度
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getSourceBitmapFormUri(context: Context, uri: Uri): Bitmap? {
        // Decodes at full resolution with no sampling, then rotates by EXIF only when the URI
        // resolves to an existing file.
        var input = context.contentResolver.openInputStream(uri)
        val originalBitmap = BitmapFactory.decodeStream(input, null, null)
        input!!.close()
        getFileFromMediaUri(context, uri)?.apply {
            if (exists()) {
                val returnBm = rotateBitmapByDegree(originalBitmap,
                    getBitmapDegree(path))
                return returnBm
            }
        }
        return originalBitmap
    }


    /**
     * 判断filePath的图片是否需要旋转，exif中orientation 标签显示旋转90或270度时需要旋转
     */
    @JvmStatic
    fun shouldRotate(filePath: String?): Boolean {
        var rotate = false
        val exifInterface = try {
            ExifInterface(filePath!!)
        } catch (e: IOException) {
            return rotate
        }
        val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)

        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_270,
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotate = true
            }
        }
        return rotate
    }

    /**
     * 压缩图片
     *
     * @param originFile  需要被压缩的图片文件
     * @param targetFile  压缩后的图片文件
     * @param targetWidth 目标宽度
     * @return path 压缩后的图片路径
     */
    @SuppressLint("WrongThread")
    @JvmStatic
    fun compress(originFile: File, targetFile: File, byteSize: Long, targetWidth: Int = 0, targetHeight: Int = 0): String {
        // For example, byteSize 200 means files under 204800 bytes are returned as they are, and
        // nothing is written to targetFile.
        if (originFile.length() < 1024 * byteSize) return originFile.absolutePath

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // This decodes only the bounds into options; the result is overwritten below.
        var bitmap: Bitmap? = BitmapFactory.decodeFile(originFile.absolutePath, options)

        // These bounds are EXIF-rotated, so Luban sampling sees the upright shape.
        val bitmapSizeRaw = getBitmapBounds(originFile.absolutePath, true)

        options.inSampleSize = if (targetHeight != 0 && targetWidth != 0) {
            // options holds the decoded bounds at this point.
            AppUtil.calculateInSampleSize(options, targetWidth, targetHeight)
        } else {
            computeSizeByLuban(bitmapSizeRaw.x, bitmapSizeRaw.y)
        }
        options.inJustDecodeBounds = false
        bitmap = BitmapFactory.decodeFile(originFile.absolutePath, options)

        val degree = getBitmapDegree(originFile.absolutePath)
        // rotateBitmapByDegree recycles the sampled bitmap if it produces a rotated copy.
        bitmap = rotateBitmapByDegree(bitmap, degree)

        // Always JPEG here, with byteSize reused as the KB limit.
        compressAndWriteImage(bitmap, false, byteSize, targetFile)

        return targetFile.absolutePath
    }
}
