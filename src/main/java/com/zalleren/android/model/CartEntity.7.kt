package com.zalleren.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Every nested class is Serializable so cart data can travel in a Bundle or Intent. A field added
 * later must also be Serializable, or serialization fails at runtime.
 */
class CartEntity : Serializable {
    data class ProductPresellInfo(
        @SerializedName("presellProduct")
        var presellProduct: Boolean? = null,
        @SerializedName("presellTime")
        var presellTime: Long? = null
    ) : Serializable

    /**
     * The type defaults to [CartTotalType.CART_UNKNOWN] when not set.
     */
    data class CartTotal(
        @SerializedName("base_price")
        var basePrice: Double? = null,
        @SerializedName("currency")
        var currency: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("ot_code")
        var otCode: String? = null,
        @SerializedName("ot_id")
        var otId: String? = null,
        @SerializedName("position")
        var position: Int? = null,
        @SerializedName("price")
        var price: Double? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("type")
        var type: @CartTotalType String? = CartTotalType.CART_UNKNOWN
    ) : Serializable {
        /**
         * Applies to the type use in CartTotal.type, so the String value is marked as one of the
         * constants below. With SOURCE retention the annotation is gone after compilation, so
         * nothing checks at runtime that a parsed "type" matches a constant.
         */
        @Target(AnnotationTarget.TYPE)
        @Retention(AnnotationRetention.SOURCE)
        annotation class CartTotalType {
            /**
             * The constants are the raw strings compared against the JSON "type" field. Renaming a
             * value breaks matching against server data, while renaming a constant only affects
             * Kotlin code.
             */
            companion object {
                const val CART_UNKNOWN = "unknown"
                const val CART_TOTAL = "cart-total"
                const val CART_DEL_TOTAL = "cart-del-total"
                const val CART_TOTAL_SAVING = "cart-total-saving"
            }
        }
    }



    /**
     * The amounts are kept as Strings exactly as received. Callers must parse maxAmt, minAmt and
     * needMoreAmt before comparing or doing arithmetic.
     */
    data class CodTipsRef(
        @SerializedName("currency")
        var currency: String? = null,
        @SerializedName("currencySymbol")
        var currencySymbol: String? = null,
        @SerializedName("isSupport")
        var isSupport: Boolean? = null,
        @SerializedName("maxAmt")
        var maxAmt: String? = null,
        @SerializedName("minAmt")
        var minAmt: String? = null,
        @SerializedName("needMoreAmt")
        var needMoreAmt: String? = null,
        @SerializedName("tipsType")
        var tipsType: Int? = null
    ) : Serializable


    data class SelectedSku(
        @SerializedName("sku_id")
        var skuId: String? = null,
        @SerializedName("value")
        var value: String? = null,
        @SerializedName("attributeTitle")
        var attributeTitle: String? = null,
        @SerializedName("attributeValueTitle")
        var attributeValueTitle: String? = null
    ) : Serializable

}
