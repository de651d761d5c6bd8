package com.klarna.mobile.sdk.internal.io.assets.storage

import android.content.Context
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.serialization.converters.PreconditionConverter
import com.klarna.mobile.sdk.internal.io.assets.reader.AssetContentLoader
import com.klarna.mobile.sdk.internal.io.assets.reader.FileContentReader
import com.klarna.mobile.sdk.log.Logger
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * A helper object with storage related methods.
 */
internal object AssetStorage {
    /**
     * Compares an asset with the existing file in storage, determines if the asset is newer.
     * @param parentComponent is the parent component
     * @param context is the context
     * @param asset is the asset file to compare
     * @return true if asset is newer
     */
    fun isAssetNewer(
        parentComponent: Component?,
        context: Context,
        asset: AssetFile?,
    ): Boolean {
        // Any failure, including a read or parse error, is logged below and treated as "not
        // newer".
        return try {
            asset ?: return false
            val file = File(context.filesDir, asset.fileName)
            // Without a stored copy there is nothing to compare against, so the result is false.
            if (!file.exists()) {
                return false
            }
            val converter = PreconditionConverter(parentComponent)
            // A stored file without a readable precondition counts as outdated, so the bundled
            // asset is taken as newer.
            val filePrecondition = converter.fromJson2(FileContentReader.read(file))
                ?: return true
            // If the bundled asset's precondition can't be read, the stored file is kept.
            val assetPrecondition = converter.fromJson2(AssetContentLoader.load(asset.resourceName))
                ?: return false
            val assetDate = assetPrecondition.parseDate()
            val fileDate = filePrecondition.parseDate()
            // Newer only when both dates parse and the asset's date is strictly later; equal dates
            // give false.
            assetDate != null && fileDate != null && assetDate.compareTo(fileDate) > 0
        } catch (e: Throwable) {
            Logger.logError(
                this,
                "Failed to compare asset (${asset?.resourceName}) with file (${asset?.fileName}), error: ${e.message}",
            )
            false
        }
    }

    /**
     * Copies an asset to the app's internal storage.
     * @param context is the context
     * @param asset is the asset file to copy
     */
    fun copyFromAssets(
        context: Context,
        asset: AssetFile?,
    ) {
        // A null asset does nothing.
        asset ?: return
        // Copy file
        try {
            // Clean the previous file
            context.deleteFile(asset.fileName)
            // Open input and output streams
            val inputStream: InputStream = context.assets.open(asset.resourceName, Context.MODE_PRIVATE)
            val outputStream: OutputStream =
                context.openFileOutput(asset.fileName, Context.MODE_PRIVATE)
            // Transfer bytes from input to output stream
            inputStream.copyTo(outputStream)
            inputStream.close()
            outputStream.close()
        } catch (e: Throwable) {
            // Errors are only logged and the caller gets no signal; since the old file is deleted
            // first, a failed copy can leave no stored file.
            Logger.logError(this, "Failed to copy from assets, error: ${e.message}")
        }
    }
}
