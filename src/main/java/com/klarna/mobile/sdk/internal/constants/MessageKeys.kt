/*
 * Holds the string keys that other code uses to name entries, each as a compile-time constant.
 * Because they are const vals, Kotlin inlines each string into every place that reads it, so a
 * changed value reaches code in other modules only once that code is rebuilt. Entries are matched
 * by the exact string, so the spelling of each value, not of its property name, is what has to
 * agree.
 */
package com.klarna.mobile.sdk.internal.constants

/**
 * Public, unlike the internal WrapperConstants in this package, so code outside this module can
 * refer to the same keys.
 */
object MessageKeys {
    /**
     * Each value here equals its property name letter for letter, except urlData, threeDSecure,
     * threeDs and klarnaInAppSdk. Renaming a property leaves the key string unchanged, while
     * editing a string changes the key whatever the property is called.
     */
    const val placement: String = "placement"

    const val errorResponse: String = "errorResponse"

    const val fullscreenConfiguration: String = "fullscreenConfiguration"

    const val initialHeight: String = "initialHeight"

    const val klarnaInitData: String = "klarnaInitData"

    const val merchant: String = "merchant"

    const val background: String = "background"

    const val merchantHandlesEPM: String = "merchantHandlesEPM"

    const val buildNumber: String = "buildNumber"

    const val canScroll: String = "canScroll"

    const val merchantHandlesValidationErrors: String = "merchantHandlesValidationErrors"

    const val packageName: String = "packageName"

    const val canDismiss: String = "canDismiss"

    const val clientToken: String = "clientToken"

    const val messageBridge: String = "messageBridge"

    const val height: String = "height"

    const val returnUrl: String = "returnUrl"

    const val externalApp: String = "externalApp"

    const val width: String = "width"

    const val payload: String = "payload"

    const val internalBrowser: String = "internalBrowser"

    const val top: String = "top"

    const val loggedFrom: String = "loggedFrom"

    const val sandboxedInternalBrowser: String = "sandboxedInternalBrowser"

    const val left: String = "left"

    const val bridgeMessage: String = "bridgeMessage"

    const val messageQueueController: String = "messageQueueController"

    const val key: String = "key"

    const val receiverName: String = "receiverName"

    const val queueReceiverName: String = "queueReceiverName"

    const val value: String = "value"

    const val bridgeVersion: String = "bridgeVersion"

    const val queueIsReady: String = "queueIsReady"

    const val eventBody: String = "eventBody"

    /**
     * Staging and production endpoints are kept as separate keys, as are the two device info keys
     * further down, so each pair holds two independent entries.
     */
    const val bridgeEndpointsAnalyticEndpointStaging: String = "bridgeEndpointsAnalyticEndpointStaging"

    const val missingQueueName: String = "missingQueueName"

    const val eventName: String = "eventName"

    const val bridgeEndpointsAnalyticEndpointProduction: String = "bridgeEndpointsAnalyticEndpointProduction"

    const val meta: String = "meta"

    const val id: String = "id"

    const val bridgeEndpointsDeviceInfoStaging: String = "bridgeEndpointsDeviceInfoStaging"

    const val movingFullscreen: String = "movingFullscreen"

    const val iid: String = "iid"

    const val bridgeEndpointsDeviceInfoProduction: String = "bridgeEndpointsDeviceInfoProduction"

    const val oldState: String = "oldState"

    const val sid: String = "sid"

    const val commonSdkController: String = "commonSdkController"

    const val newState: String = "newState"

    const val timestamp: String = "timestamp"

    const val instanceId: String = "instanceId"

    const val payments: String = "payments"

    const val uri: String = "uri"

    const val integration: String = "integration"

    const val paymentsError: String = "paymentsError"

    const val version: String = "version"

    const val osm: String = "osm"

    const val paymentView: String = "paymentView"

    /**
     * The only snake_case value: the property reads urlData but the key is url_data, so an entry
     * written under "urlData" would not be found through this constant.
     */
    const val urlData: String = "url_data"

    const val clientId: String = "clientId"

    const val category: String = "category"

    const val blacklist: String = "blacklist"

    const val placementKey: String = "placementKey"

    /**
     * isAvailable and the later available are two different strings, so an entry stored under one
     * is not read through the other.
     */
    const val isAvailable: String = "isAvailable"

    const val closeReason: String = "closeReason"

    const val locale: String = "locale"

    const val isLoaded: String = "isLoaded"

    const val cause: String = "cause"

    const val purchaseAmount: String = "purchaseAmount"

    const val deprecated: String = "deprecated"

    const val source: String = "source"

    const val environment: String = "environment"

    const val sdkConfig: String = "sdkConfig"

    const val success: String = "success"

    const val region: String = "region"

    const val sdk: String = "sdk"

    const val available: String = "available"

    const val theme: String = "theme"

    const val webViewMessage: String = "webViewMessage"

    const val name: String = "name"

    const val lifecycleEvent: String = "lifecycleEvent"

    const val browserUrl: String = "browserUrl"

    const val webView: String = "webView"

    const val action: String = "action"

    /**
     * A Kotlin identifier cannot begin with a digit, so the property spells out the prefix while
     * the value keeps it. This key and threeDs below are distinct strings, "3dSecure" and "3ds".
     */
    const val threeDSecure: String = "3dSecure"

    const val endpoint: String = "endpoint"

