/*
 * Mutable event record; priority defaults to 40, the text fields to empty strings, and the
 * dimension map to null.
 */
package com.zalleren.android.analytics.bean

class GAEvent {
    var priority: Int = 40
    var screenName = ""
    var eventCategory = ""
    var eventAction = ""
    var eventLabel = ""
    var trackDimensionValues: Map<String, String>? = null

    /**
     * Prints string fields in single quotes and a missing dimension map as null.
     */
    override fun toString(): String {
        return "GAEvent(priority=$priority, screenName='$screenName', eventCategory='$eventCategory', eventAction='$eventAction', eventLabel='$eventLabel', trackDimensionValues=$trackDimensionValues)"
    }
}
