package com.klarna.mobile.sdk.internal.resources.managers.remote.wrapper.path

import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.assets.update.FileStorage

/**
 * Path of the stored payments wrapper page, or null while it is not stored.
 */
internal object WrapperPathProvider {
    val wrapperPath: String?
        get() = FileStorage.getFile(AssetFile.IndexHtml.fileName)?.takeIf { it.exists() }?.absolutePath
}
