package com.klarna.mobile.sdk.core.natives.fullscreen

/** How the wrapper wants fullscreen content shown. */
data class FullscreenConfiguration(
    val background: String?,
    val placement: String?,
    val canScroll: Boolean?,
    val initialHeight: Float?,
    val canDismiss: Boolean?
)
