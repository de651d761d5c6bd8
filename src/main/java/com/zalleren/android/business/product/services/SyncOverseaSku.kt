/*
 * Makes a blocking oversea SKU request, parses the body into
 * BaseResultEntity<ProductOverseaSkuEntity> with Gson, and logs it via the request before
 * returning it.
 */
package com.zalleren.android.business.product.services

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.request.HttpManager

internal fun syncOverseaSku(
    request: LitbRequestWrapper,
    method: LitbServiceMethod
): BaseResultEntity<ProductOverseaSkuEntity>? {
    // GET is matched by identity, and any other method is sent through syncPostWithBody.
    val response =
        if (method === LitbServiceMethod.GET) HttpManager.getInstance().syncGet(
            request
        ) else HttpManager.getInstance().syncPostWithBody(request)
    val result = Gson().fromJson<BaseResultEntity<ProductOverseaSkuEntity>>(
        response?.toString() ?: "",
        TypeToken.getParameterized(
            BaseResultEntity::class.java,
            OverseaSkuEntityTypeToken().type
        ).type
    )
    request.chuckHttpLog(result)
    return result
}
