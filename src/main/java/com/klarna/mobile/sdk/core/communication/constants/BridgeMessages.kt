/*
 * String names for messages carried across the bridge, each value spelled exactly like its
 * constant. Most requests have a partner whose name adds a Response suffix. The PropertyName
 * suppression keeps the naming inspection from flagging these camelCase constant names.
 */
package com.klarna.mobile.sdk.core.communication.constants

// All messages
@Suppress("PropertyName")
internal object BridgeMessages {

    internal const val handshake = "handshake"

    internal const val handshakeResponse = "handshakeResponse"

    internal const val heightChanged = "heightChanged"

    internal const val fullscreenReplaceWebView = "fullscreenReplaceWebView"

    internal const val fullscreenMoveWebView = "fullscreenMoveWebView"

    internal const val fullscreenReplaceOverlay = "fullscreenReplaceOverlay"

    internal const val fullscreenRestoreWebView = "fullscreenRestoreWebView"

    /**
     * Replies to the four fullscreen operations above, each named by appending Response to the
     * request.
     */
    internal const val fullscreenReplaceWebViewResponse = "fullscreenReplaceWebViewResponse"

    internal const val fullscreenMoveWebViewResponse = "fullscreenMoveWebViewResponse"

    internal const val fullscreenReplaceOverlayResponse = "fullscreenReplaceOverlayResponse"

    internal const val fullscreenRestoreWebViewResponse = "fullscreenRestoreWebViewResponse"

    /**
     * The two load messages have no Response counterpart here, unlike show and hide below.
     */
    internal const val fullscreenLoadUrl = "fullscreenLoadUrl"

    internal const val fullscreenLoadHtml = "fullscreenLoadHtml"

    internal const val fullscreenShow = "fullscreenShow"

    internal const val fullscreenShowResponse = "fullscreenShowResponse"

    internal const val fullscreenHide = "fullscreenHide"

    internal const val fullscreenHideResponse = "fullscreenHideResponse"

    /**
     * backButtonPressed and focusScroll have no reply constant in this object.
     */
    internal const val backButtonPressed = "backButtonPressed"

    internal const val focusScroll = "focusScroll"

    internal const val showInternalBrowser = "showInternalBrowser"

    internal const val showInternalBrowserResponse = "showInternalBrowserResponse"

    internal const val hideInternalBrowser = "hideInternalBrowser"

    internal const val hideInternalBrowserResponse = "hideInternalBrowserResponse"

    internal const val openExternalBrowser = "openExternalBrowser"

    internal const val openExternalBrowserResponse = "openExternalBrowserResponse"

    /**
     * Unlike its neighbours, hideOnUrlInternalBrowser has no matching Response constant.
     */
    internal const val hideOnUrlInternalBrowser = "hideOnUrlInternalBrowser"

    internal const val showSandboxedInternalBrowser = "showSandboxedInternalBrowser"

    internal const val showSandboxedInternalBrowserResponse = "showSandboxedInternalBrowserResponse"

    internal const val testExternalApp = "testExternalApp"

    internal const val testExternalAppResponse = "testExternalAppResponse"

    internal const val openExternalApp = "openExternalApp"

    internal const val openExternalAppResponse = "openExternalAppResponse"

    internal const val putData = "putData"

    internal const val putDataResponse = "putDataResponse"

    internal const val getData = "getData"

    internal const val getDataResponse = "getDataResponse"

    /**
     * The logging messages have no Response counterparts.
     */
    internal const val toggleLogging = "toggleLogging"

    internal const val logMessage = "logMessage"

    /**
     * The 3-D Secure pair breaks the Response pattern: completed3DSecure, not
     * show3DSecureResponse.
     */
    internal const val show3DSecure = "show3DSecure"

    internal const val completed3DSecure = "completed3DSecure"

    /**
     * merchantEvent and componentStatus also stand alone without replies.
     */
    internal const val merchantEvent = "merchantEvent"

    internal const val componentStatus = "componentStatus"

    /**
     * The HTTP pair swaps Request for Response in the name instead of appending a suffix.
     */
    internal const val httpRequest = "httpRequest"

    internal const val httpResponse = "httpResponse"

}
