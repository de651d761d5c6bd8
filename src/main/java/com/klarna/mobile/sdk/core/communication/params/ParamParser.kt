/*
 * Typed readers over a string parameter map, one extension property per key. Plain readers return
 * the raw string or null, and Boolean and Float readers convert with toBoolean and toFloatOrNull.
 * features, hideOnUrlsList and experiments decode JSON with org.json and the shared Gson instance,
 * logging failures through logError and returning empty lists instead of throwing. experiments
 * also reports each failure to AnalyticsLogger for the given component.
 */
package com.klarna.mobile.sdk.core.communication.params

import com.klarna.mobile.sdk.core.natives.apifeatures.ApiFeature
import com.klarna.mobile.sdk.core.natives.delegates.LoggingDelegate
import com.klarna.mobile.sdk.core.natives.experiments.Experiment
import com.klarna.mobile.sdk.log.Logger
import com.klarna.mobile.sdk.internal.component.AnalyticsLogger
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.constants.SdkMethod
import com.klarna.mobile.sdk.internal.log.logError
import com.klarna.mobile.sdk.util.JsonSerializer
import org.json.JSONArray

/**
 * Reads the "value" key; an absent key gives null, as for every plain string reader below.
 */
internal val Map<String, String>.value: String?
    get() {
        return get("value")
    }

/**
 * Resolves the name through SdkMethod.fromName; a missing key yields null without calling it.
 */
internal val Map<String, String>.actionType: SdkMethod?
    get() {
        return get("actionType")?.let { SdkMethod.fromName(it) }
    }

/**
 * toBoolean is true only for "true" in any letter case, so "yes" or "1" read as false; a missing
 * key stays null.
 */
internal val Map<String, String>.animated: Boolean?
    get() {
        return get("animated")?.toBoolean()
    }

internal val Map<String, String>.background: String?
    get() {
        return get("background")
    }

internal val Map<String, String>.canDismiss: Boolean?
    get() {
        return get("canDismiss")?.toBoolean()
    }

internal val Map<String, String>.canScroll: Boolean?
    get() {
        return get("canScroll")?.toBoolean()
    }

internal val Map<String, String>.eventBody: String?
    get() {
        return get("eventBody")
    }

internal val Map<String, String>.failureUrl: String?
    get() {
        return get("failureUrl")
    }

internal val Map<String, String>.features: java.util.ArrayList<ApiFeature>
    get() {
        val result = java.util.ArrayList<ApiFeature>()
        try {
            // Any failure building the array, such as a non-array string, is caught below and
            // leaves the list empty.
            val jsonArray = JSONArray(this["features"])
            for (i in 0 until jsonArray.length()) {
                try {
                    // Each element is re-serialized and parsed by Gson separately, so three
                    // entries with a malformed middle one give a two-item list.
                    val jsonString = jsonArray[i].toString()
                    val apiFeature: ApiFeature =
                        JsonSerializer.gson.fromJson(jsonString, ApiFeature::class.java)
                    result.add(apiFeature)
                } catch (e: Throwable) {
                    logError("Failed to read feature: ${jsonArray[i]}, exception: ${e.message}")
                }
            }
        } catch (e: Throwable) {
            logError("Failed to read features from the params, exception: ${e.message}")
        }
        return result
    }

/**
 * toFloatOrNull turns "120.5" into 120.5f and a non-numeric string such as "auto" into null
 * instead of throwing.
 */
internal val Map<String, String>.height: Float?
    get() {
        return get("height")?.toFloatOrNull()
    }

internal val Map<String, String>.hideOnFailure: String?
    get() {
        return get("hideOnFailure")
    }

internal val Map<String, String>.hideOnSuccess: String?
    get() {
        return get("hideOnSuccess")
    }

internal val Map<String, String>.hideOnUrls: String?
    get() {
        return get("hideOnUrls")
    }

/**
 * Parses the hideOnUrls JSON string array: ["a","b"] gives a two-item list, while a missing key or
 * unparseable text gives an empty list, the latter after logging.
 */
internal val Map<String, String>.hideOnUrlsList: List<String>
    get() {
        return hideOnUrls?.let { json ->
            try {
                JsonSerializer.gson.fromJson(json, Array<String>::class.java).asList()
            } catch (e: Throwable) {
                logError("Failed to read 'hideOnUrls' parameter and parse as a list, exception: ${e.message}")
                emptyList()
            }
        } ?: emptyList()
    }

internal val Map<String, String>.html: String?
    get() {
        return get("html")
    }

internal val Map<String, String>.initialHeight: Float?
    get() {
        return get("initialHeight")?.toFloatOrNull()
    }

internal val Map<String, String>.key: String?
    get() {
        return get("key")
    }


internal val Map<String, String>.level: String?
    get() {
        return get("level")
    }

internal val Map<String, String>.mainUrl: String?
    get() {
        return get("mainUrl")
    }

internal val Map<String, String>.message: String?
    get() {
        return get("message")
    }

internal val Map<String, String>.placement: String?
    get() {
        return get("placement")
    }

internal val Map<String, String>.shouldLogToConsoleApp: Boolean?
    get() {
        return get("shouldLogToConsoleApp")?.toBoolean()
    }

internal val Map<String, String>.shouldScrollToTop: Boolean?
    get() {
        return get("shouldScrollToTop")?.toBoolean()
    }

/**
 * Unlike the other Boolean readers this one is non-null: a missing key means false.
 */
internal val Map<String, String>.showForm: Boolean
    get() {
        return get("showForm")?.toBoolean() ?: false
    }

internal val Map<String, String>.successUrl: String?
    get() {
        return get("successUrl")
    }

/**
 * Reads the "type" key, not "loggingType". valueOf matches enum constant names exactly, letter
 * case included; an unknown name is logged and falls back to debug, while a missing key returns
 * null.
 */
internal val Map<String, String>.loggingType: LoggingDelegate.LoggingType?
    get() {
        return get("type")
            ?.let {
                try {
                    LoggingDelegate.LoggingType.valueOf(it)
                } catch (e: Throwable) {
                    logError("Invalid logging type: $it. Setting it to Debug.")
                    LoggingDelegate.LoggingType.debug
                }
            }
    }

internal val Map<String, String>.url: String?
    get() {
        return get("url")
    }

//#region Experiments

internal fun Map<String, String>.experiments(component: Component?): ArrayList<Experiment> {
    val result = ArrayList<Experiment>()
    try {
        // Same parsing as features, but a failure for the whole array is also sent as a
        // failedToReadExperimentsFromParameters analytics event tagged with the component.
        val jsonArray = JSONArray(this["experiments"])
        for (i in 0 until jsonArray.length()) {
            try {
                val jsonString = jsonArray[i].toString()
                val experiment: Experiment =
                    JsonSerializer.gson.fromJson(jsonString, Experiment::class.java)
                result.add(experiment)
            } catch (e: Throwable) {
                // A per-element failure emits that same event with the element and exception in
                // its message, then parsing continues with the next element.
                val message = "Failed to read experiment: ${jsonArray[i]}, exception: ${e.message}"
                logError(message)
                AnalyticsLogger.logEvent(component, Logger.createTagged(component, "failedToReadExperimentsFromParameters", message))
            }
        }
    } catch (e: Throwable) {
        val message = "Failed to read experiments from the params, exception: ${e.message}"
        logError(message)
        AnalyticsLogger.logEvent(component, Logger.createTagged(component, "failedToReadExperimentsFromParameters", message))
    }
    return result
}
//#endregion
