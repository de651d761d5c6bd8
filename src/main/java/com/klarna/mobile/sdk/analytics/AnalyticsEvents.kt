/*
 * Declares a fixed catalogue of analytics events, pairing each enum constant with the string
 * reported as its event name and one of three severity levels. LogLevel supplies the severities
 * and AnalyticsEvent binds each entry to one of them through its constructor, so a caller holding
 * a constant reads both values from it. Entries are grouped by feature, with config, scripts,
 * payments, validation, network and lifecycle events kept together.
 */
package com.klarna.mobile.sdk.analytics

/**
 * Serves only as a namespace for the two nested enums and holds no state of its own.
 */
internal class AnalyticsEvents {

    /**
     * Declaration order sets the ordinals to Debug 0, Info 1 and Error 2, so any comparison by
     * compareTo or ordinal ranks Debug lowest and Error highest; reordering these entries changes
     * that ranking.
     */
    internal enum class LogLevel {
        Debug, Info, Error
    }

    /**
     * Each constant carries its reported name in eventName and its severity in level, both fixed
     * at declaration and read-only. The eventName is not always the camel-cased constant name, so
     * code that needs the reported string must read eventName rather than derive it from name.
     */
    internal enum class AnalyticsEvent(val eventName: String, val level: LogLevel) {

        /**
         * Four entries use LogLevel.Error: this one, MERCHANT_USED_DEBUG_IN_PRODUCTION,
         * ASSET_VALIDATION_FAILURE and ASSET_VALIDATION_ERROR; every other entry is Debug or Info.
         */
        INTERNAL_ERROR("internalError", LogLevel.Error),
        DEVICE_DATA_SENT("deviceDataSent", LogLevel.Debug),

        CONTROLLER_INITIALIZED("controllerInitialized", LogLevel.Info),
        NEW_PAGE_WILL_LOAD("newPageWillLoad", LogLevel.Info),
        ATTACH_WEB_VIEW("attachWebView", LogLevel.Info),

        //Config
        LOADED_PERSISTED_CONFIG_SUCCESS("loadedPersistedConfigSuccess", LogLevel.Debug),
        LOADED_PERSISTED_CONFIG_PRECONDITION_SUCCESS("loadedPersistedConfigPreconditionSuccess", LogLevel.Debug),
        FETCH_CONFIG_SUCCESS("fetchConfigSuccess", LogLevel.Debug),
        UPDATE_CONFIG_SUCCESS("updateConfigSuccess", LogLevel.Debug),

        //Init script
        LOADED_PERSISTED_INIT_SCRIPT_SUCCESS("loadedPersistedInitScriptSuccess", LogLevel.Debug),
        LOADED_PERSISTED_INIT_SCRIPT_PRECONDITION_SUCCESS("loadedPersistedInitScriptPreconditionSuccess", LogLevel.Debug),
        FETCH_INIT_SCRIPT_SUCCESS("fetchInitScriptSuccess", LogLevel.Debug),
        UPDATE_INIT_SCRIPT_SUCCESS("updateInitScriptSuccess", LogLevel.Debug),

        //Message Bridge
        LOADED_PERSISTED_MESSAGE_BRIDGE_SUCCESS("loadedPersistedMessageBridgeSuccess", LogLevel.Debug),
        LOADED_PERSISTED_MESSAGE_BRIDGE_PRECONDITION_SUCCESS("loadedPersistedMessageBridgePreconditionSuccess", LogLevel.Debug),
        FETCH_MESSAGE_BRIDGE_SUCCESS("fetchMessageBridgeSuccess", LogLevel.Debug),
        UPDATE_MESSAGE_BRIDGE_SUCCESS("updateMessageBridgeSuccess", LogLevel.Debug),

        OPEN_EXTERNAL_APP("openExternalApp", LogLevel.Debug),
        OPEN_EXTERNAL_APP_MARKET_PAGE("openExternalAppMarketPage", LogLevel.Debug),
        OPEN_EXTERNAL_APP_FALLBACK_URL("openExternalAppFallbackUrl", LogLevel.Debug),
        OPEN_INTERNAL_BROWSER("openInternalBrowser", LogLevel.Debug),
        CLOSE_INTERNAL_BROWSER("closeInternalBrowser", LogLevel.Debug),

