/*
 * Serializable data holding a uuid and a list of recommendation tabs, each with an id, a name and
 * a nullable uuid.
 */
package com.zalleren.android.entity.product

import java.io.Serializable
import java.util.ArrayList

data class RecommendTabsEntity(
    var uuid: String = "",
    var tabs: List<RecommendTab> = ArrayList()
) : Serializable {

    data class RecommendTab(
        var tabId: Int = 0,
        var tabName: String = "",
        var tabUuid: String? = ""
    ) : Serializable
}
