package com.zalleren.android.business.home.request

import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.model.AdvertisementCouponRewardsEntity
import com.zalleren.android.model.AdvertisementPopupEntity
import com.zalleren.android.util.FileUtil
import com.zalleren.util.GsonUtils

/**
 * The home popup's calls: the popup of a position, recording that it was shown and claiming the
 * coupons and rewards of its campaign. The popup waiting to be claimed after sign-in is the one
 * saved under "popup_reward_key".
 */
class PopupBannerService {

    fun getAdPopup(
        applyPosition: Int,
        success: (AdvertisementPopupEntity) -> Unit,
        failure: (String?) -> Unit
    ) {
        LitbService.with().path(LitbApi.ADVERTISEMENT_POPUP)
            .parameters(listOf("applyPosition" to applyPosition))
            .get<AdvertisementPopupEntity>(success) { failure(it?.message) }
    }

    fun recordPopup(id: Int) {
        LitbService.with().path(LitbApi.ADVERTISEMENT_POPUP_RECORD)
            .parameters(listOf("id" to id))
            .post<Any>()
    }

    fun getCouponAndRewards(
        campaignKey: String,
        success: (AdvertisementCouponRewardsEntity) -> Unit,
        failure: (String?) -> Unit
    ) {
        LitbService.with().path(LitbApi.ADVERTISEMENT_POPUP_REWARDS)
            .parameters(listOf("campaignKey" to campaignKey))
            .post<AdvertisementCouponRewardsEntity>({ if (it != null) success(it) else failure(null) }) {
                failure(it?.message)
            }
    }

    fun getAdvertisementPopupInfo(): AdvertisementPopupEntity? {
        val saved = FileUtil.loadString("popup_reward_key")
        if (saved.isNullOrEmpty()) return null
        return GsonUtils.getGsonInstance().fromJson(saved, AdvertisementPopupEntity::class.java)
    }

    fun clear() {
        FileUtil.saveString("popup_reward_key", "")
    }
}
