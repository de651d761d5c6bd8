/*
 * Wraps Glide for the app: clearing caches, saving a downloaded image to external storage,
 * preloading, and a loadImage that turns a GlideConfigBuilder into one Glide request. loadImage
 * picks the source, maps an integer cache code to a DiskCacheStrategy, and adds a transition,
 * placeholders, a size and an ordered list of bitmap transformations. It starts the load only when
 * an ImageView is set. The top-level ImageView extensions are shortcut loads that all go through
 * requestManagerOf, so a null context or a destroyed activity silently skips the load.
 */
package com.telnedor.litbcore.glide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.telnedor.litbcore.R
import com.telnedor.litbcore.glide.config.GlideConfigBuilder
import com.telnedor.litbcore.glide.transformation.BlurTransformation
import com.telnedor.litbcore.utils.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object EzGlide {
    /**
     * This is the default placeholder for the extension loaders, read at each call, so changing it
     * affects only later loads.
     */
    var placeHolderImageView = R.drawable.icon_place_holder

    var circlePlaceholderImageView = R.drawable.icon_place_holder

    var placeHolderImageViewV2 = R.drawable.icon_place_holder_v2

    @SuppressLint("CheckResult")
    fun clearDiskCache(context: Context) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so it is launched on the IO
            // dispatcher.
            GlobalScope.launch(Dispatchers.IO) {
                Glide.get(context).clearDiskCache()
            }
        } catch (e: Exception) {
            LogUtils.d("清除本地缓存失败")
        }
    }

    fun clearImage(context: Context, imageView: ImageView?) {
        // Cancels any request on the view and releases its resource; the !! throws
        // NullPointerException when imageView is null.
        EzGlideApp.get(context).requestManagerRetriever[context].clear(imageView!!)
    }

    @SuppressLint("CheckResult")
    fun clearMemory(context: Context) {
        try {
            // This clears the memory cache, which Glide requires on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                Glide.get(context).clearMemory()
            }
        } catch (e: Exception) {
            LogUtils.d("清除内存缓存失败")
        }
    }

    fun downloadImageToAlbum(context: Context, imgUrl: String?) {
        // The extension comes from the URL text, so a URL ending in photo.png gives png, which is
        // used for both the saved filename and the scanner's MIME type.
        val fileType = MimeTypeMap.getFileExtensionFromUrl(imgUrl)
        try {
            // Failures inside the coroutine reach this handler and are logged; the outer catch
            // sees only errors raised while launching.
            GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> LogUtils.d("图片保存失败") }) {
                // submit().get() blocks this IO thread until Glide has the source in its disk
                // cache, and it returns that cached File.
                val file = Glide.with(context).download(imgUrl).submit().get()
                val albumDirPath = Environment.getExternalStorageDirectory().absolutePath + "/litbGlide/Image"
                val dirFile = File(albumDirPath)
                if (!dirFile.exists()) {
                    dirFile.mkdirs()
                }
                val `is` = FileInputStream(file)
                // The millisecond timestamp keeps repeated saves from overwriting each other,
                // giving names like litbGlide_<millis>.png.
                val filename = "litbGlide_" + System.currentTimeMillis() + "." + fileType
                val albumFile = File(dirFile, filename)
                val os = FileOutputStream(albumFile)
                val data = ByteArray(8192)
                var len = 0
                // Copies in 8192-byte chunks until read returns -1, and each write uses len so
                // that a short final chunk is written at its real length.
                while (`is`.read(data).also { len = it } != -1) {
                    os.write(data, 0, len)
                }
                os.flush()
                `is`.close()
                os.close()
                val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType)
                // Asks the media scanner to index the new file so gallery apps can list it; the
                // null means no completion callback.
                MediaScannerConnection.scanFile(context, arrayOf(albumFile.absolutePath), arrayOf(type), null)
                withContext(Dispatchers.Main) {
                    LogUtils.d("图片保存成功")
                }
            }
        } catch (e: Exception) {
            LogUtils.d("图片保存失败")
        }
    }

    fun loadImage(context: Context?, config: GlideConfigBuilder?) {
        if (context == null || config == null) return
        val activity: Activity? = if (context is Activity) context else null
        // Glide.with on a destroyed activity throws, so the load is dropped instead.
        if (activity?.isDestroyed == true) {
            return
        }
        // A nonzero drawableId takes priority over url, so when both are set the drawable is
        // loaded.
        val requestManager = if (config.drawableId != 0) {
            EzGlideApp.with(context).load(config.drawableId)
        } else {
            EzGlideApp.with(context).load(config.url)
        }

        // 加载策略
        val diskCacheStrategy = when (config.cacheStrategy) {
            0 -> DiskCacheStrategy.ALL

            1 -> DiskCacheStrategy.NONE

            2 -> DiskCacheStrategy.RESOURCE

            3 -> DiskCacheStrategy.DATA

            4 -> DiskCacheStrategy.AUTOMATIC

            else -> DiskCacheStrategy.ALL
        }
        requestManager.diskCacheStrategy(diskCacheStrategy)

        //淡入淡出动画
        if (config.isCrossFade) {
            //显示淡入淡出效果
            val draw = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
            // With cross-fade enabled, the placeholder fades out while the image fades in, rather
            // than the image simply drawing over it.
            requestManager.transition(DrawableTransitionOptions.withCrossFade(draw))
        }

        // 设置圆角
        val bitmapTransforms = mutableListOf<Transformation<Bitmap>>()
        if (config.isImageRadius) {
            // Bitmap transformations are collected and applied together after the crop options.
            bitmapTransforms.add(RoundedCorners(config.imageRadius))
        }

        // 设置模糊
        if (config.isBlurImage) {
            bitmapTransforms.add(BlurTransformation(context, config.blurValue))
        }

        // 自定义transformation
        val transformations = config.transformation
        if (transformations != null) {
            // Custom transformations come after rounding and blur in the list.
            bitmapTransforms.addAll(transformations)
        }

        // 设置占位Drawable
        if (config.placeHolderDrawable != null) {
            requestManager.placeholder(config.placeHolderDrawable)
        }
        // The id is set after placeHolderDrawable, and Glide's placeholder(int) clears a drawable
        // placeholder, so when both are given the id is shown.
        if (config.placeholder != 0) {
            requestManager.placeholder(config.placeholder)
        }
        if (config.errorPic != 0) {
            requestManager.error(config.errorPic)
        }
        // The fallback image is shown when the model is null, and errorPic is shown when the load
        // fails.
        if (config.fallback != 0) {
            requestManager.fallback(config.fallback)
        }

        // 设置图片宽高
        if (config.resizeX != 0 && config.resizeY != 0) {
            requestManager.override(config.resizeX, config.resizeY)
        }
        if (config.isCropCenter) {
            // CenterCrop goes to the front and CircleCrop right after it, so with every option on
            // the order is CenterCrop, CircleCrop, RoundedCorners, blur, then the custom
            // transformations.
            bitmapTransforms.add(0, CenterCrop())
        }
        if (config.isCropCircle) {
            bitmapTransforms.add(if (config.isCropCenter) 1 else 0, CircleCrop())
        }
        if (bitmapTransforms.isNotEmpty()) {
            // Several transformations are combined into one chain that runs in list order.
            requestManager.transform(*bitmapTransforms.toTypedArray())
        }
        if (config.formatType != null) {
            requestManager.format(config.formatType)
        }
        if (config.isFitCenter) {
            requestManager.fitCenter()
        }
        if (config.requestListener != null) {
            requestManager.addListener(config.requestListener)
        }
        val imageView = config.imageView
        // Without an ImageView the request is configured but never started.
        if (imageView != null) {
            requestManager.into(imageView)
        }
    }

    fun preloadImage(context: Context, url: String?) {
        // Fetches into Glide's caches at original size with no target, so a later load of the same
        // url can be served from the cache.
        Glide.with(context).load(url).preload()
    }
}

