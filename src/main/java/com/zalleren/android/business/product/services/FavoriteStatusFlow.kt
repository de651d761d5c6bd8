/*
 * Reports a favorite toggle's outcome into a flow as a Resource<Boolean>, emitting loading first.
 * The request runs synchronously on the IO dispatcher, and its JSON is parsed into
 * BaseResultEntity<ProductFavoriteEntity>. A thrown failure, an unsuccessful result or missing
 * info each ends in an error emission with no data. favoriteStatus.first says whether the item was
 * a favorite before. It selects whether deleteStatus or addStatus decides the emitted state.
 */
package com.zalleren.android.business.product.services

import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.api.LitbVelaRequestWrapper
import com.zalleren.android.entity.product.ProductFavoriteEntity
import com.zalleren.android.request.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<Resource<Boolean>>.emitFavoriteStatus(
    request: LitbVelaRequestWrapper,
    favoriteStatus: Pair<Boolean, String>
) {
    try {
        emit(Resource.loading(null))
        val method = LitbServiceMethod.GET
        // A failed request is logged and treated like an unsuccessful response.
        val response = runCatching {
            withContext(Dispatchers.IO) {
                val responseObject = if (method == LitbServiceMethod.GET) {
                    HttpManager.getInstance().syncGet(request)
                } else {
                    HttpManager.getInstance().syncPostWithBody(request)
                }
                val entity: BaseResultEntity<ProductFavoriteEntity> = Gson().fromJson(
                    responseObject?.toString() ?: "",
                    TypeToken.getParameterized(BaseResultEntity::class.java, FavoriteEntityType().type).type
                )
                request.chuckHttpLog(entity)
                entity
            }
        }.onFailure { LogUtils.printException(it) }.getOrNull()
        if (response == null || !response.isSuccess) {
            emit(Resource.error(Throwable("网络请求失败"), null))
            return
        }
        // A success without info is still reported as an error.
        val favoriteEntity: ProductFavoriteEntity = response.info ?: run {
            emit(Resource.error(Throwable("网络请求失败"), null))
            return
        }
        //是否被收藏,点击后取反
        var isFavorite: Boolean = if (favoriteStatus.first) {
            // For a current favorite, a successful delete yields false, otherwise true stays;
            // deleteStatus = true gives false.
            if (!favoriteEntity.deleteStatus) {
                true
            } else {
                !true
            }
        } else {
            // For a non-favorite, addStatus decides: true yields true, false yields false.
            if (!favoriteEntity.addStatus) {
                false
            } else {
                !false
            }
        }
        emit(Resource.success(isFavorite))
    } catch (e: Exception) {
        // Anything else thrown in the block is logged and emitted as an error carrying the
        // exception.
        LogUtils.printException(e)
        emit(Resource.error(e, null))
    }
}
