/*
 * Records analytics events for the order screens. The list page and the detail page each have a
 * tracker object with a private track helper. That helper builds an event record and a log record
 * from category, action and label, then inserts both under the page's key. Each public method
 * passes fixed strings or strings built from its argument. The one exception is copPopupShow,
 * which sends through ReportUtils instead.
 */
package com.zalleren.android.business.order

import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.TrackDataManager
import com.zalleren.android.analytics.bean.ECtrLogAction

object OrderTrackHelper {

    /**
     * Exposes the tracker objects as properties, so callers can write
     * OrderTrackHelper.orderList.clickToPay().
     */
    val orderList = OrderListTrack

    val orderDetail = OrderDetailTrack

    /** What a Confirm Delivery click reports: the ids of the products whose package was confirmed. */
    class OrderConfirmDelivery {
        /**
         * clickConfirmDelivery joins these ids with commas to form the event label. An empty list
         * gives an empty label.
         */
        var pIDs: List<String> = emptyList()
    }

    /**
     * order/list页面
     */
    object OrderListTrack {
        /**
         * Records are filed under the page key "order.orderlist". The list and detail trackers
         * differ only in this key and in their public methods.
         */
        private fun track(eventCategory: String, eventLabel: String, eventAction: String) {
            try {
                // Both generate calls take action before label, which is the reverse of this
                // helper's parameter order. Keep that in mind when adding callers or changing the
                // signature.
                TrackDataManager.getInstance().insertTrackData(
                    40, "track_type_event", "order.orderlist",
                    TrackDataManager.getInstance()
                        .generateEventTrackData(eventCategory, eventAction, eventLabel),
                    TrackDataManager.getInstance()
                        .generateEventLogData(eventCategory, eventAction, eventLabel)
                )
            } catch (e: Exception) {
                // An exception thrown while building or inserting the record is printed and not
                // rethrown, so the click that triggered it carries on.
                e.printStackTrace()
            }
        }

        // 订单列表页客服回复提示点击
        fun clickCsTips() {
            track("click CS tips", "订单列表页客服回复提示点击", "click CS tips")
        }

        // 订单列表页customer service按钮点击
        fun clickCustomerService() {
            track("click customer service", "订单列表页customer service按钮点击", "click customer service")
        }

        // 订单列表页Confirm Delivery按钮点击
        fun clickListConfirmDelivery() {
            track("click Confirm Delivery", "订单列表页Confirm Delivery按钮点击", "click Confirm Delivery")
        }

        // Confirm Delivery from the order list, with the confirmed products' ids as the label
        fun clickConfirmDelivery(data: OrderConfirmDelivery) {
            // For example, ids ["12", "34"] give the label "12,34", with category and action both
            // "click Confirm Delivery".
            track("click Confirm Delivery", data.pIDs.joinToString(","), "click Confirm Delivery")
        }

        // 订单列表页离线支付信息按钮点击
        fun clickOfflineInfo() {
            track("click offline info", "订单列表页离线支付信息按钮点击", "click offline info")
        }

        // 订单列表页review按钮点击
        fun clickReview() {
            track("click review", "订单列表页review按钮点击", "click review")
        }

        // 订单列表页to pay按钮点击
        fun clickToPay() {
            track("click to pay", "订单列表页to pay按钮点击", "click to pay")
        }

        // 订单列表页track按钮点击
        fun clickTrack() {
            track("click track", "订单列表页track按钮点击", "click track")
        }

        // 订单列表页order detail按钮点击
        fun clickViewDetail() {
            track("click order detail", "订单列表页order detail按钮点击", "click order detail")
        }

        // 订单列表页track按钮点击
        fun clickViewTrackDetail() {
            track("click track", "订单列表页track按钮点击", "click track")
        }
    }

    /**
     * order/details页面
     */
    object OrderDetailTrack {
        /**
         * Same as the list tracker's helper, but records are filed under the page key
         * "order.orderdetail".
         */
        private fun track(eventCategory: String, eventLabel: String, eventAction: String) {
            try {
                TrackDataManager.getInstance().insertTrackData(
                    40, "track_type_event", "order.orderdetail",
                    TrackDataManager.getInstance()
                        .generateEventTrackData(eventCategory, eventAction, eventLabel),
                    TrackDataManager.getInstance()
                        .generateEventLogData(eventCategory, eventAction, eventLabel)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Sends the same category, label and action as the list page's clickCsTips. Only the page
         * key differs.
         */
        fun clickCsTips() {
            track("click CS tips", "订单列表页客服回复提示点击", "click CS tips")
        }

        // 订单详情页cancel order按钮点击
        fun clickCancelOrder() {
            track("click cancel order", "订单详情页view detail按钮点击", "click cancel order")
        }

        // 订单详情页Confirm Delivery按钮点击
        fun clickConfirmPackage() {
            track("click Confirm Delivery", "订单详情页Confirm Delivery按钮点击", "click Confirm Delivery")
        }

        // 订单详情页customer service按钮点击
        fun clickCustomerService() {
            track("click customer service", "订单详情页customer service按钮点击", "click customer service")
        }

        // 订单详情页右上CS图标点击
        fun clickHelperService() {
            track("click cs icon", "订单详情页右上CS图标点击", "click cs icon")
        }

        // 订单详情页离线支付信息按钮点击
        fun clickOfflineInfo() {
            track("click offline info", "订单详情页离线支付信息按钮点击", "click offline info")
        }

        // 订单详情页review按钮点击
        fun clickReview() {
            track("click review", "订单详情页review按钮点击", "click review")
        }

        // 订单详情页to pay按钮点击
        fun clickToPay() {
            track("click to pay", "订单详情页to pay按钮点击", "click to pay")
        }

        // 订单详情页track按钮点击
        fun clickTrack() {
            track("click track", "订单详情页track按钮点击", "click track")
        }

        // 订单详情页view detail按钮点击
        fun clickViewDetail() {
            track("click view detail", "订单详情页view detail按钮点击", "click view detail")
        }

        /**
         * The category is the type passed in, and the label is built from it. For example, type
         * "refund" gives category "refund", label "refund_click_android" and action "click".
         */
        fun cspClickTrack(type: String) {
            track(type, "${type}_click_android", "click")
        }

        /**
         * Skips the track helper. It builds an event from mp and eventType and sends it as a SHOW
         * action with no try/catch, so any exception reaches the caller.
         */
        fun copPopupShow(eventType: String, mp: String) {
            val cop = ReportUtils.createCopEvent(mp, eventType)
            ReportUtils.sendReportEvent(cop, ECtrLogAction.SHOW)
        }

        /**
         * A fixed-name form of cspClickTrack, equivalent to calling it with "CSPAbutton".
         */
        fun cspClickFeatureATrack() {
            track("CSPAbutton", "CSPAbutton_click_android", "click")
        }

        /**
         * Mirrors cspClickTrack with the action "show". For example, type "refund" gives the label
         * "refund_show_android".
         */
        fun cspShowTrack(type: String) {
            track(type, "${type}_show_android", "show")
        }

        /**
         * Equivalent to cspClickTrack("CSPAsubmit").
         */
        fun cspSubmitClickFeatureATrack() {
            track("CSPAsubmit", "CSPAsubmit_click_android", "click")
        }
    }
}
