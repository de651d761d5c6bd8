/*
 * Holds a group id and the attribute value ids chosen in it.
 */
package com.zalleren.android.entity.listing

import java.io.Serializable

data class AttributeItem (
        var group: String = "",
        var attributesValueIds: ArrayList<Int> = arrayListOf()
): Serializable
