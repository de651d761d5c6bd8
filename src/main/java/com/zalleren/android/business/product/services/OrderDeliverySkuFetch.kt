/*
 * Requests order delivery SKU data synchronously and decodes the JSON reply into
 * BaseResultEntity<OrderDeliverySkuEntity>. Any method other than GET goes through
 * syncPostWithBody.
 */
package com.zalleren.android.business.product.services

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.request.HttpManager
import org.json.JSONObject

fun syncOrderDeliverySku(method: LitbServiceMethod, wrapper: LitbRequestWrapper): BaseResultEntity<OrderDeliverySkuEntity>? {
    val json: JSONObject? = if (method == LitbServiceMethod.GET) {
        HttpManager.getInstance().syncGet(wrapper)
    } else {
        HttpManager.getInstance().syncPostWithBody(wrapper)
    }
    // If syncGet or syncPostWithBody yields null, Gson receives an empty string and the function
    // returns null.
    val responseText = json?.toString().orEmpty()
    val result: BaseResultEntity<OrderDeliverySkuEntity>? = Gson().fromJson(
        responseText,
        TypeToken.getParameterized(
            BaseResultEntity::class.java,
            OrderDeliverySkuTypeToken().type
        ).type
    )
    // The log call runs even when the result is null.
    wrapper.chuckHttpLog(result)
    return result
}
