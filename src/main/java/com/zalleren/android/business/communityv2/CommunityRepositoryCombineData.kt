/*
 * Fetches recommended community posts and emits them as a LiveData resource: loading first, then
 * one success or one error. The request runs on the IO dispatcher and its JSON is parsed into a
 * BaseResultEntity of CommunityRecommendData. The response is logged, then type 3 posts without a
 * video url are filtered out.
 */
package com.zalleren.android.business.communityv2

import androidx.lifecycle.LiveDataScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.request.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 从网络读取推荐帖子数据
 */
internal suspend fun LiveDataScope<Resource<List<MultiItemEntity>>>.combineData(
    recommendRequest: LitbRequestWrapper
) {
    // Loading goes out before the blocking request, so observers can show progress.
    emit(Resource.loading(null))

    runCatching {
        val combineItems = ArrayList<MultiItemEntity>()
        val method = LitbServiceMethod.GET

        // 请求失败时记录异常并重新抛出
        val entity = runCatching {
            withContext(Dispatchers.IO) {
                val json: JSONObject? = if (method == LitbServiceMethod.GET) {
                    HttpManager.getInstance().syncGet(recommendRequest)
                } else {
                    HttpManager.getInstance().syncPostWithBody(recommendRequest)
                }
                // A null response becomes an empty string, which Gson parses to null, so the list
                // below stays empty.
                val result = Gson().fromJson<BaseResultEntity<CommunityRecommendData>>(
                    json?.toString() ?: "",
                    TypeToken.getParameterized(
                        BaseResultEntity::class.java,
                        object : TypeToken<CommunityRecommendData>() {}.type
                    ).type
                )
                recommendRequest.chuckHttpLog(result)
                result
            }
        }.getOrElse {
            LogUtils.printException(it)
            // Rethrowing passes any request or parse failure to the outer runCatching, which emits
            // an error instead of an empty list.
            throw it
        }

        // A null or unsuccessful entity is not treated as an error: success is emitted with zero
        // items.
        if (entity != null && entity.isSuccess) {
            val recommendList = entity.info?.communityRecommendReviewList

            //过滤视频被下架的数据
            val filterResult = recommendList?.filter {
                // An item is dropped only if its type is 3 and its video url is null or empty.
                !(it.type == 3 && it.video?.url.isNullOrEmpty())
            }
            combineItems.addAll(filterResult ?: arrayListOf())
        }
        combineItems
    }.fold(onSuccess = {
        emit(Resource.success(data = it))
    }, onFailure = {
        emit(Resource.error(data = null, throwable = it))
    })
}
