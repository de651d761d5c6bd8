package com.klarna.mobile.sdk.internal.io.assets.manager.config

import com.klarna.mobile.sdk.asset.fetch.AssetData
import com.klarna.mobile.sdk.core.io.configuration.model.ConfigFile
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * Holds the SDK's remote configuration once it is loaded. No configuration is served to this
 * app, so [cachedAsset] stays null and callers use their defaults.
 */
internal class ConfigManager private constructor(component: Component?) : Component {

    override var parentComponent: Component? by WeakReferenceDelegate(component)

    var cachedAsset: AssetData<ConfigFile>? = null
        private set

    fun getAssetData(): AssetData<ConfigFile>? = cachedAsset

    fun loadAsset(): ConfigFile? = cachedAsset?.data

    fun getAsset(): ConfigFile? = loadAsset()

    companion object {
        @Volatile
        private var instance: ConfigManager? = null

        /** The one ConfigManager, its parent set to the latest component that asks. */
        fun getInstance(component: Component? = null): ConfigManager =
            (instance ?: synchronized(this) { instance ?: ConfigManager(component).also { instance = it } })
                .also { manager -> component?.let { manager.parentComponent = it } }

        fun fromComponent(component: Component?): ConfigManager = getInstance(component)
    }
}