        //MessageQueueController
        MESSAGE_QUEUE_ADDED_RECEIVER("messageQueueAddedReceiver", LogLevel.Debug),
        /**
         * The duplicate-receiver entry and the no-receivers entry are the only queue events at
         * Info; the rest of this group is Debug.
         */
        MESSAGE_QUEUE_ADDED_DUPLICATE_RECEIVER("messageQueueAddedDuplicateReceiver", LogLevel.Info),
        MESSAGE_QUEUE_ENABLED_RECEIVER("messageQueueEnabledReceiver", LogLevel.Debug),
        MESSAGE_QUEUE_REMOVED_RECEIVER("messageQueueRemovedReceiver", LogLevel.Debug),
        MESSAGE_QUEUE_REMOVED_NO_RECEIVERS("messageQueueRemovedNoReceivers", LogLevel.Info),
        MESSAGE_QUEUE_WIPED_ALL_RECEIVERS("messageQueueWipedAllReceivers", LogLevel.Debug),
        MESSAGE_QUEUE_FORWARDED_WEB_VIEW_MESSAGE("messageQueueForwardedWebViewMessage", LogLevel.Debug),

        MOVING_FULLSCREEN("movingFullscreen", LogLevel.Debug),
        MOVING_FULLSCREEN_DIALOG_SHOWN("movingFullscreenDialogShown", LogLevel.Info),

        //PaymentsController
        PAYMENT_VIEW_AVAILABILITY_CHANGED("paymentViewAvailabilityChanged", LogLevel.Info),
        /**
         * These three request and response entries use the plural prefix "payments" in eventName
         * while their constants say PAYMENT, so a search by reported string must use the plural
         * form.
         */
        PAYMENT_ACTION_REQUEST("paymentsActionRequest", LogLevel.Info),
        PAYMENT_ACTION_REQUEST_PENDING("paymentsActionRequestPending", LogLevel.Info),
        PAYMENT_ACTION_RESPONSE("paymentsActionResponse", LogLevel.Info),
        PAYMENTS_CONTROLLER_INIT("paymentsControllerInit", LogLevel.Debug),

        RECEIVED_ADD_RECEIVER_MESSAGE("receivedAddReceiverMessage", LogLevel.Debug),
        RECEIVED_REMOVE_RECEIVER_MESSAGE("receivedRemoveReceiverMessage", LogLevel.Debug),
        WRAPPER_RAN_INIT_SCRIPT("wrapperRanInitScript", LogLevel.Debug),

        RECEIVED_BRIDGE_WILL_START_MESSAGE("receivedBridgeWillStartMessage", LogLevel.Debug),
        RECEIVED_BRIDGE_ALREADY_STARTED_MESSAGE("receivedBridgeAlreadyStartedMessage", LogLevel.Debug),
        WRAPPER_INIT("wrapperInit", LogLevel.Debug),
        WRAPPER_INJECTING_HOOK("wrapperInjectingHook", LogLevel.Debug),
        WRAPPER_INJECTING_MESSAGE_BRIDGE("wrapperInjectingMessageBridge", LogLevel.Debug),
        WRAPPER_INJECTED_MESSAGE_BRIDGE("wrapperInjectedMessageBridge", LogLevel.Debug),
        WRAPPER_INJECTED_HOOK("wrapperInjectedHook", LogLevel.Debug),
        WRAPPER_RUNNING_INIT_SCRIPT("wrapperRunningInitScript", LogLevel.Debug),
        WRAPPER_PAGE_LOAD("wrapperPageLoad", LogLevel.Debug),

        ADDING_WEB_VIEW("addingWebView", LogLevel.Debug),
        NEW_PAGE_WILL_LOAD_REJECTED("newPageWillLoadRejected", LogLevel.Debug),
        NEW_PAGE_WILL_LOAD_IN_WEB_VIEW("newPageWillLoadInWebView", LogLevel.Debug),

