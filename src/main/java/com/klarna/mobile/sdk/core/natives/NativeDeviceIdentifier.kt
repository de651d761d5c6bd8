/*
 * Returns one random UUID for each install. The first call creates the id and stores it in private
 * preferences, and later calls read it back. Without an application, the id lives only in memory.
 */
package com.klarna.mobile.sdk.core.natives

import android.content.Context
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import java.util.UUID

/**
 * An id for this app install, kept in the SDK's preferences.
 */
internal object NativeDeviceIdentifier {

    private const val PREFERENCES = "KlarnaInAppSDK"
    private const val KEY = "deviceIdentifier"

    private var fallback: String? = null

    /**
     * Synchronized so that two first calls cannot each create and store a different id.
     */
    @Synchronized
    fun get(): String {
        val preferences = KlarnaMobileSDKCommon.application
            ?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val stored = preferences?.getString(KEY, null) ?: fallback
        if (stored != null) return stored
        val created = UUID.randomUUID().toString()
        // Without preferences, fallback holds the id for this process only, so it differs after
        // the next start.
        if (preferences != null) preferences.edit().putString(KEY, created).apply() else fallback = created
        return created
    }
}
