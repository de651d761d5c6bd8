package com.zalleren.android.business.address.v2.layouts

import com.google.android.libraries.places.api.model.AddressComponent

/**
 * Keeps only street-level parts: postal code, country, locality and every administrative level are
 * dropped; an empty list returns empty.
 */
fun List<AddressComponent>.filterAddressLineComponent(): MutableList<AddressComponent> {
    val filterList: MutableList<AddressComponent> = ArrayList()

    this.forEach {
        if (it.types.contains("postal_code") || it.types.contains("country") ||
                it.types.contains("administrative_area_level_1") || it.types.contains("administrative_area_level_2") ||
                it.types.contains("administrative_area_level_3") || it.types.contains("administrative_area_level_4") ||
                it.types.contains("administrative_area_level_5") || it.types.contains("administrative_area_level_6") ||
                it.types.contains("administrative_area_level_7") || it.types.contains("locality")

        ) {

        } else {
            filterList.add(it)
        }
    }

    return filterList
}

/**
 * Higher values mean more local; locality ranks 70, level 3 ranks 20, and null or other types rank
 * 0.
 */
fun AddressComponent?.getNewSortId(): Int {
    if (this == null) {
        return 0
    }

    if (this.types.contains("locality")) {
        return 70
    }

    if (this.types.contains("administrative_area_level_7")) {
        return 60
    }

    if (this.types.contains("administrative_area_level_6")) {
        return 50
    }

    if (this.types.contains("administrative_area_level_5")) {
        return 40
    }

    if (this.types.contains("administrative_area_level_4")) {
        return 30
    }

    if (this.types.contains("administrative_area_level_3")) {
        return 20
    }

    return 0
}

/**
 * Different order from getNewSortId: level 2 ranks 50, locality only 20; checks run top-down, so
 * the first match wins.
 */
fun AddressComponent?.getSortId(): Int {
    if (this == null) {
        return 0
    }

    if (this.types.contains("administrative_area_level_2")) {
        return 50
    }

    if (this.types.contains("administrative_area_level_3")) {
        return 40
    }

    if (this.types.contains("postal_town")) {
        return 30
    }

    if (this.types.contains("locality")) {
        return 20
    }

    return 0
}
