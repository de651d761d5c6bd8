/*
 * Holds one recommendation component as Gson reads it from JSON: its id, type, position, two
 * titles and product list. activityInfo has no SerializedName, so Gson matches it by its field
 * name. Every parameter has a default, so missing keys keep these values.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class Agg(
    @SerializedName("objId")
    var objId: String? = null,

    /**
     *  推荐组件的类别。
     */
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("dtype")
    var dtype: String? = null,

    /**
     *  推荐组件出现的位置
     */
    @SerializedName("pos")
    var pos: Int = 0,

    /**
     *  推荐组件 标题 1
     */
    @SerializedName("aggTitle1")
    var aggTitle1: String? = null,

    /**
     *  推荐组件 标题 2
     */
    @SerializedName("aggTitle2")
    var aggTitle2: String? = null,

    /**
     *  产品数据集合
     */
    @SerializedName("items")
    var items: ArrayList<ProductItemEntity>? = null,

    var activityInfo: ActivityInfo? = null,

) : Serializable {
    /**
     * This class must stay Serializable, because Java serialization of Agg writes this
     * non-transient field and would throw NotSerializableException otherwise.
     */
    data class ActivityInfo(
        val activityType: Int = 0,
        val activityId: String? = "",
        val startTime: Long = 0,
        val endTime: Long = 0,
        val countdownToEnd: Long = 0,
        val flashSaleCateId: String? = "",
    ) : Serializable
}
