/*
 * Holds a product SKU's overseas stock, processing-time and shipping data as Gson-mapped,
 * Serializable nested records whose nullable fields default to empty values. Two read-only
 * properties turn the min/max pairs into range strings, falling back to "1".
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductOverseaSkuEntity(
    @SerializedName("overseaSku")
    var overseaSku: OverseaSku? = OverseaSku(),
    @SerializedName("processTime")
    var processTime: ProcessTime? = ProcessTime(),
    @SerializedName("rankPoolId")
    var rankPoolId: String? = "",
    @SerializedName("shipInfo")
    var shipInfo: ShipInfo? = ShipInfo(),
    ) : Serializable {

    data class OverseaSku(
        @SerializedName("stockQuantityMax")
        var stockQuantityMax: Int? = 0,
        @SerializedName("stockQuantityMin")
        var stockQuantityMin: Int? = 0,
        @SerializedName("warehouseGroupId")
        var warehouseGroupId: Int? = 0,
    ) : Serializable

    data class ProcessTime(
        @SerializedName("hideProcessingTime")
        var hideProcessingTime: Boolean? = false,
        @SerializedName("maxProcessTime")
        var maxProcessTime: Long? = 0,
        @SerializedName("minProcessTime")
        var minProcessTime: Long? = 0,
    ) : Serializable {
        // Process times are in milliseconds; the result is a range in whole days.
        val progressTime: String get() {
            val max = maxProcessTime ?: 0
            val min = minProcessTime ?: 0
            return when {
                // Any max up to one day (86,400,000 ms), including null or zero, gives "1"
                // whatever min holds.
                max <= 1000 * 24 * 60 * 60 -> "1"
                // Past the first branch max is already positive, so only a null, zero or negative
                // min reaches "1" here.
                min <= 0 || max <= 0 -> "1"
                else -> " ${min / (1000 * 24 * 60 * 60)}-${max / (1000 * 24 * 60 * 60)}"
            }
        }
    }

    data class ShipInfo(
        @SerializedName("shipping_method_title")
        var shippingMethodTitle: String? = "",
        @SerializedName("shipping_time_max")
        var shippingTimeMax: Int? = 0,
        @SerializedName("shipping_time_min")
        var shippingTimeMin: Int? = 0,
        @SerializedName("shipping_time_type")
        var shippingTimeType: Int? = 0,
        @SerializedName("warehouseGroupId")
        var warehouseGroupId: Int? = 0,
    ) : Serializable {
        val shippingTime: String get() {
            val max = shippingTimeMax ?: 0
            val min = shippingTimeMin ?: 0
            return when {
                // A null, zero or one-unit max gives "1".
                max <= 1 -> "1"
                min <= 0 || max <= 0 -> "1"
                else -> " $min-$max"
            }
        }
    }
}
