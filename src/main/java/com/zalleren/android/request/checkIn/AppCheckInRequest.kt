package com.zalleren.android.request.checkIn

import androidx.lifecycle.LifecycleOwner
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbService
import com.zalleren.android.util.AppUtil

/**
 * Whether the user has checked in today (app check-in), asked for the given screen.
 */
class AppCheckInRequest(private val lifecycleOwner: LifecycleOwner?) {

    suspend fun ifCheck(): BaseResultEntity<CheckinBean>? {
        return LitbService.with(lifecycleOwner)
            .path("/activities/ifCheckIn")
            .parameters(listOf("sessionkey" to AppUtil.handleSessionKey(null, 0, "")))
            .request<CheckinBean>()
    }

    data class CheckinBean(var ifCheckIn: Boolean = false)
}
