/*
 * Holds the failure identifiers as string constants in one object, with no methods and no state.
 * Each value is a compile-time constant that is inlined into callers, so a changed value reaches a
 * caller only when that caller is recompiled. The constants are grouped by area: fullscreen and
 * dialogs, loading the config, init script, KP wrapper and message bridge, the message queue,
 * browsers and URIs, bridge messages, parsing, card scanning, OSM and app lifecycle. Many values
 * mirror an AnalyticsEvent eventName with "failedTo" in front, where the event marks the matching
 * success.
 */
package com.klarna.mobile.sdk.analytics

/**
 * Each value is a camelCase identifier string. Renaming a constant leaves its value unchanged,
 * while editing a value changes the identifier itself; values are const and inlined into callers.
 */
internal object ErrorMessages {
    /**
     * Card scanning failures are spread out: processing fails here, view setup and the support
     * check come further down, and parsing the origin sits in the parse group.
     */
    const val FAILED_TO_PROCESS_CARD_SCANNING: String = "failedToProcessCardScanning"
    const val FAILED_TO_SHOW_DIALOG: String = "failedToShowDialog"
    /**
     * Fullscreen identifiers also appear among the separate-fullscreen constants, the URI syntax
     * group, the moving-transition error and the show-twice error. Search for "Fullscreen" to find
     * them all.
     */
    const val FAILED_TO_RESOLVE_FULLSCREEN_URL: String = "failedToResolveFullscreenUrl"
    const val FAILED_TO_SHOW_FULLSCREEN_DIALOG: String = "failedToShowFullscreenDialog"
    const val FAILED_TO_MOVE_WEB_VIEW: String = "failedToMoveWebView"
    const val FAILED_TO_ANIMATE_SEPARATE_FULLSCREEN: String = "failedToAnimateSeparateFullscreen"
    /**
     * Only the height change has its own identifier here; it is not tied to any particular
     * fullscreen mode.
     */
    const val FAILED_TO_CHANGE_HEIGHT: String = "failedToChangeHeight"
    /**
     * The read-file, load-persisted, update and read-asset groups each cover config, init script,
     * KP wrapper and message bridge, each with a preconditions variant; the fetch group covers the
     * same four kinds without one.
     */
    const val FAILED_TO_READ_CONFIG_FILE: String = "failedToReadConfigFile"
    /**
     * Each kind has a plain and a preconditions variant, which ends in "PreconditionsFile". The
     * asset group further down repeats the pattern with an "Asset" suffix, so file and asset
     * failures for the same kind stay distinct.
     */
    const val FAILED_TO_READ_CONFIG_PRECONDITIONS_FILE: String = "failedToReadConfigPreconditionsFile"
    const val FAILED_TO_READ_INIT_SCRIPT_FILE: String = "failedToReadInitScriptFile"
    const val FAILED_TO_READ_INIT_SCRIPT_PRECONDITIONS_FILE: String = "failedToReadInitScriptPreconditionsFile"
    const val FAILED_TO_READ_KP_WRAPPER_FILE: String = "failedToReadKpWrapperFile"
    const val FAILED_TO_READ_KP_WRAPPER_PRECONDITIONS_FILE: String = "failedToReadKpWrapperPreconditionsFile"
    const val FAILED_TO_READ_MESSAGE_BRIDGE_FILE: String = "failedToReadMessageBridgeFile"
    const val FAILED_TO_READ_MESSAGE_BRIDGE_PRECONDITIONS_FILE: String = "failedToReadMessageBridgePreconditionsFile"
    /**
     * The message queue values spell out "MessageQueueController" in full. The matching
     * AnalyticsEvent MESSAGE_QUEUE_* names use only the "messageQueue" prefix.
     */
    const val FAILED_TO_REMOVE_RECEIVER_FROM_MESSAGE_QUEUE_CONTROLLER: String =
        "failedToRemoveReceiverFromMessageQueueController"
    const val FAILED_TO_ADD_RECEIVER_TO_MESSAGE_QUEUE_CONTROLLER: String =
        "failedToAddReceiverToMessageQueueController"
    const val FAILED_TO_POST_MESSAGE_FROM_TARGET_IN_MESSAGE_QUEUE_CONTROLLER: String =
        "failedToPostMessageFromTargetInMessageQueueController"
    const val FAILED_TO_SHOW_SEPARATE_FULLSCREEN: String = "failedToShowSeparateFullscreen"
    const val FAILED_TO_REPLACE_OVERLAY: String = "failedToReplaceOverlay"
    const val FAILED_TO_LOAD_SEPARATE_FULLSCREEN_URL: String = "failedToLoadSeparateFullscreenUrl"
    const val FAILED_TO_LOAD_SEPARATE_FULLSCREEN_HTML: String = "failedToLoadSeparateFullscreenHtml"
    const val FAILED_TO_RESTORE_WEB_VIEW: String = "failedToRestoreWebView"
    const val FAILED_TO_CREATE_FULLSCREEN_DIALOG: String = "failedToCreateFullscreenDialog"
    /**
     * These are the failure counterparts of FETCH_CONFIG_SUCCESS, FETCH_INIT_SCRIPT_SUCCESS,
     * FETCH_MESSAGE_BRIDGE_SUCCESS and FETCH_KP_WRAPPER_SUCCESS.
     */
    const val FAILED_TO_FETCH_CONFIG: String = "failedToFetchConfig"
    const val FAILED_TO_FETCH_INIT_SCRIPT: String = "failedToFetchInitScript"
    const val FAILED_TO_FETCH_MESSAGE_BRIDGE: String = "failedToFetchMessageBridge"
    const val FAILED_TO_FETCH_KP_WRAPPER: String = "failedToFetchKpWrapper"
    /**
     * These correspond to the LOADED_PERSISTED_*_SUCCESS events, where the event says
     * "loadedPersisted" and the error says "failedToLoadPersisted".
     */
    const val FAILED_TO_LOAD_PERSISTED_KP_WRAPPER: String = "failedToLoadPersistedKpWrapper"
    const val FAILED_TO_LOAD_PERSISTED_CONFIG: String = "failedToLoadPersistedConfig"
    const val FAILED_TO_LOAD_PERSISTED_INIT_SCRIPT: String = "failedToLoadPersistedInitScript"
    const val FAILED_TO_LOAD_PERSISTED_MESSAGE_BRIDGE: String = "failedToLoadPersistedMessageBridge"
    /**
     * The load-persisted precondition values use the singular "Precondition", while the read and
     * update groups use the plural "Preconditions". Exact-string searches must use the right form.
     */
    const val FAILED_TO_LOAD_PERSISTED_CONFIG_PRECONDITION: String = "failedToLoadPersistedConfigPrecondition"
    const val FAILED_TO_LOAD_PERSISTED_INIT_SCRIPT_PRECONDITION: String = "failedToLoadPersistedInitScriptPrecondition"
    const val FAILED_TO_LOAD_PERSISTED_KP_WRAPPER_PRECONDITION: String = "failedToLoadPersistedKpWrapperPrecondition"
    const val FAILED_TO_LOAD_PERSISTED_MESSAGE_BRIDGE_PRECONDITION: String =
        "failedToLoadPersistedMessageBridgePrecondition"
    /**
     * These correspond to the UPDATE_*_SUCCESS events. The group is declared in mixed order, so
     * the KP wrapper's preconditions variant comes before its plain one.
     */
    const val FAILED_TO_UPDATE_CONFIG: String = "failedToUpdateConfig"
    const val FAILED_TO_UPDATE_CONFIG_PRECONDITIONS: String = "failedToUpdateConfigPreconditions"
    const val FAILED_TO_UPDATE_KP_WRAPPER_PRECONDITIONS: String = "failedToUpdateKpWrapperPreconditions"
    const val FAILED_TO_UPDATE_INIT_SCRIPT: String = "failedToUpdateInitScript"
    const val FAILED_TO_UPDATE_INIT_SCRIPT_PRECONDITIONS: String = "failedToUpdateInitScriptPreconditions"
    const val FAILED_TO_UPDATE_MESSAGE_BRIDGE: String = "failedToUpdateMessageBridge"
    const val FAILED_TO_UPDATE_MESSAGE_BRIDGE_PRECONDITIONS: String = "failedToUpdateMessageBridgePreconditions"
    const val FAILED_TO_UPDATE_KP_WRAPPER: String = "failedToUpdateKpWrapper"
    const val FAILED_TO_READ_KP_WRAPPER_ASSET: String = "failedToReadKpWrapperAsset"
    const val FAILED_TO_READ_KP_WRAPPER_PRECONDITIONS_ASSET: String = "failedToReadKpWrapperPreconditionsAsset"
    const val FAILED_TO_READ_CONFIG_ASSET: String = "failedToReadConfigAsset"
    const val FAILED_TO_READ_CONFIG_PRECONDITIONS_ASSET: String = "failedToReadConfigPreconditionsAsset"
    const val FAILED_TO_READ_INIT_SCRIPT_ASSET: String = "failedToReadInitScriptAsset"
    const val FAILED_TO_READ_INIT_SCRIPT_PRECONDITIONS_ASSET: String = "failedToReadInitScriptPreconditionsAsset"
    const val FAILED_TO_READ_MESSAGE_BRIDGE_ASSET: String = "failedToReadMessageBridgeAsset"
    const val FAILED_TO_READ_MESSAGE_BRIDGE_PRECONDITIONS_ASSET: String = "failedToReadMessageBridgePreconditionsAsset"
    /**
     * Overrides and experiments get their own identifiers, separate from the persisted or fetched
     * config failures above.
     */
    const val FAILED_TO_OVERRIDE_ANALYTICS: String = "failedToOverrideAnalytics"
    const val FAILED_TO_APPLY_CONFIG_OVERRIDES: String = "failedToApplyConfigOverrides"
    const val FAILED_TO_HANDLE_EXPERIMENT: String = "failedToHandleExperiment"
    const val FAILED_TO_INIT_EXPERIMENTS: String = "failedToInitExperiments"
    const val FAILED_TO_READ_EXPERIMENTS_FROM_PARAMETERS: String = "failedToReadExperimentsFromParameters"
    const val FAILED_TO_RESPOND_TO_GET_API_FEATURES: String = "failedToRespondToGetApiFeatures"
    const val FAILED_TO_ADD_SCREENSHOT_TO_PAYMENT_VIEW: String = "failedToAddScreenshotToPaymentView"
    /**
     * From here on, several values name a condition or exception rather than taking the "failedTo"
     * prefix.
     */
    const val EXTERNAL_ACTIVITY_NOT_FOUND: String = "externalActivityNotFound"
    const val FAILED_TO_VERIFY_URL_FOR_INTERNAL_BROWSER: String = "failedToVerifyUrlForInternalBrowser"
    /**
     * Separate identifiers keep URI syntax failures for the internal browser, external browser,
     * app market and fullscreen load apart.
     */
    const val INTERNAL_BROWSER_URI_SYNTAX_EXCEPTION: String = "internalBrowserUriSyntaxException"
    const val EXTERNAL_BROWSER_URI_SYNTAX_EXCEPTION: String = "externalBrowserUriSyntaxException"
    const val APP_MARKET_URI_SYNTAX_EXCEPTION: String = "appMarketUriSyntaxException"
    const val FULLSCREEN_LOAD_URI_SYNTAX_EXCEPTION: String = "fullscreenLoadUriSyntaxException"
    /**
     * These two name a missing callback and a call made before initialization, not a failed
     * operation.
     */
    const val NO_CALLBACK_REGISTERED: String = "noCallbackRegistered"
    const val PERFORMING_METHOD_BEFORE_SDK_INITIALIZED: String = "performingMethodBeforeSdkInitialized"
    /**
     * This is the failure counterpart of the NEW_PAGE_WILL_LOAD and NEW_PAGE_WILL_LOAD_REJECTED
     * events, with "Failed" as a suffix instead of "failedTo" as a prefix.
     */
    const val NEW_PAGE_WILL_LOAD_FAILED: String = "newPageWillLoadFailed"
    /**
     * The bridge and message group covers a missing queue controller, send failures, unhandled or
     * invalid bridge messages, a missing category, no handler for an action, and a failed parse
     * into the wrapper.
     */
    const val MISSING_MESSAGE_QUEUE_CONTROLLER: String = "missingMessageQueueController"
    const val FAILED_TO_SEND_WEB_VIEW_MESSAGE: String = "failedToSendWebViewMessage"
    const val UNHANDLED_WEB_VIEW_BRIDGE_MESSAGE: String = "unhandledWebViewBridgeMessage"
    const val INVALID_WEB_VIEW_BRIDGE_MESSAGE: String = "invalidWebViewBridgeMessage"
    const val MISSING_CATEGORY: String = "missingCategory"
    const val FAILED_TO_FIND_HANDLER_FOR_ACTION: String = "failedToFindHandlerForAction"
    const val FAILED_TO_PARSE_WEB_VIEW_MESSAGE_TO_WRAPPER: String = "failedToParseWebViewMessageToWrapper"
    /**
     * The value begins with "js", unlike the other init script identifiers, which begin with
     * "failedTo" and say "InitScript".
     */
    const val JS_INIT_SCRIPT_MISSING: String = "jsInitScriptMissing"
    /**
     * Parse failures for config, card scanning origin and session data each keep a separate
     * identifier.
     */
    const val FAILED_TO_PARSE_CONFIG: String = "failedToParseConfig"
    const val FAILED_TO_PARSE_ORIGIN_CARD_SCANNING: String = "failedToParseOriginCardScanning"
    const val FAILED_TO_PARSE_SESSION_DATA: String = "failedToParseSessionData"
    /**
     * These are the failure counterparts of the SANDBOXED_INTERNAL_BROWSER_* events: one for
     * showing the browser and one for resolving its URL.
     */
    const val FAILED_TO_SHOW_SANDBOXED_INTERNAL_BROWSER: String = "failedToShowSandboxedInternalBrowser"
    const val FAILED_TO_RESOLVE_SANDBOXED_INTERNAL_BROWSER_URL: String = "failedToResolveSandboxedInternalBrowserUrl"

