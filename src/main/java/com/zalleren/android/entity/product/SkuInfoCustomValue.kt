/*
 * Gson maps a product's custom attribute, and each of its selectable options, onto these classes.
 * @SerializedName links the snake_case JSON keys to camelCase fields. Every constructor parameter
 * has a default, so Kotlin emits a no-arg constructor that Gson can use. A key missing from the
 * JSON therefore keeps its default; for example, an absent "items" stays an empty list. An
 * explicit JSON null still sets the field to null.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 自定义属性
 */
class SkuInfoCustomValue(
    /**
     * allow_blank : 1
     * items : []
     * mode : 6
     * mode_key : i
     * name : 12323
     * parent_id : 0
     * sku_id : 54
     * title : 12323:
     */
    @SerializedName("allow_blank")
    var allowBlank: Int? = null,
    @SerializedName("items")
    var items: List<CustomValueItem>? = listOf(),
    @SerializedName("mode")
    var mode: String? = null,
    @SerializedName("mode_key")
    var modeKey: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("parent_id")
    var parentId: Int? = null,
    @SerializedName("sku_id")
    var skuId: Int? = null,
    @SerializedName("title")
    var title: String? = null
) : Serializable {
    /**
     * One selectable option of the attribute. Gson reads a JSON number into the String fields, so
     * price 1500 arrives as "1500" and needs parsing before any arithmetic.
     */
    data class CustomValueItem(
            /**
             * name :Text
             * price : 1500
             * quantity : 10
             * sku_id : 0
             * value_id : 0
             * title : Text
             */
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("price")
            var price: String? = null,
            @SerializedName("quantity")
            var quantity: String? = null,
            @SerializedName("sku_id")
            var skuId: Int? = null,
            @SerializedName("title")
            var title: String? = null,
            @SerializedName("value_id")
            var valueId: String? = null
    ) : Serializable

}
