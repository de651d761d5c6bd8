/*
 * One product attribute's name and value, with their ids and a price, all held as nullable
 * strings.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductAttributeInfo(
    var productsAttributesId: String? = null,
    var productsAttributesName: String? = null,
    var productsAttributesValuesId: String? = null,
    var productsAttributesValues: String? = null,
    var attributesValuePrice: String? = null
) : Parcelable
