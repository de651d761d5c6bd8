/*
 * Holds cart tips as a Parcelable list, and every field of a tip is nullable and null by default.
 */
package com.zalleren.android.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CartTopTipsEntity(val tips: List<CartTips> = ArrayList()) : Parcelable {
    /**
     * Each tip must be Parcelable too, so the list can be written into a Parcel.
     */
    @Parcelize
    data class CartTips(val tipContent: String? = null,
                        val id: Int? = null,
                        val languagesId: Int? = null,
                        val countriesId: Int? = null,
                        val status: Int? = null,
                        val lastModified: Long? = null) : Parcelable
}
