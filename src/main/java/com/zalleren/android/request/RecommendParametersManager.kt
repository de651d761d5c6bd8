/*
 * Builds the ordered list of name-value pairs sent with recommendation requests, from recent
 * browsing records, app info and device state. The first three entries appear only when non-empty,
 * and the last three are always added.
 */
package com.zalleren.android.request

import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.common.util.NetworkUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.LatestRecord

object RecommendParametersManager {
    fun getRecommendParameters(): List<Pair<String, Any>> {
        val visitList = LatestRecord.getInstance().toString()
        val favList = LatestRecord.getInstance().favToString()
        val list = mutableListOf<Pair<String, Any>>()

        if (visitList.isNotEmpty()) {
            list.add("visitList" to visitList)
        }
        // favList may be null, so it is tested with isNullOrEmpty, while visitList is only tested
        // for emptiness.
        if (!favList.isNullOrEmpty()) {
            list.add("favList" to favList)
        }

        val litb_from = AppInfoManager.getInstance().litb_from
        if (litb_from.isNotEmpty()) {
            list.add("litb_from" to litb_from)
        }

        list.add("network_type" to NetworkUtil.getNetworkType(BoxApplication.getInstance()).intro)
        list.add("device_uid" to AppUtil.getUniqueId(BoxApplication.getInstance()))
        // userType falls back to 1 when no first-visit status has been stored.
        list.add("userType" to FileUtil.loadInt(AppUtil.getAppContext(), Constants.JUPITER_FIRST_VISIT_STATUS, 1))

        return list
    }
}
