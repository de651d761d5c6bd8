package com.zalleren.android.business.home

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbService
import com.zalleren.android.business.pay.PayResultProductModel
import com.zalleren.android.business.communityv2.CommunityExploreData
import com.zalleren.android.entity.home.HomePersonalRecommendEntity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.home.HomeTabEntity

/**
 * The home page's calls: its tabs, a tab's floors, the recommended products under the floors and
 * the community floor. After cancelAllRequest the answers of its requests reach no callback.
 */
class HomeRequest(private val lifecycle: LifecycleOwner? = null) {

    /** The engine that answered the last recommended products page, sent back with the next one. */
    var currentEngineId: String = ""

    private var cancelled = false

    private fun with() = LitbService.with(lifecycle)

    fun cancelAllRequest() {
        cancelled = true
    }

    fun fetchHomeTabs(
        success: (MutableList<HomeTabEntity>) -> Unit,
        failure: (LitbError) -> Unit
    ) {
        with().path(LitbApi.HOME_PAGES_TAB)
            .get<MutableList<HomeTabEntity>>({ if (!cancelled) success(it) }) { if (!cancelled) it?.let(failure) }
    }

    fun fetchHomeFrontModules(
        tabPosition: Int,
        tabId: String,
        currentCountryCode: String,
        success: (List<HomeFloorEntity>) -> Unit,
        failure: (LitbError) -> Unit
    ) {
        with().path(LitbApi.HOME_PAGES_FLOORS)
            .parameters(listOf("tabId" to tabId, "tabPosition" to tabPosition, "countryCode" to currentCountryCode))
            .get<HomeTabEntity>({ if (!cancelled) success(it.floors ?: ArrayList()) }) { if (!cancelled) it?.let(failure) }
    }

    /**
     * The products under a tab's floors. success gets the total count and the page's products;
     * recommendation blocks sent with the page go to loadAggProducts with the page number, once the
     * page's products are in (a block's position counts from the first product).
     */
    fun fetchHomeRecommendProducts(
        categoryIds: String,
        pageNo: Int,
        currentCountryCode: String,
        success: (Pair<Int, MutableList<HomeProductEntity>>) -> Unit,
        failure: (LitbError) -> Unit,
        loadAggProducts: (Pair<Int, List<MultiItemEntity>>) -> Unit
    ) {
        with().path(LitbApi.HOME_JUST_FOR_YOU)
            .parameters(
                listOf(
                    "pageNo" to pageNo,
                    "pageSize" to 20,
                    "catId" to categoryIds,
                    "countryCode" to currentCountryCode,
                    "engineID" to currentEngineId
                )
            )
            .get<HomePersonalRecommendEntity>({ body ->
                if (cancelled) return@get
                body.engineIds?.firstOrNull()?.let { currentEngineId = it.toString() }
                success(Pair(body.total ?: 0, (body.items ?: ArrayList()).toMutableList()))
                body.aggs?.takeIf { it.isNotEmpty() }?.let { loadAggProducts(Pair(pageNo, it)) }
            }) { if (!cancelled) it?.let(failure) }
    }

    /**
     * The recommended products of a recommendation block's list page (aggregation list, top list).
     * success gets the page number and the page's products.
     */
    fun fetchHomePersonalRecommendProducts(
        pageNo: Int,
        success: (Pair<Int, MutableList<HomeProductEntity>?>) -> Unit,
        failure: (LitbError?) -> Unit,
        loadAggProducts: (Pair<Int, List<MultiItemEntity>>) -> Unit,
        aggType: String?,
        objId: String?,
        pId: String?,
        isRecommendRelated: Boolean
    ) {
        with().path(LitbApi.HOME_JUST_FOR_YOU)
            .parameters(
                listOf(
                    "pageNo" to pageNo,
                    "pageSize" to 20,
                    "aggType" to aggType,
                    "objId" to objId,
                    "pId" to pId,
                    "engineID" to currentEngineId,
                    "isRecommendRelated" to isRecommendRelated
                )
            )
            .get<HomePersonalRecommendEntity>({ body ->
                if (cancelled) return@get
                body.engineIds?.firstOrNull()?.let { currentEngineId = it.toString() }
                body.aggs?.takeIf { it.isNotEmpty() }?.let { loadAggProducts(Pair(pageNo, it)) }
                success(Pair(pageNo, (body.items ?: ArrayList()).toMutableList()))
            }) { if (!cancelled) failure(it) }
    }

    /** The community floor of a tab: a COMMUNITY_SECOND_TAB floor holding the explore feed. */
    fun fetchCommunityData(
        onSuccess: (communityData: HomeFloorEntity) -> Unit,
        onFailure: (msg: String?) -> Unit,
        tabPosition: Int
    ) {
        with().path(LitbApi.COMMUNITY_EXPLORE)
            .parameters(listOf("pageNo" to 1, "pageSize" to 20, "tabPosition" to tabPosition))
            .get<CommunityExploreData>({
                if (!cancelled) onSuccess(HomeFloorEntity(type = HomeLayoutType.COMMUNITY_SECOND_TAB.layoutType, otherData = it))
            }) { if (!cancelled) onFailure(it?.message) }
    }

    inline fun <reified T> jsonArrayToList(array: JsonArray?): List<T> {
        if (array == null) return ArrayList()
        // The pay result page reads the recommended items (products, as HomePersonalRecommendEntity
        // reads them) as its product rows: each item becomes a row's product.
        if (T::class == PayResultProductModel::class) {
            return Gson().fromJson<List<HomeProductEntity>>(array, object : TypeToken<List<HomeProductEntity>>() {}.type).map { PayResultProductModel(it) as T }
        }
        return Gson().fromJson(array, object : TypeToken<List<T>>() {}.type)
    }
}