    const val webViewUrl: String = "webViewUrl"

    const val actionType: String = "actionType"

    const val threeDs: String = "3ds"

    const val debugClass: String = "debugClass"

    const val webViewInstanceId: String = "webViewInstanceId"

    const val paymentMethodCategories: String = "paymentMethodCategories"

    const val mainUrl: String = "mainUrl"

    const val className: String = "className"

    const val webViewWrapper: String = "webViewWrapper"

    const val params: String = "params"

    const val successUrl: String = "successUrl"

    const val device: String = "device"

    const val sender: String = "sender"

    const val extraParams: String = "extraParams"

    const val failureUrl: String = "failureUrl"

    const val system: String = "system"

    const val receiver: String = "receiver"

    const val url: String = "url"

    const val hideOnSuccess: String = "hideOnSuccess"

    const val model: String = "model"

    const val assetValidation: String = "assetValidation"

    const val method: String = "method"

    const val hideOnFailure: String = "hideOnFailure"

    const val osVersion: String = "osVersion"

    const val assetName: String = "assetName"

    const val headers: String = "headers"

    const val hideOnUrls: String = "hideOnUrls"

    const val setExperiment: String = "setExperiment"

    const val cachedPrecondition: String = "cachedPrecondition"

    const val body: String = "body"

    const val isError: String = "isError"

    const val reference: String = "reference"

    const val newPrecondition: String = "newPrecondition"

    const val followRedirects: String = "followRedirects"

    const val isFatal: String = "isFatal"

    /**
     * variate and variant below differ by one letter yet are separate keys. Mixing them up reads a
     * different entry without any error, since both are plain strings.
     */
    const val variate: String = "variate"

    const val sameContents: String = "sameContents"

    const val timeout: String = "timeout"

    const val isPublic: String = "isPublic"

    const val variant: String = "variant"

    const val nativeName: String = "nativeName"

    const val status: String = "status"

    const val invalidFields: String = "invalidFields"

    const val deviceData: String = "deviceData"

    /**
     * nativeVersion and nativeBuildNumber sit beside the plain version and buildNumber keys, and
     * each pair is two separate entries.
     */
    const val nativeVersion: String = "nativeVersion"

    const val html: String = "html"

    const val authToken: String = "authToken"

    const val board: String = "board"

    const val nativeBuildNumber: String = "nativeBuildNumber"

    const val level: String = "level"

    const val finalizeRequired: String = "finalizeRequired"

    const val brand: String = "brand"

    const val merchantAppName: String = "merchantAppName"

    const val showForm: String = "showForm"

    const val sessionId: String = "sessionId"

    const val hardware: String = "hardware"

    /**
     * String keys compare case-sensitively, so the upper-case ending here and in merchantReturnURL
     * must be kept exactly, unlike clientId and returnUrl, which end in lower case.
     */
    const val merchantAppID: String = "merchantAppID"

    const val approved: String = "approved"

    const val merchantName: String = "merchantName"

    const val manufacturer: String = "manufacturer"

    const val merchantAppVersion: String = "merchantAppVersion"

    const val message: String = "message"

    const val purchaseCountry: String = "purchaseCountry"

    const val density: String = "density"

    const val merchantAppBuildNumber: String = "merchantAppBuildNumber"

    const val error: String = "error"

    const val sessionData: String = "sessionData"

    const val densityDpi: String = "densityDpi"

    const val merchantReturnURL: String = "merchantReturnURL"

    const val type: String = "type"

    /**
     * sessionDataString is its own key beside sessionData, not another spelling of it.
     */
    const val sessionDataString: String = "sessionDataString"

    const val scaledDensity: String = "scaledDensity"

    const val osName: String = "osName"

    const val shouldLogToConsoleApp: String = "shouldLogToConsoleApp"

    const val autoFinalize: String = "autoFinalize"

    const val xdpi: String = "xdpi"

    const val deviceName: String = "deviceName"

    const val shouldScrollToTop: String = "shouldScrollToTop"

    /**
     * These five response keys mirror SdkMethod entries in lower camel case plus Response; for
     * example, Authorize gives authorizeResponse. They are written out by hand, so adding an
     * SdkMethod entry adds no key here.
     */
    const val initializeResponse: String = "initializeResponse"

    const val ydpi: String = "ydpi"

    /**
     * The only value that is hyphenated and capitalised rather than a camel-case word, so it
     * differs from its property name in both case and punctuation.
     */
    const val klarnaInAppSdk: String = "Klarna-In-App-SDK"

    const val animated: String = "animated"

    const val loadResponse: String = "loadResponse"

    const val heightPixels: String = "heightPixels"

    const val productOptions: String = "productOptions"

    const val experiments: String = "experiments"

    const val authorizeResponse: String = "authorizeResponse"

    const val widthPixels: String = "widthPixels"

    const val features: String = "features"

    const val reauthorizeResponse: String = "reauthorizeResponse"

    const val runningOnEmulator: String = "runningOnEmulator"

    /**
     * featureset differs from features above only in its ending and is a separate key.
     */
    const val featureset: String = "featureset"

    const val finalizeResponse: String = "finalizeResponse"

    /**
     * Declaration order carries no meaning, so keys can be added anywhere. A new value must not
     * repeat an existing one, or two properties would name the same entry.
     */
    const val runningOnRooted: String = "runningOnRooted"
}
