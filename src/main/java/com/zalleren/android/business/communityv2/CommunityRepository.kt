/*
 * Builds recommendation requests for the community feed and exposes their results as LiveData of
 * Resource. The request builders merge values re-read from FileUtil storage (uuid, sid, birthday,
 * gender, session key or device id, engine id) into parameter lists for the recommend-orders and
 * recommend-reviews paths. The explore and recommend fetchers run liveData coroutines that emit
 * loading first and then one success or error. The favorite toggle and combined feed hand their
 * request to separate block builders. No state is kept between calls apart from the fixed field
 * list.
 */
package com.zalleren.android.business.communityv2

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommunityRepository {

    /**
     * Sent comma-joined as the "fields" parameter of both recommend requests.
     */
    private val fields = arrayOf(
        "item_id", "masterCategoryId", "cate_show_imgs", "item_img_shape", "item_status", "currency",
        "sale_price", "original_price", "discount", "is_discount", "favorite_times", "is_freeshipping",
        "has_freegifts", "is_cash_on_delivery", "specialPromotionIcons", "display_text", "item_name",
        "is_show_name", "super_sale", "specialPromotionIconsUrl", "review_rating", "salesCountFake"
    )

    /**
     * Builds the explore feed request from fixed flags plus stored user values; birth and gender
     * are added only when their stored strings are non-empty.
     */
    private fun exploreRequest(page: Int, pageSize: Int): LitbRequestWrapper {
        val innnerUserId = FileUtil.loadString("appsflyer_uid")
        val sb: StringBuilder = StringBuilder(fields.size)
        sb.append(fields[0])
        fields.forEach {
            sb.append(",")
            sb.append(it)
        }

        val birthday = FileUtil.loadString("pref_birthday")
        val gender: String = FileUtil.loadString("pref_gender")

        // setSid() and sessionKeyLoad() each add one pair here, and sessionKeyLoad gives either
        // sessionkey or device, never both.
        val recommendParams = arrayListOf(
            "page_no" to page,
            "page_size" to pageSize,
            setSid(),
            "useShippingDecouple" to false,
            "catid_1" to "0",
            "isModule" to false,
            "is_groupbuy" to true,
            "uuid" to innnerUserId,
            "fields" to sb.toString(),
            "engineId" to getCurrentEngineId(),
            sessionKeyLoad()
        )
        recommendParams.add(Pair("isRecommendRelated", true))
        if (birthday.isNotEmpty()) {
            recommendParams.add(Pair("birth", birthday))
        }
        if (gender.isNotEmpty()) {
            recommendParams.add(Pair("gender", gender))
        }
        return LitbService.with().parameters(recommendParams).path("/bi/recommend/recommendOrders")
    }

    // A stored recommend type wins; otherwise the engine id is picked from the stored array by the stored index.
    private fun getCurrentEngineId(): Int {
        val prEngineId = FileUtil.loadInt("pref_recommend_pr_type")
        // A stored value of 0 counts as set; only negative values fall through to the array
        // lookup.
        return if (prEngineId > -1) {
            prEngineId
        } else {
            val index = FileUtil.loadInt("pref_engineid_index")
            if (index < 0) {
                -1
            } else {
                val engineIdListJson = FileUtil.loadString("pref_engineid_array")
                var defaultEngineId = -1
                try {
                    val list: List<Int> = Gson().fromJson(
                        engineIdListJson,
                        object : TypeToken<List<Int>>() {}.type
                    )
                    // Example: with the stored array "[7,9]", index 1 gives 9, while index 2 is
                    // out of range and leaves -1.
                    if (index < list.size) {
                        defaultEngineId = list[index].toInt()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                defaultEngineId
            }
        }

    }

    /**
     * Takes the same parameters as exploreRequest but targets the reviews path. tweetId is
     * appended whenever it is non-null, so an empty id is still sent.
     */
    private fun recommendRequest(page: Int, pageSize: Int, tweedId: String?): LitbRequestWrapper {
        val innnerUserId = FileUtil.loadString("appsflyer_uid")
        val sb: StringBuilder = StringBuilder(fields.size)
        sb.append(fields[0])
        fields.forEach {
            sb.append(",")
            sb.append(it)
        }

        val birthday = FileUtil.loadString("pref_birthday")
        val gender: String = FileUtil.loadString("pref_gender")

        val recommendParams = arrayListOf(
            "page_no" to page,
            "page_size" to pageSize,
            setSid(),
            "useShippingDecouple" to false,
            "catid_1" to "0",
            "isModule" to false,
            "is_groupbuy" to true,
            "uuid" to innnerUserId,
            "fields" to sb.toString(),
            "engineId" to getCurrentEngineId(),
            sessionKeyLoad()
        )
        recommendParams.add(Pair("isRecommendRelated", true))
        if (birthday.isNotEmpty()) {
            recommendParams.add(Pair("birth", birthday))
        }
        if (gender.isNotEmpty()) {
            recommendParams.add(Pair("gender", gender))
        }

        if (null != tweedId) {
            recommendParams.add(Pair("tweetId", tweedId))
        }

        return LitbService.with().parameters(recommendParams)
            .path("/bi/recommend/recommendReviews")
    }

    private fun sessionKeyLoad(): Pair<String, Any?> {
        // A non-empty session key is preferred; otherwise the stored device uid is sent under the
        // "device" key.
        var sessionKey = AppUtil.handleSessionKey(null, 0, "")
        return if (!TextUtils.isEmpty(sessionKey)) {
            "sessionkey" to sessionKey
        } else {
            val device = FileUtil.loadString("appsflyer_uid")
            "device" to device
        }
    }

    private fun setSid(): Pair<String, String> {
        // The sid is sent as stored, with no check for emptiness.
        val sid = FileUtil.loadString("pref_sid")
        return "sid" to sid
    }

    /**
     * Always asks for 20 items. No dispatcher is passed, so the block runs on the liveData
     * builder's default main dispatcher.
     */
    fun combineData(page: Int = 1): LiveData<Resource<List<MultiItemEntity>>> {
        val request = recommendRequest(page, 20, null)

        return liveData(
            block = combineDataBlock(
                request,
            )
        )
    }


    fun fetchFavoriteProduct(pair: Pair<Boolean, String>): LiveData<Resource<Boolean>> {
        // pair.first is the current favorite state and pair.second the item id. True sends remove
        // and false sends add, so each call flips the state.
        val isFavorite = pair.first
        var path: String
        if (isFavorite) {
            path = "vela.user.favorite.remove"
        } else {
            path = "vela.user.favorite.add"
        }

        val sendRequest = LitbVelaService.with().path(path).parameters(
            listOf(
                "item_id" to pair.second,
                setSid()
            )
        )

        return liveData(Dispatchers.IO, block = favoriteProductBlock(pair, sendRequest))
    }

    fun getCommunityExploreData(page: Int): LiveData<Resource<CommunityExploreData>> =
        liveData(Dispatchers.IO) {
            // Loading is emitted before any network work. After it, exactly one success or error
            // follows, from the onSuccess or onFailure branch.
            val resource = Resource.loading(null)
            emit(resource)

            kotlin.runCatching {
                val request = exploreRequest(page, 20)

                // The inner runCatching logs transport failures and turns them into null. They
                // then surface as the generic error below, not as the original exception.
                val result: BaseResultEntity<CommunityExploreData>? = kotlin.runCatching {
                    withContext(Dispatchers.IO) {
                        requestExplore(LitbServiceMethod.GET, request, request)
                    }
                }.onFailure { LogUtils.printException(it) }.getOrNull()

                // An unsuccessful response and a successful one with null info both end as the
                // generic error.
                if (result?.isSuccess == true) {
                    result.info
                } else {
                    null
                }
            }.onSuccess {
                if (null == it) {
                    emit(Resource.error(Throwable("网络请求失败"), null))
                } else {
                    emit(Resource.success(it))
                }
            }.onFailure {
                // Reached when building the request throws, since network failures were already
                // caught by the inner runCatching.
                emit(Resource.error(it, null))
            }
        }

    fun getCommunityRecommendData(
        page: Int,
        tweetId: String? = null,
    ): LiveData<Resource<CommunityRecommendData>> =
        liveData(Dispatchers.IO) {
            val resource = Resource.loading(null)
            emit(resource)

            kotlin.runCatching {
                // Uses a page size of 20 and forwards tweetId unchanged into the request
                // parameters.
                val request = recommendRequest(page, 20, tweetId)

                val result: BaseResultEntity<CommunityRecommendData>? = kotlin.runCatching {
                    withContext(Dispatchers.IO) {
                        requestRecommend(LitbServiceMethod.GET, request, request)
                    }
                }.onFailure { LogUtils.printException(it) }.getOrNull()
                
                if (result?.isSuccess == true) {
                    // A null info or a null review list makes the cast below throw. The outer
                    // onFailure then emits that exception as the error.
                    val info = result.info
                    // Video reviews without a url are dropped
                    CommunityRecommendData(info?.communityRecommendReviewList?.filter {
                        // Example: a type 3 review with an empty url is removed, a type 3 review
                        // with a url is kept, and every other type is kept whatever its video.
                        !(it.type == 3 && it.video?.url.isNullOrEmpty())
                    } as MutableList<CommunityRecommendData.ReviewDto>)
                } else {
                    null
                }
            }.onSuccess {
                if (null == it) {
                    emit(Resource.error(Throwable("网络请求失败"), null))
                } else {
                    emit(Resource.success(it))
                }
            }.onFailure {
                emit(Resource.error(it, null))
            }
        }

}
