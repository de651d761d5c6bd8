/*
 * Describes one color option image, which Gson reads from the snake_case keys img_url and img_id,
 * plus position and typeShapeEnum.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * imgUrl and typeShapeEnum are var, so they can be replaced after parsing; imgId and position
 * cannot.
 */
data class ProductColorImageInfo(
    @SerializedName("img_url")
    var imgUrl: String? = null,

    /**
     *  图片id
     */
    @SerializedName("img_id")
    val imgId: String? = null,

    /**
     *  排序
     */
    @SerializedName("position")
    val position: Int = 0,

    /**
     *  图片可选属性形状
     */
    @SerializedName("typeShapeEnum")
    var typeShapeEnum: String? = null,
) : Serializable
