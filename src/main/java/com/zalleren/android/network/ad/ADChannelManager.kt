package com.zalleren.android.network.ad

import com.zalleren.android.analytics.track.PurchaseParams
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.FileUtil

/**
 * The ad channel the user came from: saveAdChannel asks the channel of the ad link the app was
 * opened with and keeps it for a month; trackPurchase credits an order to that channel.
 */
object ADChannelManager {

    private const val KEY_CHANNEL_ID = "ad_month_channel_id"

    private const val KEY_CHANNEL_TIME = "ad_month_channel_time"

    private const val MONTH_MS = 30L * 24 * 60 * 60 * 1000

    @JvmStatic
    fun saveAdChannel(url: String?) {
        if (url.isNullOrEmpty()) return
        AdChannelInfoService(object : RequestResultListener {
            override fun onSuccess(type: RequestType?, result: Any?) {
                val channelId = (result as? AdChannelInfoService.OrdersUpdateResponse)?.channel_id ?: 0
                if (channelId > 0) {
                    FileUtil.saveString(KEY_CHANNEL_ID, channelId.toString())
                    FileUtil.saveLong(KEY_CHANNEL_TIME, System.currentTimeMillis())
                }
            }
        }).get(url)
    }

    /** Credits the order to the channel saved within the last month, if any. */
    @JvmStatic
    fun trackPurchase(params: PurchaseParams) {
        val channelId = FileUtil.loadString(KEY_CHANNEL_ID)
        if (channelId.isNullOrEmpty() || params.orderId.isEmpty()) return
        if (System.currentTimeMillis() - FileUtil.loadLong(KEY_CHANNEL_TIME) > MONTH_MS) return
        OrdersUpdateService(null).get(params.orderId, channelId)
    }
}
