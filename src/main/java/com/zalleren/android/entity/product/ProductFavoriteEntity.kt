/*
 * Holds a product's favorite status, which Gson maps from snake_case JSON keys through
 * SerializedName.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and keys missing from the
 * JSON keep false or 0.
 */
data class ProductFavoriteEntity(
        @SerializedName("add_status")
        var addStatus: Boolean = false,

        @SerializedName("delete_status")
        var deleteStatus: Boolean = false,

        @SerializedName("favorite_times")
        var favoriteTimes: Int = 0,

        @SerializedName("is_favorited")
        var isFavorited: Boolean = false
) : Serializable
