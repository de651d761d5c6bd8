/*
 * Builds the device, locale, user and attribution values that TrackerInterceptor appends as query
 * parameters to GET requests. The values come from FileUtil's stored values and from app and
 * device helpers. They are read again on every access of commonParams, so a changed stored value
 * appears on the next request without any reset.
 */
package com.zalleren.android.analytics.v2

import com.zalleren.android.analytics.appsflyer.AdjustHelper
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.network.campaign.CampaignTrackerManager
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.DeviceUtil
import com.zalleren.android.util.FileUtil

object AppLogHelper {

    val commonParams: Map<String, String>
        get() {
            val uuid = FileUtil.loadString("appsflyer_uid")
            val language = FileUtil.loadString("pref_language")
            val country = FileUtil.loadString("pref_country")
            var customerId = FileUtil.loadInt("pref_user_id")

            val isFirstVisit = FileUtil.loadInt(AppUtil.getAppContext(), Constants.JUPITER_FIRST_VISIT_STATUS, 1)

            // A LinkedHashMap keeps insertion order, so the query parameters are appended to the
            // URL in the order written below.
            val params = LinkedHashMap<String, String>()
            params["client"] = "android"
            params["is_first_visit"] = isFirstVisit.toString()
            params["language"] = language
            params["country"] = country
            params["uuid"] = uuid
            params["adid"] = AdjustHelper.getAdjustID()
            params["device_uid"] = AppUtil.getUniqueId(BoxApplication.getInstance())
            params["cv"] = AppUtil.getAppVersion()
            params["litb_from"] = AppInfoManager.getInstance().litb_from
            // customer_id is left out unless the stored id is above zero, so a value of 0 or below
            // adds no key.
            if (customerId > 0) params["customer_id"] = customerId.toString()
            params["device_version"] = DeviceUtil.getosVersion()
            params["device_name"] = DeviceUtil.getDeviceName()
            params["idfa"] = CampaignTrackerManager.getInstance().adid
            return params
        }

}
