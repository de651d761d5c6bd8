package com.klarna.mobile.sdk.internal.io.assets.reader

import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon

/** Reads an asset bundled with the app as text; null when the app has no such asset. */
internal object AssetContentLoader {
    fun load(resourceName: String): String? = KlarnaMobileSDKCommon.application?.let { application ->
        runCatching { application.assets.open(resourceName).bufferedReader().use { it.readText() } }.getOrNull()
    }
}
