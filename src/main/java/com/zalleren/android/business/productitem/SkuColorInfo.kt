/*
 * Models one colour option of a product SKU, filled by Gson from the named fields plus client-side
 * state such as selection, and used as a multi-type list item. Both getters turn a stored image
 * name into a URL and read imagesUrlPre, so it must be set beforehand to apply.
 */
package com.zalleren.android.business.productitem

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.utils.getDp
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SkuColorInfo(
    @SerializedName("sku_img") val skuImg: String? = null,
    @SerializedName("sku_value_img") val skuValueImage: String? = null,
    @SerializedName("sku_id") val skuId: String? = null,
    @SerializedName("value_id") val valueId: String? = null,
    // 属性图片位置
    @SerializedName("image_position") val imagePosition: Int = 0,
    val skuDetailImage: String = "",
    var selected: Boolean = false,
    var productImageUrl: String? = null,
    var productImageIndex: Int? = null,
    var typeShapeEnum: String? = null,
    var imagesUrlPre: String = "",
    var showImage:String = "",
    override val itemType: Int = 1,
) : MultiItemEntity, Serializable {

   val showSkuColorImage: String get() {
        // A null or empty skuImg yields an empty string. For example, skuImg a.jpg with prefix P
        // gives P/a.jpg, and without a prefix a fixed host path is used.
        if(!TextUtils.isEmpty(skuImg)){
            if(skuImg?.startsWith("http") ?: false){
                return skuImg.toString()
            }else if(!TextUtils.isEmpty(imagesUrlPre)){
                return imagesUrlPre+"/"+skuImg
            }else{
                return StringBuilder("https://img.store.example/images/").append(skuImg).toString()
            }
        }
        return ""
   }

   val showSkuValueImage: String get() {
        if(!TextUtils.isEmpty(skuValueImage)){
            if(skuValueImage?.startsWith("http") ?: false){
                return skuValueImage.toString()
            }else if(!TextUtils.isEmpty(imagesUrlPre)){
                // No slash is added after the prefix here, so prefix P, getDp(24) value N and
                // v.png give PNxN/v.png.
                return imagesUrlPre+getDp(24)+"x"+getDp(24)+"/"+skuValueImage
            }else{
                return StringBuilder("https://img.store.example/images/").append(getDp(24)).append("x").append(getDp(24)).append("/").append(skuValueImage).toString()
            }
        }
       return ""
   }
}