    /**
     * The value ends in "Failed", like the new-page identifier, so a search for the "failedTo"
     * prefix alone misses it.
     */
    const val UPDATE_HOOKS_FAILED: String = "updateHooksFailed"
    /**
     * Same value as the eventName of AnalyticsEvent.MERCHANT_USED_DEBUG_IN_PRODUCTION, so the
     * event and the error share one string.
     */
    const val MERCHANT_USED_DEBUG_IN_PROD: String = "merchantUsedDebugInProd"
    const val INCORRECT_MOVING_FULLSCREEN_TRANSITION: String = "incorrectMovingFullscreenTransition"
    /**
     * The identifier names a rule that isAvailable, once false, cannot become true again; here it
     * is only the error's name.
     */
    const val IS_AVAILABLE_CAN_NOT_BECOME_TRUE_ONCE_BECOME_FALSE: String =
        "isAvailableCanNotBecomeTrueOnceBecomeFalse"
    const val FAILED_TO_SETUP_CARD_SCANNING_VIEW: String = "failedToSetupCardScanningView"
    const val FAILED_TO_CHECK_IF_CARD_SCANNING_IS_SUPPORTED: String = "failedToCheckIfCardScanningIsSupported"
    /**
     * Render process failures get one identifier for the internal browser and a separate one for
     * the WebView case.
     */
    const val INTERNAL_BROWSER_RENDER_PROCESS_FAILED: String = "internalBrowserRenderProcessFailed"
    const val WEB_VIEW_RENDER_PROCESS_FAILED: String = "webViewRenderProcessFailed"

