/*
 * Makes a blocking favorite-status request, parses the body with Gson, and logs the parsed result
 * through the request before returning it.
 */
package com.zalleren.android.business.product.services

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.api.LitbVelaRequestWrapper
import com.zalleren.android.entity.product.ProductFavoriteEntity
import com.zalleren.android.request.HttpManager

internal fun syncHasFavoriteProduct(
    request: LitbVelaRequestWrapper,
    method: LitbServiceMethod
): BaseResultEntity<ProductFavoriteEntity>? {
    // GET is matched by identity, and every other method value goes through syncPostWithBody.
    val response =
        if (method === LitbServiceMethod.GET) HttpManager.getInstance().syncGet(request)
        else HttpManager.getInstance().syncPostWithBody(request)
    // A null response becomes an empty string, which Gson parses to null, so callers must handle a
    // null result.
    val result = Gson().fromJson<BaseResultEntity<ProductFavoriteEntity>>(
        response?.toString() ?: "",
        TypeToken.getParameterized(
            BaseResultEntity::class.java,
            HasFavoriteEntityType().type
        ).type
    )
    request.chuckHttpLog(result)
    return result
}
