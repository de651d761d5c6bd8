package com.zalleren.android.network.campaign

/**
 * The device's advertising id (adid) and its limit-ad-tracking flag (lat, 1 when limited), sent
 * with campaign events and logs. Empty and 0 until an advertising id is known.
 */
class CampaignTrackerManager private constructor() {

    val adid: String = ""

    val lat: Int = 0

    companion object {
        private val instance = CampaignTrackerManager()

        @JvmStatic
        fun getInstance(): CampaignTrackerManager = instance
    }
}
