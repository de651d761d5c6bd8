/*
 * Parcelable id and name pair; both fields are nullable and default to null.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductStatus(
        val id: Int? = null,
        val name: String? = null
) : Parcelable
