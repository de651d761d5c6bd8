/*
 * Pairs loaded asset data with a nullable string naming its source.
 */
package com.klarna.mobile.sdk.asset.fetch

internal data class AssetData<out T>(
    val data: T,
    val source: String?
)
