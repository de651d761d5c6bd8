package com.selviren.mobile.sdk.internal.resources.managers.remote.wrapper.path

import com.selviren.mobile.sdk.asset.fetch.AssetFile
import com.selviren.mobile.sdk.assets.update.FileStorage

/**
 * Path of the stored payments wrapper page, or null while it is not stored.
 */
internal object WrapperPathProvider {
    val wrapperPath: String?
        get() = FileStorage.getFile(AssetFile.IndexHtml.fileName)?.takeIf { it.exists() }?.absolutePath
}
