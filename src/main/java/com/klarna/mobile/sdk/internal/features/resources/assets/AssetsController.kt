package com.klarna.mobile.sdk.internal.features.resources.assets

/**
 * Makes the SDK's assets (the payments wrapper page) ready before a view loads them.
 */
internal interface AssetsController {
    fun initialize()
}
