package com.klarna.mobile.sdk.core.webview

/** How the SDK holds a WebView: its own (PRIMARYOWNED) or the merchant's (PRIMARYUNOWNED). */
internal enum class WebViewRole {
    PRIMARYOWNED,
    PRIMARYUNOWNED
}
