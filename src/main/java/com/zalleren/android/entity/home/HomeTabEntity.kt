/*
 * Serializable data holder for one home tab with its floors and a visibility flag; floors starts
 * as an empty list rather than null.
 */
package com.zalleren.android.entity.home

import java.io.Serializable

data class HomeTabEntity(

        var tabId: String? = null,
        var tabName: String? = null,
        var categoryIds: String? = null,
        var floors: MutableList<HomeFloorEntity>? = ArrayList<HomeFloorEntity>(),
        var showTab: Boolean = true,
        var currentCountryCode: String ="",
        var tabInnerName: String? = ""
): Serializable