/** The request manager for context, or null when there is none or its activity is destroyed. */
private fun requestManagerOf(context: Context?): RequestManager? {
    if (context == null || (context is Activity && context.isDestroyed)) return null
    return EzGlideApp.with(context)
}

@JvmOverloads
fun ImageView.loadImage(context: Context?, url: Any?, @DrawableRes placeholder: Int = EzGlide.placeHolderImageView) {
    // The placeholder also serves as the error image.
    requestManagerOf(context)?.load(url)?.placeholder(placeholder)?.error(placeholder)?.into(this)
}

/** Loads in ARGB_8888, for icons whose colours must not band. */
fun ImageView.loadImage8888(context: Context?, url: Any?) {
    requestManagerOf(context)?.load(url)?.format(DecodeFormat.PREFER_ARGB_8888)
        ?.placeholder(EzGlide.placeHolderImageView)?.error(EzGlide.placeHolderImageView)?.into(this)
}

@JvmOverloads
fun ImageView.loadImageCrop(context: Context?, url: Any?, @DrawableRes placeholder: Int = EzGlide.placeHolderImageView) {
    requestManagerOf(context)?.load(url)?.centerCrop()?.placeholder(placeholder)?.error(placeholder)?.into(this)
}

fun ImageView.loadImageNoCenterCrop(context: Context?, url: Any?) {
    // dontTransform removes every transformation, including the one Glide would otherwise choose
    // from the view's scaleType.
    requestManagerOf(context)?.load(url)?.dontTransform()?.into(this)
}

fun ImageView.loadGif(@DrawableRes resId: Int) {
    // Uses the view's own context, so no context argument is needed, and asGif must come before
    // load.
    requestManagerOf(context)?.asGif()?.load(resId)?.into(this)
}

fun ImageView.loadRoundCornerImage(context: Context?, url: Any?, radius: Int) {
    // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped bitmap, and
    // passing both in one call keeps both.
    requestManagerOf(context)?.load(url)?.transform(CenterCrop(), RoundedCorners(radius))
        ?.placeholder(EzGlide.placeHolderImageView)?.error(EzGlide.placeHolderImageView)?.into(this)
}

fun ImageView.loadResizeXYImage(context: Context?, url: Any?, width: Int, height: Int, @DrawableRes placeholder: Int) {
    // override fixes the decoded size to width by height pixels, whatever the view's layout size.
    requestManagerOf(context)?.load(url)?.override(width, height)?.placeholder(placeholder)?.error(placeholder)?.into(this)
}
