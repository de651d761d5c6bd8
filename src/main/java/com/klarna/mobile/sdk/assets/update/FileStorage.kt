package com.klarna.mobile.sdk.assets.update

import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import java.io.File

internal object FileStorage {
    /**
     * Creates a object of [File] for the given [fileName].
     *
     * @param fileName The name of the file.
     * @return The [File] object, or null if the application context is null.
     */
    fun getFile(fileName: String): File? {
        // Null until the SDK application is set, so no file can be resolved before then.
        val context = KlarnaMobileSDKCommon.application?.applicationContext
        return context?.let { File(it.filesDir, fileName) }
    }

    /**
     * Writes text to the given file.
     *
     * @param file The file to write to.
     * @param text The text to write.
     * @return true if the text was successfully written, false otherwise.
     */
    @Synchronized
    fun writeText(file: File?, text: String): Boolean {
        var result = false
        file?.let {
            // Replaces any existing contents as UTF-8 and throws on I/O errors, which reach the
            // caller. The method locks on this object, so writes from concurrent tasks never
            // interleave.
            it.writeText(text)
            result = true
        }
        return result
    }
}
