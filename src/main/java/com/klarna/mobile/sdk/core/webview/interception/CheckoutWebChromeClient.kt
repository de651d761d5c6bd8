package com.klarna.mobile.sdk.core.webview.interception

import com.klarna.mobile.sdk.internal.component.Component

/**
 * WebChromeClient of the checkout WebView: grants the page's camera/microphone requests that the
 * app holds the permissions for.
 */
internal class CheckoutWebChromeClient(component: Component?) : PermissionChromeClient(component)
