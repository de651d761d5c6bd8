/*
 * Sends one purchase to several analytics senders. purchase runs initParams first, because the
 * Google, AppsFlyer and Adjust senders read the per-item lists it builds. It then calls each
 * sender in turn: Google Analytics with Firebase, AppsFlyer, Adjust, and finally ADChannelManager.
 * Google-side calls always use the "USD" constant as currency, while the AppsFlyer event and
 * Adjust also pass params.currency.
 */
package com.zalleren.android.analytics.track

import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeDouble
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.TrackDataManager
import com.zalleren.android.analytics.appsflyer.AdjustHelper
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.analytics.appsflyer.PurchaseEvent
import com.zalleren.android.network.ad.ADChannelManager

object TrackManager {

    const val defaultCurrency = "USD"

    fun purchase(params: PurchaseParams) {
        params.initParams()
        trackGooglePurchase(params)
        trackAppsFlyerPurchase(params)
        trackAdjustPurchase(params)
        trackOthersPurchase(params)
    }

    /**
     * Both the GA event and insertTrackData receive 100 as their first argument (1.0 × 100,
     * converted to Int).
     */
    private fun trackGooglePurchase(params: PurchaseParams) {

        // init google ga data
        Track.getSingleton().GAEventTrack(
            1.0f.times(100).toInt(),
            // action
            "transactions",
            //label
            params.orderId,
            params.revenue,
            //currency
            defaultCurrency,
            null
        )

        LogUtils.d("trackGooglePurchase", "FireBaseEcommerceTrack $params")
        //initialize firebase event
        Track.getSingleton().FireBaseEcommerceTrack(
            params.orderId,
            params.revenue.toSafeDouble(),
            defaultCurrency
        )

        // This second Firebase call carries advGrossProfit instead of revenue, under the same
        // order id.
        Track.getSingleton().sendFirebaseNonPurchaseEvent(
            params.orderId,
            params.advGrossProfit.toSafeDouble(),
            defaultCurrency
        )


        val customDimensions: MutableMap<String, String> = HashMap()
        customDimensions["&cu"] = defaultCurrency

        //initialize google ga custom event

        TrackDataManager.getInstance().insertTrackData(
            100.times(1.0f).toInt(),
            "track_type_enhancement",
            "transactions",
            TrackDataManager.getInstance().generatePurchaseTrackData(params),
            TrackDataManager.getInstance().generatePurchaseLogData(params),
            customDimensions
        )
    }


    private fun trackAppsFlyerPurchase(params: PurchaseParams) {
        AppsFlyerHelper.setCurrencyCode(defaultCurrency)

        // One event object is reused for all five purchase reports, and only revenue (and, at the
        // end, price) changes between them. Every report therefore carries the same order id, ids,
        // quantities and coupon, and the order of the assignments below decides what each report
        // sends.
        val event = PurchaseEvent()
        // 原订单总价
        event.revenue = params.revenue
        event.orderId = params.orderId
        event.contentId = params.contentIdList
        event.pidsList = params.pidsList
        event.currency = params.currency
        event.price = params.priceList
        event.qty = params.qtyList
        event.couponCode = params.couponCode

        AppsFlyerHelper.reportPurchaseEvent(
            "af_purchase",
            event
        )

        event.revenue = params.advGrossProfit
        AppsFlyerHelper.reportPurchaseEvent(
            "af_no_vat_purchase",
            event
        )

        // 纯渠道抽佣的 event
        event.revenue = params.advChannelGrossProfit
        AppsFlyerHelper.reportPurchaseEvent(
            "af_pla_purchase",
            event
        )

        event.revenue = params.orderTotal.total.toString()// 实际的总额
        AppsFlyerHelper.reportPurchaseEvent(
            "af_real_purchase",
            event
        )

        // Price is switched to the VAT-free list only here, so the four earlier reports send
        // priceList.
        event.price = params.vatPriceList// 不含VAT
        event.revenue = params.subTotalWithoutEstVat.toString()
        AppsFlyerHelper.reportPurchaseEvent(
            "af_vat_purchase",
            event
        )

        // This separate event carries only the order id.
        AppsFlyerHelper.trackEvent(
            "af_order_id",
            HashMap<String, String>().apply {
                this["order_id"] = params.orderId
            }
        )
    }

    private fun trackAdjustPurchase(params: PurchaseParams) {
        val regex = Regex("[a-zA-Z]")
        var revenue = params.revenue
        // ASCII letters are stripped before parsing; for example, "USD 12.50" becomes "12.50" and
        // yields 12.5.
        if (revenue.contains(regex)) {
            revenue = regex.replace(revenue, "")
            revenue = revenue.trim()
        }
        // Values below 0.01, and strings that still don't parse, such as "$12" after letter
        // removal, fall back to 0.01. The sent revenue is therefore at least 0.01, while
        // litb_revenue still carries the raw string.
        var doubleRevenue = revenue.toDoubleOrNull()?.let {
            if (it < 0.01) 0.01 else it
        } ?: 0.01
        AdjustHelper.trackEvent(
            "2z80qf",
            LinkedHashMap<String, Any>().apply {

                this["revenue"] = doubleRevenue
                this["order_id"] = params.orderId
                this["content_id"] = params.contentIdList
                this["price"] = params.priceList
                this["quantity"] = params.qtyList
                this["currency"] = params.currency
                this["coupon_code"] = params.couponCode
                this["litb_revenue"] = params.revenue
            }
        )
    }


    private fun trackOthersPurchase(params: PurchaseParams) {
        ADChannelManager.trackPurchase(params)
    }
}
