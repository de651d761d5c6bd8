/*
 * Holds one SKU option value read by Gson from the serialized names, plus selection and
 * custom-attribute state that has no serialized name. Two getters turn relative image paths into
 * full URLs, using imagesUrlPre when it is set and a fixed host otherwise. skuAvailable joins two
 * ids into one key.
 */
package com.zalleren.android.entity.product

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SkuInfoValue(
    @SerializedName("enName")
    var enName: String? = null,
    @SerializedName("image_position")
    var imagePosition: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("name_without_weight")
    var nameWithoutWeight: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("quantity")
    var quantity: String? = null,
    @SerializedName("sku_id")
    var skuId: String? = null,
    @SerializedName("sku_img")
    var skuImg: String? = null,
    @SerializedName("sku_value_img")
    var skuValueImg: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("value_id")
    var valueId: String? = null,

    //是否可被选中
    var enable: Boolean = true,
    var imagesUrlPre: String = "",
    var isCustom: Boolean = false,

    //自定义属性
    var selectedName: String = "",
    var selectedCustomAttr: String = "",
    var selectedCustomSize: String = "",
    var inputContent: String? = "",

    var newSelectResult: SkuCustomSelectInfo.CustomSpannableStringBuilder? = null,
    var pId: Long? = null,
    var skuDetailImage: String? = "",
    var isSquare: Boolean = false
) : Serializable {

    //商品详情页面sku对应的属性图片
    val showSkuColorImage: String get() {
        return if (!TextUtils.isEmpty(skuImg)) {
            // Any value starting with http, including https, is taken as a complete URL and
            // returned unchanged.
            if (skuImg?.startsWith("http") == true) {
                skuImg.toString()
            } else if (!TextUtils.isEmpty(imagesUrlPre)) {
                // With prefix "p" and skuImg "a.jpg" this yields "p/a.jpg"; an empty prefix falls
                // through to the fixed host.
                imagesUrlPre + "/" + skuImg
            } else {
                "https://img.shop.example/images/$skuImg"
            }
        } else ""
    }

    //商品详情页面获得对应sku值的图片
    val showSkuValueImage: String get() {
        return if (!TextUtils.isEmpty(skuValueImg)) {
            if (skuValueImg?.startsWith("http") == true) {
                skuValueImg.toString()
            } else {
                // isSquare picks the size path segment: 500x500 or 1000x1000 for square images,
                // 500x667 or 1000x1333 otherwise.
                if (isSquare) {
                    if (!TextUtils.isEmpty(imagesUrlPre)) {
                        // Here the prefix is joined directly to the size segment, with no slash
                        // added between them.
                        imagesUrlPre + "500x500/" + skuValueImg
                    } else {
                        "https://img.shop.example/images/1000x1000/$skuValueImg"
                    }
                } else {
                    if (!TextUtils.isEmpty(imagesUrlPre)) {
                        imagesUrlPre + "500x667/" + skuValueImg
                    } else {
                        "https://img.shop.example/images/1000x1333/$skuValueImg"
                    }
                }
            }
        } else ""
    }

    /**
     * skuId "12" and valueId "34" give "12_34"; a null id appears as the text null.
     */
    val skuAvailable: String
        get() = "${skuId}_${valueId}"
}
