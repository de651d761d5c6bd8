package com.telnedor.litbcore.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.telnedor.litbcore.glide.http.GiphyModelLoader
import java.io.InputStream

/** The app's Glide module: image urls go through GiphyModelLoader, which asks for WebP sizes. */
@GlideModule(glideName = "EzGlideApp")
class EzGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(String::class.java, InputStream::class.java, GiphyModelLoader.Factory())
    }

    override fun isManifestParsingEnabled(): Boolean = false
}
