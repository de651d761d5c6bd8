package com.zalleren.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

class RecommendTabEntity {
    var tabs: List<Tab>? = null

    /**
     * Only primary-constructor properties are written to the parcel by default, so key and name are
     * carried across by the Parceler below.
     */
    @Parcelize
    class Tab() : Parcelable {
        var key: String? = null
        var name: String? = null

        companion object : Parceler<Tab> {
            override fun Tab.write(parcel: Parcel, flags: Int) {
                parcel.writeString(key)
                parcel.writeString(name)
            }

            override fun create(parcel: Parcel): Tab = Tab().apply {
                key = parcel.readString()
                name = parcel.readString()
            }
        }
    }
}
