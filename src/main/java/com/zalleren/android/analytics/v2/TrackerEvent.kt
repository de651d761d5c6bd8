/*
 * Describes one analytics event: the screen class and screen name it belongs to, an event name,
 * and a map of extra properties that callers add before sending it as an action or screen event.
 */
package com.zalleren.android.analytics.v2

/**
 * As a data class, its equals, hashCode and copy use only these three values; the properties map
 * is not part of them.
 */
data class TrackerEvent(var screenClass: String = "",var screenName: String = "",var event: String = "") {

    private val properties = HashMap<String, Any>()

    fun addProperties(properties: Map<String, Any?>?) {
        if (properties == null) {
            return
        }
        // Null values are dropped before copying, so the !! below cannot fail; a key that is
        // already present is overwritten.
        for ((key, value) in properties.filterValues { it != null }) {
            this.properties[key] = value!!
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made through it change this event.
     */
    fun propertiesMap(): HashMap<String, Any> {
        return properties
    }

    fun build(): Map<String, Any> {
        val values = HashMap<String, Any>()

        return values
    }

    /** Sends this event as an action event (TrackerUtils' trackActionEvent). */
    fun trackActionEvent() = com.zalleren.android.analytics.v2.trackActionEvent(this)

    /** Sends this event as a screen event (TrackerUtils' trackScreenEvent). */
    fun trackScreenEvent() = com.zalleren.android.analytics.v2.trackScreenEvent(this)

    fun toPrettyJson(): String {
        return PRETTY_GSON.toJson(build())
    }
}
