package com.klarna.mobile.sdk.assets.update

import com.klarna.mobile.sdk.internal.component.AnalyticsLogger
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.asset.fetch.AssetData
import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.serialization.converters.ComponentConverter
import com.klarna.mobile.sdk.log.Logger
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * Base for tasks that write one asset into the app's files directory under asset.fileName;
 * subclasses only supply the analytics failure key.
 */
internal abstract class AssetUpdateTask<T>(
    parentComponent: Component?,
    private val converter: ComponentConverter<T>,
    private val asset: AssetFile,
) : Component {
    /**
     * Held weakly so a pending task does not keep its parent alive.
     */
    override var parentComponent: Component? by WeakReferenceDelegate(parentComponent)

    /**
     * The failure key to log in case of an error.
     */
    abstract val failureKey: String

    /**
     * Writes the [content] to the file.
     *
     * @param content The content to save.
     * @return True if the save was successful, false otherwise.
     */
    private fun writeToFile(content: String?): Boolean {
        // Stays false for null content, a missing application context or any write error.
        var didWrite = false
        var exception: Throwable? = null
        if (content != null) {
            try {
                val file = FileStorage.getFile(asset.fileName)
                if (file != null) {
                    didWrite = FileStorage.writeText(file, content)
                }
            } catch (e: Throwable) {
                exception = e
                Logger.logError(
                    this,
                    "Failed to write ${asset.fileName} to file, error: ${exception.message}",
                )
            } finally {
                // An analytics event is sent only when an exception was caught, not when null
                // content or context skipped the write.
                if (exception != null) {
                    AnalyticsLogger.logEvent(
                        this,
                        AnalyticsLogger.createEventWithTag(
                            this,
                            failureKey,
                            "Failed to update ${asset.fileName} file, error: ${exception.message}",
                        ),
                    )
                }
            }
        }
        return didWrite
    }

    /**
     * Saves the given data to the file.
     *
     * @param assetData The data to save.
     * @return True if the data was saved successfully, false otherwise.
     */
    fun save(assetData: AssetData<T>?): Boolean {
        // A null assetData gives null content, so nothing is written and false is returned.
        val data = assetData?.source
        return writeToFile(data)
    }
}
