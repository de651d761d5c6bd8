/*
 * Loads a drawable through Glide synchronously for callers off the main thread. If the load fails
 * or produces nothing, it returns the request's error placeholder instead, which may itself be
 * null.
 */
package com.telnedor.litbcore.widget.imagegetter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.WorkerThread
import com.telnedor.litbcore.glide.EzGlideApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException

object GlideCompat {

    @JvmStatic
    @WorkerThread
    fun getBlocking(context: Context, url: String?): Drawable? = runBlocking {
        val request = EzGlideApp.with(context).asDrawable()

        // Falls back to the request's error placeholder when nothing was loaded
        withContext(Dispatchers.IO) {
            try {
                // get() blocks the IO thread until Glide finishes; a failed load surfaces as
                // ExecutionException and becomes null here.
                request.load(url).submit().get()
            } catch (e: ExecutionException) {
                null
            }
        } ?: request.errorPlaceholder
    }
}
