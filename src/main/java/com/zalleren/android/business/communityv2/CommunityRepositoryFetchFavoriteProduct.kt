/*
 * Sends an add or delete favorite request for a post's product and emits loading, then a Boolean
 * success or an error. The request runs on the IO dispatcher and is parsed into a BaseResultEntity
 * of ProductFavoriteEntity, then logged. The returned add or delete status is mapped against
 * pair.first to give the emitted flag.
 */
package com.zalleren.android.business.communityv2

import androidx.lifecycle.LiveDataScope
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.api.LitbVelaRequestWrapper
import com.zalleren.android.entity.product.ProductFavoriteEntity
import com.zalleren.android.request.HttpManager
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 删除/添加帖子商品
 */
internal suspend fun LiveDataScope<Resource<Boolean>>.fetchFavoriteProduct(
    request: LitbVelaRequestWrapper,
    pair: Pair<Boolean, String>
) {
    emit(Resource.loading(null))
    runCatching {
        val method = LitbServiceMethod.GET

        // 请求失败时记录异常并返回 null
        val entity = runCatching {
            withContext(Dispatchers.IO) {
                val json: JSONObject? = if (method == LitbServiceMethod.GET) {
                    HttpManager.getInstance().syncGet(request)
                } else {
                    HttpManager.getInstance().syncPostWithBody(request)
                }
                val result = Gson().fromJson<BaseResultEntity<ProductFavoriteEntity>>(
                    json?.toString() ?: "",
                    TypeToken.getParameterized(
                        BaseResultEntity::class.java,
                        object : TypeToken<ProductFavoriteEntity>() {}.type
                    ).type
                )
                request.chuckHttpLog(result)
                result
            }
        }.getOrElse {
            LogUtils.printException(it)
            // Here a request or parse failure gives null, so the caught exception is not emitted.
            // It becomes an error with a fixed message instead.
            null
        }

        if (entity != null && entity.isSuccess) {
            entity.info?.run {
                // When pair.first is true (delete), deleteStatus true emits false and false emits
                // true. When pair.first is false (add), addStatus true emits true and false emits
                // false.
                if (pair.first) {//删除状态
                    if (deleteStatus) !pair.first
                    else pair.first
                } else {//添加状态
                    if (addStatus) !pair.first
                    else pair.first
                }
            }
        } else {
            null
        }
    }.fold(onSuccess = {
        it?.let { status -> emit(Resource.success(status)) } ?: kotlin.run {
            emit(Resource.error(Throwable("网络请求失败"), null))
        }
    }, onFailure = {
        LogUtils.printException(it)
        emit(Resource.error(it, null))
    })
}
