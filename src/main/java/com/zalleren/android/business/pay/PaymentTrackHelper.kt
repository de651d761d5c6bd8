/*
 * Records checkout and payment analytics from one shared object. Most event methods end in
 * TrackDataManager.insertTrackData, either through the private track helper or through trackCod,
 * with the category, action and label chosen per call. The step methods add enhanced-ecommerce
 * checkout steps through collectEcommerceCheckOut. Some calls reach backend endpoints through
 * LitbService and attach the pairs from sessionKeyLoad and setSid, and others pass purchase
 * figures to attribution helpers or to new-style tracker events. selectPayMethodSet is shared
 * state: it stops a chosen pay method from being recorded on the server twice until onDispose
 * clears it.
 */
package com.zalleren.android.business.pay

import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.analytics.GAICheckoutStep
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.TrackDataManager
import com.zalleren.android.analytics.appsflyer.AdjustHelper
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.analytics.track.PurchaseParams
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.api.LitbService
import com.zalleren.android.business.checkout.CheckoutActivity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.PayNameEnum
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PaymentTrackHelper {

    /**
     * Fixed categories: payment-page events, checkout-page events, and the PayPal flow events each
     * go under one of these three.
     */
    private const val PAYMENT_EVENT_CATEGORY = "payment"
    private const val CHECKOUT_EVENT_CATEGORY = "place_order"
    private const val PAYPAL_EVENT_CATEGORY = "paypal_sdk_test"

    internal val orderIdHashSet = hashSetOf<String>()
    /**
     * Pay-method codes already sent to /orders/action/record. Only trackPayMethodSelect adds to it
     * and only onDispose empties it, so entries outlive a single screen unless it is disposed.
     */
    private val selectPayMethodSet = mutableSetOf<String>()

    // Uses the session key when logged in, otherwise the AppsFlyer device id
    internal fun sessionKeyLoad(): Pair<String, Any?> {
        val sessionkey = AppUtil.handleSessionKey(null, 0, "")
        // A null or empty key falls through to the device id, and the pair's key name tells the
        // server which of the two it received.
        if (!TextUtils.isEmpty(sessionkey)) {
            return Pair("sessionkey", sessionkey)
        }
        return Pair("device", FileUtil.loadString("appsflyer_uid"))
    }

    /**
     * Goes with sessionKeyLoad on both backend calls in this object.
     */
    internal fun setSid(): Pair<String, String> = Pair("sid", FileUtil.loadString("pref_sid"))

    /**
     * Parameters come in the order label, action, category, but the generators take category,
     * action, label. Callers such as trackPayComplete pass a pay channel as the category. Any
     * Exception from building or inserting the data is printed and swallowed, so it does not reach
     * the caller.
     */
    private fun track(screenName: String, label: String, action: String, category: String) {
        try {
            TrackDataManager.getInstance()
                .insertTrackData(40, "track_type_event", screenName,
                    TrackDataManager.getInstance().generateEventTrackData(category, action, label),
                    TrackDataManager.getInstance().generateEventLogData(category, action, label)
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkOutButtonClick() {
        // paypalExpressCartClick also calls this, so an express cart click counts as this checkout
        // step too.
        collectEcommerceCheckOut(GAICheckoutStep.CHECKOUT_BUTTON_CLICK)
    }

    fun collectEcommerceCheckOut(step: GAICheckoutStep) {
        // This path has no try/catch, unlike track, so an exception from TrackDataManager reaches
        // the caller. Priority 80 and the false flag go to both generators along with the step's
        // number and option.
        TrackDataManager.getInstance()
            .insertTrackData(
                80, "track_type_enhancement", null,
                TrackDataManager.getInstance()
                    .generateCheckOutOptionTrackData(false, step.step, step.option),
                TrackDataManager.getInstance()
                    .generateCheckOutOptionLogData(false, step.step, step.option),
                null
            )
    }

    fun onDispose() {
        try {
            // Clearing lets the same pay method be recorded on the server again in a later
            // checkout.
            selectPayMethodSet.clear()
        } catch (e: Exception) {
            LogUtils.printException(e)
        }
    }

    fun paymentAnalysis(orderId: Long, paymentCode: PayNameEnum, action: String) {
        LitbService.with()
            .path("/payment/logPaymentInfo")
            .parameters(listOf(sessionKeyLoad(), setSid()))
            .apply {
                // The body holds the order id as text, the enum constant's name, the stored
                // country code and a one-element action list. The Boolean reply is not inspected
                // here.
                mBody = PaymentTrackBody(
                    orderId.toString(),
                    paymentCode.name,
                    FileUtil.loadString("pref_country_code2"),
                    mutableListOf(action)
                )
            }
            .post<Boolean>()
    }

    /** Checkout opened back from PayPal express: the PayPal step succeeded. */
    fun paypalPaymentSuccess() {
        // The screen name is fixed and the label is empty.
        track("placeorder.home", "", "paypal_payment_success", PAYPAL_EVENT_CATEGORY)
    }

    /** A PayPal direct payment came back from its web page as done (checkout then asks its status). */
    fun trackPaymentDirectPaySuccess(screenName: String, orderId: Long) {
        track(screenName, orderId.toString(), "paypal_direct_pay_success", PAYPAL_EVENT_CATEGORY)
    }

    /** The purchase a PayPal direct payment made. */
    fun trackPayPalPurchase(event: PurchaseParams) {
        // Sends only revenue, order id and currency; trackCheckoutSuccess also sends the coupon
        // code.
        AppsFlyerHelper.trackEvent("af_purchase", mapOf("af_revenue" to event.revenue, "af_order_id" to event.orderId, "af_currency" to event.currency))
    }

    fun paypalClick(screenName: String) {
        track(screenName, "", "paypal_click", PAYPAL_EVENT_CATEGORY)
    }

    fun paypalExpressCartClick(screenName: String) {
        track(screenName, "", "paypal_express_click", PAYPAL_EVENT_CATEGORY)
        checkOutButtonClick()
    }

    fun statisticsOrderSuccess(orderId: String?) {
        val orderIdCopy = orderId ?: ""
        // Null and empty ids both stop here, so no coroutine is started.
        if (orderIdCopy.isEmpty()) {
            return
        }
        // Runs on GlobalScope, so the report is not tied to any screen's lifecycle and is not
        // cancelled with it.
        GlobalScope.launch {
            reportOrderSuccess(orderIdCopy)
        }
    }

    fun trackCheckPhone(result: Boolean, msg: String) {
        val map = HashMap<String, String>()
        map["Result"] = result.toString()
        map["msg"] = msg
        trackCod(
            "payment.home", if (AppUtil.isFirebaseVerificationCode()) {
                if (result) "cod_sms_succ_firebase"
                else "cod_sms_failed_firebase"
            } else {
                if (result) "cod_sms_succ_nxtele"
                else "cod_sms_failed_nxtele"
            }, "Result $result", msg
        )
    }

    fun trackCheckout(eventLabel: String, eventAction: String) {
        try {
            TrackDataManager.getInstance()
                .insertTrackData(
                    40, "track_type_event",
                    "placeorder.home",
                    TrackDataManager.getInstance()
                        .generateEventTrackData(CHECKOUT_EVENT_CATEGORY, eventAction, eventLabel),
                    TrackDataManager.getInstance().generateEventLogData(CHECKOUT_EVENT_CATEGORY, eventAction, eventLabel)
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackCheckoutSuccess(event: PurchaseParams) {
        val map = HashMap<String, Any?>()
        map["af_revenue"] = event.revenue
        map["af_order_id"] = event.orderId
        map["af_currency"] = event.currency
        map["af_coupon_code"] = event.couponCode
        // Both attribution helpers receive the same four values, keyed af_* for one and with plain
        // names for the other.
        AppsFlyerHelper.trackEvent("af_initiated_checkout", map)
        AdjustHelper.trackEvent(
            "ADJUST_EVENT_TOKEN",
            mapOf(
                "revenue" to event.revenue,
                "order_id" to event.orderId,
                "currency" to event.currency,
                "coupon_code" to event.couponCode
            )
        )
    }

    fun trackClickPaymentOTPCod() {
        val name = if (AppUtil.isFirebaseVerificationCode()) {
            "cod_sms_send_firebase"
        } else {
            "cod_sms_send_nxtele"
        }
        // The chosen name is both the category and the action, and the label is a fixed text.
        trackCod("payment.home", name, name, "收银台短信验证send按钮点击")
    }

    fun trackClickPaymentOTPCodResult(result: Boolean, msg: String) {
        val map = HashMap<String, String>()
        map["Result"] = result.toString()
        map["msg"] = msg
        // Unlike trackCheckPhone, this ignores the provider flag and always uses the
        // google_..._firebase category.
        trackCod(
            "payment.home",
            if (result) "google_cod_sms_succ_firebase"
            else "google_cod_sms_failed_firebase",
            "Result $result", msg
        )
    }

    fun trackClickPaymentVerifyCod(result: Boolean, msg: String) {
        val map = HashMap<String, String>()
        map["Result"] = result.toString()
        map["msg"] = msg
        // The verify message is appended to a fixed label prefix, so each distinct message yields
        // a distinct label.
        trackCod("payment.home", "COD OTP verify", "COD OTP verify Result $result",
            "收银台短信验证触发了verify: $msg")
    }

    /**
     * Uses the same priority and type as track, but takes category, action and label in the
     * generators' own order and is public.
     */
    fun trackCod(screenName: String, eventCategory: String, eventAction: String, eventLabel: String) {
        try {
            TrackDataManager.getInstance()
                .insertTrackData(40, "track_type_event", screenName,
                    TrackDataManager.getInstance().generateEventTrackData(eventCategory, eventAction, eventLabel),
                    TrackDataManager.getInstance().generateEventLogData(eventCategory, eventAction, eventLabel)
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * action has a default but label does not, so a caller that omits action must name label. The
     * call passes straight to track.
     */
    fun trackGooglePayToken(screenName: String, category: String, action: String = "", label: String) {
        track(screenName, label, action, category)
    }

    fun trackPayComplete(screenName: String, payChannel: String, failed: Boolean, failedReason: String = "") {
        // When failed is false the event is "payment_succ"; otherwise failedReason travels as the
        // label.
        val actionName = if (!failed) "payment_succ" else "payment_faild"
        track(screenName, failedReason, actionName, payChannel)
    }

    fun trackPayIframeFail(screenName: String, payChannel: String, failed: Boolean, failedReason: String = "") {
        // failed false records iframe_cancel and true records iframe_error, with failedReason as
        // the label in both cases.
        val actionName = if (!failed) "iframe_cancel" else "iframe_error"
        track(screenName, failedReason, actionName, payChannel)
    }

    fun trackPayIframeLoad(screenName: String, category: String) {
        track(screenName, "", "iframe_load", category)
    }

    fun trackPayMethodSelect(click: Boolean, orderId: Long, payMethodInfo: PayNameDTO?, showFormLayout: Boolean) {
        // This word becomes the label, telling a user tap apart from a default selection.
        val categoryName = if (click) "click" else "default"
        val payNameCodeStr = if (payMethodInfo == null) {
            ""
        } else {
            payMethodInfo.payNameOrChannel()
        }
        // Here the pay name or channel is the category and click/default is the label.
        track("placeorder.home", categoryName, "elp_frontpayment_selected", payNameCodeStr)
        val gaevent = GAEvent()
        gaevent.eventLabel = categoryName
        // The GA event's category is the method's prompt text, or empty when no method is given.
        gaevent.eventCategory = payMethodInfo?.promptText ?: ""
        gaevent.eventAction = "payment_selected"
        Track.getSingleton().GAEventTrack(gaevent)
        val str = payMethodInfo?.payNameCodeStr ?: ""
        // A code is sent at most once between onDispose calls, and only while showFormLayout is
        // true. For example, selecting CARD with the form hidden sends nothing and does not mark
        // it. Selecting CARD again with the form shown sends once, and later selections of CARD
        // send nothing.
        if (!selectPayMethodSet.contains(str) && !TextUtils.isEmpty(str)) {
            if (showFormLayout) {
                // The code is added before the request is made, so it stays marked whatever the
                // request's outcome.
                selectPayMethodSet.add(str)
                // A GET request carrying the order id, the action type, the code and the channel,
                // plus the session and sid pairs.
                LitbService.with()
                    .path("/orders/action/record")
                    .parameters(
                        listOf(
                            "orderId" to orderId, "action_type" to "payment_selected", "payNameCode" to str,
                            "payChannel" to payNameCodeStr,
                            sessionKeyLoad(),
                            setSid()
                        )
                    )
                    .get<Any>()
            }
        }
    }

    fun trackPayment(screenName: String, eventLabel: String, eventAction: String) {
        track(screenName, eventLabel, eventAction, PAYMENT_EVENT_CATEGORY)
    }

    /**
     * This overload records the legacy event plus the PAY_CLICK step; the four-argument overload
     * sends only a new-style action event.
     */
    fun trackPaymentButtonClick(screenName: String) {
        trackPayment(screenName, "点击pay按钮", "payment_botton_click")
        collectEcommerceCheckOut(GAICheckoutStep.PAY_CLICK)
    }

    fun trackPaymentLoad(screenName: String, orderId: Long, random: Int) {
        trackPayment(screenName, "收银台加载成功", "payment_page_load")
        val props = HashMap<String, String>()
        props["order_id"] = orderId.toString()
        // The order id and random are joined as text, so order 123 with random 45 gives 12345.
        props["cashdesk_id"] = orderId.toString() + "" + random
        trackScreenEvent(
            TrackerEvent(PaymentActivity::class.java.canonicalName, screenName).apply {
                addProperties(props)
            }
        )
    }

    fun trackPaymentResultLoad(screenName: String) {
        trackPayment(screenName, "支付结果页加载成功", "payment_result_load")
        collectEcommerceCheckOut(GAICheckoutStep.PAY_SUCCESS_PAGELOAD_COMPLETED)
    }

    fun trackPlaceOrderLoad(screenName: String) {
        trackCheckout("结算页加载成功", "place_order_load")
        collectEcommerceCheckOut(GAICheckoutStep.CHECKOUT_PAGE_LOAD_COMPLETED)
        // Besides the legacy event and checkout step, this sends a GA screen hit and a new-style
        // screen event named after CheckoutActivity.
        Track.getSingleton().GAScreenTrack(
            40,
            screenName
        )
        trackScreenEvent(
            TrackerEvent(CheckoutActivity::class.java.canonicalName, screenName)
        )
    }

    fun trackPlacePurchaseLoad() {
        trackCheckout("点击生单按钮", "continue_purchase_load")
        collectEcommerceCheckOut(GAICheckoutStep.CONTINUE_BUTTON_CLICK)
        // The first argument is empty and the screen is fixed, whatever screen the caller is on.
        trackActionEvent(
            TrackerEvent(
                "", "placeorder.home", "continueclick"
            )
        )
    }

    /**
     * Gives Java callers a no-argument form that passes an empty screen name.
     */
    @JvmOverloads
    fun trackShowCartCod(screenName: String = "") {
        trackCod(screenName, "COD impression", "COD impression", "购物车页COD提示语展示")
    }

    fun trackShowCheckCod(screenName: String) {
        // Same category and action as the cart impression; only the fixed label tells the two
        // pages apart.
        trackCod(screenName, "COD impression", "COD impression", "结算页COD提示语展示")
    }

    fun trackShowPaymentOTPCod() {
        trackCod("payment.home", "COD OTP impression", "COD OTP impression", "收银台COD短信验证界面展示")
    }

    fun trackUpdateOrder(orderId: Long, paymentCode: PayNameEnum) {
        // The order and payment code are handed to the gRPC layer, and nothing here handles a
        // result.
        GrpcRequest.executeProtocol(TrackUpdateOrderRequest(orderId, paymentCode))
    }

    fun trackPaymentButtonClick(screenName: String, orderId: Long, paymentCode: PayNameEnum, random: Int) {
        trackActionEvent(
            TrackerEvent("", screenName, "payclick").apply {
                addProperties(linkedMapOf<String, Any>().apply {
                    put("orderId", orderId)
                    // Built the same way as cashdesk_id in trackPaymentLoad, so 123 and 45 give
                    // 12345 here too.
                    put("cashdeskId", "${orderId}${random}")
                    put("payNameCode", paymentCode.name)
                })
            }
        )
    }

    fun trackPaymentResultLoad(screenName: String, orderId: Long, paymentCode: PayNameEnum, paymentSerialNo: String, random: Int) {
        trackScreenEvent(
            TrackerEvent(
                PayResultActivity::class.java.canonicalName, screenName
            ).apply {
                addProperties(
                    hashMapOf<String, Any>().apply {
                        put("paymentCode", paymentCode.name)
                        put("paymentSerialNo", paymentSerialNo)
                        put("order_id", orderId)
                        put("cashdesk_id", "${orderId}${random}")
                    }
                )
            }
        )
        // Records the same checkout step as the one-argument overload, but without the legacy
        // payment_result_load event.
        collectEcommerceCheckOut(GAICheckoutStep.PAY_SUCCESS_PAGELOAD_COMPLETED)
    }
}
