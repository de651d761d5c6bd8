package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Serializable so nested types can travel in Bundles or Intents; every nested class must stay
 * Serializable too.
 */
class ProductItemEntity : Serializable {
    @SerializedName("showNewShippingRule")
    private var showNewShippingRule: Boolean? = null

    data class ShipTipInfo(
        var showNewShippingRule: Boolean? = null,
        var shippingMethod: String? = null,
        var supportedShipMethodsDesc: String? = null,
        @SerializedName("shippingFeeList")
        var list: List<ShippingFee>? = null
    ) : Serializable {

        override fun toString(): String {
            // Written out by hand, but it matches the generated data-class text, so copy() and
            // equality are unaffected; any added field needs adding here too.
            return "ShipTipInfo(showNewShippingRule=$showNewShippingRule, shippingMethod=$shippingMethod, supportedShipMethodsDesc=$supportedShipMethodsDesc, list=$list)"
        }

        data class ShippingFee(
            var qty: Int? = null,
            var totalShippingFee: String? = null,
            var perItemShippingFee: String? = null,
            var totalShippingFeeText: String? = null,
            var perItemShippingFeeText: String? = null
        ) : Serializable
    }

    data class CustomDesignInfo(
        val designProductType: Int? = null,
        val printType: Int? = null,
        val designSizes: List<CustomDesignSize> = ArrayList()
    ) : Serializable {

        override fun toString(): String {
            return "CustomDesignInfo(designProductType=$designProductType, printType=$printType, designSizes=$designSizes)"
        }

        data class CustomDesignSize(
            val attributeId: Int? = null,
            val attributeValueId: Int? = null,
            val cartQty: Int? = null
        ) : Serializable
    }
}
