/*
 * Forwards home-screen data requests to a replaceable HomeRequest and reports whether the user has
 * checked in. Each fetch method calls whichever HomeRequest `request` holds at that moment.
 * cancelBeforeRequest cancels everything pending on that instance and swaps in a fresh one. The
 * check-in query goes through a separate AppCheckInRequest that is never replaced.
 */
package com.zalleren.android.business.home

import com.zalleren.android.api.LitbError
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.request.checkIn.AppCheckInRequest
import com.zalleren.android.ui.activity.BaseActivity
import com.chad.library.adapter.base.entity.MultiItemEntity

class HomePresenter(private val lifecycle: BaseActivity?) {

    var request: HomeRequest = HomeRequest(lifecycle)
    var appCheckInRequest = AppCheckInRequest(lifecycle)       //app签到

    @Synchronized
    fun cancelBeforeRequest() {
        request.cancelAllRequest()
        // Later fetch calls go to this new instance, not to the cancelled one.
        request = HomeRequest(lifecycle)
    }

    fun fetchHomeTabs(
        success: (MutableList<HomeTabEntity>) -> Unit,
        failure: (LitbError) -> Unit
    ) = request.fetchHomeTabs(success, failure)

 fun fetchCommunityData(
        onSuccess: (communityData: HomeFloorEntity) -> Unit,
        onFailure: (msg: String?) -> Unit,
        tabPosition: Int
) = request.fetchCommunityData(onSuccess, onFailure, tabPosition)

    fun fetchHomeFrontModules(
        tabPosition: Int,
        tabId: String,
        currentCountryCode: String,
        success: (List<HomeFloorEntity>) -> Unit,
        failure: (LitbError) -> Unit
    ) = request.fetchHomeFrontModules(tabPosition, tabId, currentCountryCode, success, failure)

    fun fetchHomeRecommendProducts(
        categoryIds: String,
        pageNo: Int,
        currentCountryCode: String,
        success: (Pair<Int, MutableList<HomeProductEntity>>) -> Unit,
        failure: (LitbError) -> Unit,
        loadAggProducts: (Pair<Int, List<MultiItemEntity>>) -> Unit
    ) = request.fetchHomeRecommendProducts(
        categoryIds,
        pageNo,
        currentCountryCode,
        success,
        failure,
        loadAggProducts
    )

    /**
     * The callback runs once. It gets true only when ifCheck returns a CheckinBean whose ifCheckIn
     * is true. A null result, another info type, a null flag or a thrown exception all give false.
     */
    suspend fun ifCheckin(callback: (Boolean) -> Unit) {
        runCatching {
            appCheckInRequest.ifCheck()
        }.onSuccess {
            val ifCheck = (it?.info as? AppCheckInRequest.CheckinBean)?.ifCheckIn ?: false
            callback(ifCheck)
        }.onFailure {
            callback(false)
        }
    }

}