    // OSM
    const val OSM_FAILED_TO_FETCH_PLACEMENT: String = "osmFailedToFetchPlacement"
    const val OSM_FETCHED_INVALID_PLACEMENT: String = "osmFetchedInvalidPlacement"
    /**
     * Invalid client params and an invalid fetched placement are distinct from a failed fetch, so
     * they have separate identifiers.
     */
    const val OSM_INVALID_CLIENT_PARAMS: String = "osmInvalidClientParams"
    const val OSM_FAILED_TO_FETCH_ENDPOINT_CONFIG: String = "osmFailedToFetchEndpointConfig"
    const val OSM_FAILED_TO_SEND_IMPRESSION: String = "osmFailedToSendImpression"
    const val OSM_FAILED_TO_OPEN_URL: String = "osmFailedToOpenUrl"

    /**
     * Holds the same string as INTERNAL_BROWSER_URI_SYNTAX_EXCEPTION, so both constants produce an
     * identically named error and cannot be told apart by value.
     */
    const val SECOND_INTERNAL_BROWSER_URI_SYNTAX_EXCEPTION: String = "internalBrowserUriSyntaxException"
    /**
     * Identifiers for attempts to open the in-app browser or show the separate fullscreen a second
     * time.
     */
    const val TRYING_TO_OPEN_IN_APP_BROWSER_TWICE: String = "tryingToOpenInAppBrowserTwice"
    const val TRYING_TO_SHOW_SEPARATE_FULLSCREEN_TWICE: String = "tryingToShowSeparateFullscreenTwice"

    /**
     * Foreground and background broadcast failures get distinct identifiers, paired by name with
     * AnalyticsEvent.APPLICATION_FOREGROUNDED and APPLICATION_BACKGROUNDED.
     */
    const val FAILED_TO_BROADCAST_APPLICATION_FOREGROUNDED: String = "failedToBroadcastApplicationForegrounded"
    const val FAILED_TO_BROADCAST_APPLICATION_BACKGROUNDED: String = "failedToBroadcastApplicationBackgrounded"

}
