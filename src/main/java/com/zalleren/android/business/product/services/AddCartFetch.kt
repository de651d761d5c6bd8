/*
 * Fetches the add-to-cart response with GET or, for any other method, a POST with body. It parses
 * the returned JSON with Gson into BaseResultEntity<ProductAddCartEntity>, logs it through the
 * wrapper and returns it.
 */
package com.zalleren.android.business.product.services

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.api.LitbVelaRequestWrapper
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.request.HttpManager
import org.json.JSONObject

fun syncAddToCart(method: LitbServiceMethod, wrapper: LitbVelaRequestWrapper): BaseResultEntity<ProductAddCartEntity>? {
    val json: JSONObject? = if (method == LitbServiceMethod.GET) {
        HttpManager.getInstance().syncGet(wrapper)
    } else {
        HttpManager.getInstance().syncPostWithBody(wrapper)
    }
    // A null response becomes an empty string, which Gson turns into a null result.
    val responseText = json?.toString().orEmpty()
    // The parameterized type carries the payload type, so the generic field is not left untyped.
    val result: BaseResultEntity<ProductAddCartEntity>? = Gson().fromJson(
        responseText,
        TypeToken.getParameterized(
            BaseResultEntity::class.java,
            AddCartEntityTypeToken().type
        ).type
    )
    wrapper.chuckHttpLog(result)
    return result
}