        //Kp Wrapper
        FETCH_KP_WRAPPER_SUCCESS("fetchKpWrapperSuccess", LogLevel.Debug),
        UPDATE_KP_WRAPPER_SUCCESS("updateKpWrapperSuccess", LogLevel.Debug),
        LOADED_PERSISTED_KP_WRAPPER_SUCCESS("loadedPersistedKpWrapperSuccess", LogLevel.Debug),
        LOADED_PERSISTED_KP_WRAPPER_PRECONDITION_SUCCESS("loadedPersistedKpWrapperPreconditionSuccess", LogLevel.Debug),

        RETURN_URL_SET("returnUrlSet", LogLevel.Debug),

        //Experiments
        SET_EXPERIMENT("setExperiment", LogLevel.Debug),

        CARD_SCANNING_REQUESTED("cardScanningRequested", LogLevel.Info),
        /**
         * The reported names here add words the constants leave out, "ByUser" and "Date", so the
         * constant name alone does not give the reported string.
         */
        CARD_SCANNING_PERMISSION_REJECTED("cardScanningPermissionRejectedByUser", LogLevel.Info),
        CARD_SCANNING_EXPIRATION_DETECTED("cardScanningExpirationDateDetected", LogLevel.Info),
        CARD_SCANNING_SUCCESS("cardScanningSuccess", LogLevel.Info),
        CARD_SCANNING_CLOSED_BY_USER("cardScanningClosedByUser", LogLevel.Info),

        //Debug
        MERCHANT_USED_DEBUG("merchantUsedDebug", LogLevel.Info),
        /**
         * The reported name shortens the suffix to "InProd", and this entry is Error while its
         * sibling above stays at Info.
         */
        MERCHANT_USED_DEBUG_IN_PRODUCTION("merchantUsedDebugInProd", LogLevel.Error),

        //OSM
        OSM_RENDER_DISABLED("osmRenderDisabled", LogLevel.Info),
        OSM_FETCH_PLACEMENT_SUCCESS("osmFetchPlacementSuccess", LogLevel.Debug),
        OSM_ENDPOINT_OVERRIDE_SUCCESS("osmEndpointOverrideSuccess", LogLevel.Debug),
        OSM_RENDER_SUCCESS("osmRenderSuccess", LogLevel.Info),
        OSM_OPEN_URL_SUCCESS("osmOpenUrlSuccess", LogLevel.Debug),

        //Validators
        ASSET_VALIDATION_SUCCESS("assetValidationSuccess", LogLevel.Debug),
        /**
         * The four validation outcomes cover all three levels: success is Debug, uncertain is
         * Info, failure and error are Error.
         */
        ASSET_VALIDATION_UNCERTAIN("assetValidationUncertain", LogLevel.Info),
        ASSET_VALIDATION_FAILURE("assetValidationFailure", LogLevel.Error),
        ASSET_VALIDATION_ERROR("assetValidationError", LogLevel.Error),
        COMPONENT_STATUS("componentStatus", LogLevel.Info),

        //Network
        HTTP_REQUEST("httpRequest", LogLevel.Debug),
        HTTP_RESPONSE("httpResponse", LogLevel.Debug),

        CHECKOUT_CONTROLLER_INIT("checkoutControllerInit", LogLevel.Debug),

        //Application Lifecycle
        APPLICATION_LIFECYCLE("applicationLifecycle", LogLevel.Debug),
        /**
         * Foreground and background transitions are Info, while the general applicationLifecycle
         * entry above is Debug.
         */
        APPLICATION_FOREGROUNDED("applicationForegrounded", LogLevel.Info),
        APPLICATION_BACKGROUNDED("applicationBackgrounded", LogLevel.Info),

        //Sandboxed Internal Browser
        SANDBOXED_INTERNAL_BROWSER_SHOW("sandboxedInternalBrowserShow", LogLevel.Info),
        SANDBOXED_INTERNAL_BROWSER_SHOWN("sandboxedInternalBrowserShown", LogLevel.Info),
        /**
         * The trailing comma after the last entry is valid Kotlin, so a new entry can be appended
         * below it without editing this line.
         */
        SANDBOXED_INTERNAL_BROWSER_CLOSED("sandboxedInternalBrowserClosed", LogLevel.Info),
    }
}
