/*
 * Copies the display settings of a FullscreenConfiguration into a fullscreenConfiguration payload
 * and renders them as a string map. The factory accepts a null configuration, which leaves every
 * field null, and toMap still lists all five keys in that case.
 */
package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.core.natives.fullscreen.FullscreenConfiguration

data class FullscreenConfigurationPayload(
    val background: String?,
    val placement: String?,
    val canScroll: Boolean?,
    val initialHeight: Float?,
    val canDismiss: Boolean?
) : Payload {

    override val name = "fullscreenConfiguration"

    override fun toMap(): MutableMap<String, String?> {
        return mutableMapOf(
            "background" to background,
            "placement" to placement,
            "initialHeight" to initialHeight?.toString(),
            "canScroll" to canScroll?.toString(),
            "canDismiss" to canDismiss?.toString()
        )
    }

    companion object Factory {
        fun create(configuration: FullscreenConfiguration?): FullscreenConfigurationPayload {
            return FullscreenConfigurationPayload(
                background = configuration?.background,
                placement = configuration?.placement,
                canScroll = configuration?.canScroll,
                initialHeight = configuration?.initialHeight,
                canDismiss = configuration?.canDismiss
            )
        }
    }
}
