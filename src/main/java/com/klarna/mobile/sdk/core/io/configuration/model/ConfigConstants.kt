/*
 * Holds the strings the remote configuration uses, and each constant's value must match the JSON
 * text exactly.
 */
package com.klarna.mobile.sdk.core.io.configuration.model

/**
 * Names used in the SDK's remote configuration: environments, regions and the named url groups.
 */
internal class ConfigConstants {

    /**
     * findUrl compares value with AlternativeUrl.environment.
     */
    enum class Environment(val value: String) {
        PRODUCTION("production"),
        PLAYGROUND("playground")
    }

    enum class Region(val value: String) {
        EU("eu"),
        NA("na"),
        OC("oc")
    }

    /**
     * Sealed, so only the listed objects exist. findUrls matches a group's name against value; for
     * example, InitScript finds the group named "init-script".
     */
    sealed class UrlNames(val value: String) {
        sealed class Analytics(value: String) : UrlNames(value) {
            object EvtV1 : Analytics("evt-v1")
        }

        sealed class Assets(value: String) : UrlNames(value) {
            object InitScript : Assets("init-script")
            object KpWrapper : Assets("kp-wrapper")
            object MessageBridge : Assets("message-bridge")
        }
    }
}
