package com.klarna.mobile.sdk.internal.resources.managers.assets

import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.assets.update.FileStorage
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.features.resources.assets.AssetsController
import com.klarna.mobile.sdk.internal.log.Logger
import com.klarna.mobile.sdk.standin.KlarnaWrapperContent
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * Stores the payments wrapper page (AssetFile.IndexHtml) in the app's files, where
 * WrapperPathProvider finds it. The page comes from the local stand-in of the provider's content.
 */
internal class AssetsControllerImpl(component: Component?) : AssetsController, Component {

    override var parentComponent: Component? by WeakReferenceDelegate(component)

    override fun initialize() {
        val file = FileStorage.getFile(AssetFile.IndexHtml.fileName)
        if (!FileStorage.writeText(file, KlarnaWrapperContent.INDEX_HTML)) {
            Logger.logError(this, "Failed to write ${AssetFile.IndexHtml.fileName}")
        }
    }
}
