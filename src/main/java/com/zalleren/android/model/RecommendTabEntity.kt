package com.zalleren.android.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

class RecommendTabEntity {
    var tabs: List<Tab>? = null

    /**
     * Only primary-constructor properties are written to the parcel, so key and name here are not
     * carried across.
     */
    @Parcelize
    class Tab() : Parcelable {
        var key: String? = null
        var name: String? = null
    }
}
