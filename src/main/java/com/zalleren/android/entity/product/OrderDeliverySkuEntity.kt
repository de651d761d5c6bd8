/*
 * Wraps a list of SKU names read from JSON. When built in code, the defaults give an empty list
 * and blank names.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderDeliverySkuEntity(@SerializedName("skus")
                                  var skus: List<OrderDeliverySku> = emptyList()
) : Serializable {

    data class OrderDeliverySku(
        @SerializedName("name")
        var name: String = ""
    ) : Serializable
}
