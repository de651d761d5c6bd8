package com.zalleren.android.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeLong
import com.zalleren.android.business.order.OrderDetailActivity
import com.zalleren.android.business.order.OrderListActivity
import com.zalleren.android.business.order.v2.LogisticsActivity
import com.zalleren.android.business.order.v2.LogisticsParams
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.Order.Order
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.fragment.LitbSharePopupWindow
import com.zalleren.android.util.AppUtil

import org.greenrobot.eventbus.EventBus

object DeepLinkManager {
    /**
     * openWebActivity looks for this path in a URL to tag it "appCaller" instead of "web".
     */
    const val APP_CALLER = "statics/app_caller"
    fun String.appCaller(): String {
        val matchInterface = MatchInterfaceFactory.getMatchInterface()

        return "https://${
            matchInterface
                .getJupiterHost()
        }/${APP_CALLER}/${this}"
    }
    /**
     * 跳转到指定页面
     * @param url url 地址
     */
    fun gotoDetail(context: Context?, url: String) {
        // The "prm" query value travels separately as "prm_code", next to the parsed deep-link
        // data.
        val uri = Uri.parse(url)
        val prmCode = uri.getQueryParameter("prm")
        val data = ParseDeepLinkActivity.parseUri(uri)
        val intent = Intent(context, RootActivity::class.java)
        intent.putExtra("deep_link_data", data)
        intent.putExtra("prm_code", prmCode)
        // With no live RootActivity the intent starts it; otherwise the same intent is posted as a
        // bus event for a subscriber to handle.
        if (RootActivity.mInstance == null) {
            context?.startActivity(intent)
        } else {
            val busEvent = BusEvent("busevent_jumpto_deeplink")
            busEvent.data = intent
            EventBus.getDefault().post(busEvent)
        }
    }

    fun gotoHomePage(context: Context?) {
        val intent = Intent(context, RootActivity::class.java)
        // RootActivity receives "go_home" under "on_new_intent", and an Activity caller is
        // finished after the start.
        intent.putExtra("on_new_intent", "go_home")
        context?.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
    }

    fun openBrowser(context: Context?, url: String?) {
        // Null or empty URLs do nothing; otherwise ACTION_VIEW hands the URL to whichever app
        // handles its scheme.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        context?.startActivity(intent)
    }

    fun openDeepLink(url: String?, context: Context?): Boolean {
        // A null URL is reported as not opened.
        url ?: return false
        if (url.startsWith("http") || url.startsWith("https")) {
            // For http(s) links on any host but ador.onelink.me, true means the link fell back to
            // the in-app web page, and a link parseLink handled returns false. ador.onelink.me
            // links fall through to the scheme checks below, which they cannot match, so they
            // return false.
            if ("ador.onelink.me" != Uri.parse(url).host) {
                return if (!parseLink(context, url)) {
                    openWebActivity(context, url)
                    true
                } else {
                    false
                }
            }
        }
        if (url.startsWith("adorapp://")) {
            return openDeepLink(
                Uri.parse(url),
                context
            )
        } else if (url.startsWith("adorapp-deeplink://")) {
            val uri = Uri.parse(url)

            return if (uri.host?.equals("deeplink", true) == true) {
                // 判断new Url 是否需要拼接deeplink
                val newUrl = StringBuilder("adorapp:/").append(uri.path).toString()
                openDeepLink(Uri.parse(newUrl), context)
            } else {
                // Any other host is dispatched with the adorapp-deeplink URI unchanged, so only
                // its host is matched.
                openDeepLink(Uri.parse(url), context)
            }
        }
        return false
    }

    fun openWebActivity(context: Context?, url: String) {
        var webUrl = url
        var data: Array<String>
        // The extra is a two-element array: a tag ("appCaller" or "web") and the percent-decoded
        // URL.
        if (url.contains(APP_CALLER)) {
            data = arrayOf("appCaller", Uri.decode(webUrl))
        } else {
            data = arrayOf("web", Uri.decode(webUrl))
        }
        val intent = Intent(context, RootActivity::class.java)
        intent.putExtra("deep_link_data", data)
        if (RootActivity.mInstance == null) {
            context?.startActivity(intent)
        } else {
            val busEvent = BusEvent("busevent_jumpto_deeplink")
            busEvent.data = intent
            EventBus.getDefault().post(busEvent)
        }
    }

    fun openWebLink(url: String? , context: Context?): Boolean {
        var url = url
        url ?: return false
        // Unlike openDeepLink, http(s) links return parseLink's result directly with no web-page
        // fallback.
        if (url.startsWith("http") || url.startsWith("https")) {
            if ("ador.onelink.me" == Uri.parse(url).host) {

            } else {
                return parseLink(context, url)
            }
        }

        if (url.startsWith("adorapp://")) {
            return openDeepLink(
                Uri.parse(url),
                context
            )
        } else if (url.startsWith("adorapp-deeplink://")) {
            val uri = Uri.parse(url)

            return if (uri.host?.equals("deeplink", true) == true) {
                // 判断new Url 是否需要拼接deeplink
                val newUrl = StringBuilder("adorapp:/").append(uri.path).toString()
                openDeepLink(Uri.parse(newUrl), context)
            } else {
                openDeepLink(Uri.parse(url), context)
            }
        }
        return false
    }

    /**
     * The url is not read; the order list is always opened with 1 and true returned.
     */
    fun parseCheckOutUrl(activity: Activity, url: String): Boolean {
        OrderListActivity.start(activity, 1)
        return true
    }

    /**
     * 解析 domain link
     */
    fun parseLink(context: Context?, url: String): Boolean {
        // Only URLs containing one of these three domain substrings are handled; the check is a
        // substring test, not a host match.
        if (!url.contains(".zalleren.com")
            && !url.contains(".miniinthebox.com")
            && !url.contains(".tbox.me")) {
            return false
        }
        // html links
        if (!TextUtils.isEmpty(Uri.parse(url).path) && Uri.parse(url).path?.matches(Regex(".*\\/p\\/.*")) == true && Uri.parse(
                url
            ).path!!.contains("html")
        ) {
            gotoDetail(context, url)
            return true
        }
        // home
        if (TextUtils.isEmpty(Uri.parse(url).path) || Uri.parse(url).path != "/") {
            return false
        }
        gotoHomePage(context)
        return true
    }


    fun parseOrderUrl(activity: Activity, url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        val uri = Uri.parse(url)
        val path = uri.path ?: ""
        if (path.contains("/order/")) {
            // Example: path "/m/order/987/detail" gives "/order/987/detail", which splits into
            // ["", "order", "987", "detail"], so index 2 is "987". "/order/" yields "" as the id.
            val startIndex = path.indexOf("/order/")
            val endIndex = path.length
            val orderPath = path.substring(startIndex, endIndex)
            val split = orderPath.split("/")
            val orderId = split.getOrNull(2)
            Order().apply {
                order_id = orderId ?: ""
            }.also { OrderDetailActivity.start(activity, it) }

            return true
        }
        return false
    }

    /**
     * 返回是否打开成功
     */
    private fun openDeepLink(uri: Uri?, context: Context?): Boolean {
        // A null uri returns true without opening anything.
        uri ?: return true
        LogUtils.d("openDeepLink  ==  uri = ${uri.toString()}")
        // Host matching is case-sensitive. Every listed host returns true even when its handler
        // ends up navigating nowhere, and unknown hosts return false.
        when (uri.host) {
            "homepage" -> {
                homepage(context)
                return true
            }
            "order" -> {
                orderDetail(uri, context)
                return true
            }
            "web" -> {
                web(uri, context)
                return true
            }
            "orderList" -> {
                orderList(context, uri)
                return true
            }
            "pay" -> {
                payment(uri, context)
                return true
            }
            "login" -> {
                login(context)
                return true
            }
            "packageTrack" -> {
                packageTrack(context, uri)
                return true
            }
            "register" -> {
                register(context)
                return true
            }
            // 分享链接
            "share" -> {
                share(context, uri)
                return true
            }
            else -> {

            }
        }
        return false
    }


    private fun login(context: Context?) {
        // The caller is finished only when AppUtil.jumpLoginTab returns false; non-Activity
        // contexts do nothing.
        if (context is Activity && !AppUtil.jumpLoginTab(context)) {
            context.finish()
        }
    }

    /**
     * Starts RootActivity with no extras and leaves the caller open.
     */
    private fun homepage(context: Context?) = context?.let {
        it.startActivity(Intent(it, RootActivity::class.java))
    }

    private fun register(context: Context?) {
        if (context is Activity && !AppUtil.jumpRegister(context)) {
            context.finish()
        }
    }

    private fun orderDetail(uri: Uri, context: Context?) {
        val pathSegments = uri.pathSegments ?: arrayListOf()
        val orderId = pathSegments.getOrNull(0) ?: ""
        if (!TextUtils.isEmpty(orderId) && context != null) {
            // The A/B flag chooses the V2 screen with a numeric id, or the older screen with the
            // string id.
            if (FeatureABValueManager.isNewOrder()) {
                OrderDetailActivityV2.openActivity(
                    context,
                    OrderDetailActivityV2.OrderDetailParams(orderId.toSafeLong())
                )
            } else {
                Order().apply {
                    order_id = orderId
                }.also { OrderDetailActivity.start(context, it) }
            }
        }
        if (context is Activity) {
            context.finish()
        }
    }

    private fun orderList(context: Context?, uri: Uri) {
        // The query key here is lower-case "orderid", and keys are case-sensitive; a missing id
        // defaults to "0".
        val orderId = uri.getQueryParameter("orderid") ?: "0"
        val serialNo = uri.getQueryParameter("paymentSerialNo") ?: ""
        val payNameCode = uri.getQueryParameter("payNameCode").let { it ?: "" }
        // MULTIBANCO, matched ignoring case, opens the pay result screen. Any other code opens the
        // order list only when AppUtil.jumpLogin with "fromOrders" returns false.
        if(payNameCode.equals("MULTIBANCO",true)) {
            context?.let {
                PayResultActivity.openActivity(it, orderId.toSafeLong(), serialNo)
            }
        }else{
            if (context is Activity && !AppUtil.jumpLogin(
                    context,
                    "fromOrders"
                )
            ) {
                OrderListActivity.start(context, 0)
            }
        }
        if (context is Activity) {
            context.finish()
        }
    }

    private fun packageTrack(context: Context?, uri: Uri) {
        // This handler reads "orderId" in camel case, unlike orderList and payment.
        val orderId = uri.getQueryParameter("orderId") ?: "0"
        val packageNo = uri.getQueryParameter("packageNo") ?: ""
        if (FeatureABValueManager.isNewOrder()) {
            val params = LogisticsParams(
                orderId = orderId.toSafeLong(),
                packageNo = packageNo
            )
            LogisticsActivity.openActivity(context, params)
        } else {
            // The older path passes the Order as a Serializable under "bundlekey_order".
            val intent = Intent(context, OrderDetailActivity::class.java)
            val order = Order()
            order.order_id = orderId
            val mBundle = Bundle()
            mBundle.putSerializable("bundlekey_order", order)
            intent.putExtras(mBundle)
            context?.startActivity(intent)
        }
        if (context is Activity) {
            context.finish()
        }
    }

    private fun payment(uri: Uri, context: Context?) {
        val orderId = uri.getQueryParameter("orderid")
        val status = uri.getQueryParameter("status")
        // getBooleanQueryParameter gives false for "false" or "0" and true for any other present
        // value, then it is stored as the string "true" or "false".
        val ltStatus = uri.getBooleanQueryParameter("ltstatus", false)
        val paymentNo = uri.getQueryParameter("paymentSerialNo")
        val payChannel = uri.getQueryParameter("payChannel")
        val payNameCode = uri.getQueryParameter("payNameCode")
        val pstatus = uri.getQueryParameter("pstatus")
        val payWebResultEntity = PayWebResultEntity(ltStatus = ltStatus.toString()).apply {
            this.orderId = orderId.toSafeLong()
            this.status = status
            this.paymentSerialNo = paymentNo
            this.payChannel = payChannel
            this.payNameCode = payNameCode
            this.pstatus = pstatus
        }
        LogUtils.d(
            "支付回调",
            payWebResultEntity.toString()
        )
        // Unlike the other order handlers, the caller Activity is not finished here.
        context?.let {
            PaymentActivity.openPaymentActivity(it, orderId.toSafeLong(), payWebResultEntity)
        }
    }
    private fun web(uri: Uri, context: Context?) {
        val pathSegments = uri.pathSegments
        // Path segments are only logged; the target comes from the full URI string.
        for (segments in pathSegments) {
            LogUtils.d("pathSegments   $segments")
        }
        var webUrl = uri.toString()
        val indexHttp = uri.toString().indexOf("http", 0)
        webUrl = if (indexHttp >= 0) {
            uri.toString().substring(indexHttp)
        } else {
            uri.toString()
        }
        openWebActivity(context,webUrl)
    }


    private fun share(context: Context?, uri: Uri) {
        // The context is cast to Activity with no check, so a null or non-Activity context throws
        // here; the popup anchors to the first child of the content view.
        val contentView = (context as Activity).findViewById<View>(android.R.id.content)
        val rootView = (contentView as ViewGroup).getChildAt(0)
        val title = uri.getQueryParameter("title")
        val description = uri.getQueryParameter("description")
        val url = uri.getQueryParameter("uri")
        val imgUrl = uri.getQueryParameter("imageUrl")
        // Short links are requested unless the parameter is exactly "false", so an absent
        // parameter also means true.
        val needShortLink = "false" != uri.getQueryParameter("needShortLink")
        val window = LitbSharePopupWindow(
            context,
            title, description, url, url?.let { Uri.parse(it) }, -1, "invite", "sidebar_invite", needShortLink, imgUrl
        )
        window.showAtLocation(rootView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
