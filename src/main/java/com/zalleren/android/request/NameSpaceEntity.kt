/*
 * Holds one configuration entry. attrValue reads the value map under attrName and falls back to an
 * empty string when nothing is found.
 */
package com.zalleren.android.request

data class NameSpaceEntity(
    val attrName: @NameSpaceAttrName String? = null,
    val namespace: String? = null,
    val nsLanguageCode: String? = null,
    val nsCountryCode: String? = null,
    val value: Map<String, String>? = null,
    val skipCache: String? = null,
) {
    val attrValue: String get() {
        value?.get(attrName)?.let {
            return it
        }
        return ""
    }
}
