/*
 * Routes a URL string to an app screen, a web container, an app store page or a login step.
 * navigation is the entry point: it makes sure RootActivity exists, applies country, language and
 * currency parameters, and skips a repeated deep link. It then dispatches by scheme to nativeJump
 * for app links or urlJump for web links, and both look up a path enum and call one route method
 * that starts an Intent from the current top activity. A target that needs login is parked in
 * undoUrl and replayed by the EventBus login-success handler, so initRouter must register the
 * object first.
 */
package com.zalleren.android.common.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeInt
import com.telnedor.litbcore.utils.toSafeLong
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.appsflyer.AppsFlyerDDLManager
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.autologin.AutoLoginHelper
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.category.CategoryWebViewActivity
import com.zalleren.android.business.checkout.CheckoutActivity
import com.zalleren.android.business.checkout.CheckoutParams
import com.zalleren.android.business.flash.jumpToFlashHome
import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.listing.common.EProductListType
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.order.v2.LogisticsActivity
import com.zalleren.android.business.order.v2.LogisticsParams
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.pay.common.CashierType
import com.zalleren.android.business.product.quick.QuickAddCartViewModel
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.business.review.v2.WritePackageReviewActivity
import com.zalleren.android.business.root.ERootMenuTab
import com.zalleren.android.business.root.event.NaviRootEvent
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.business.similar.FindSimilarActivity
import com.zalleren.android.business.wallet.EWalletTab
import com.zalleren.android.business.webview.LitbWebViewActivity
import com.zalleren.android.business.webview.QAWebViewActivity
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.common.router.config.LitbDomainEnum
import com.zalleren.android.common.router.config.LitbUrlPatternEnum
import com.zalleren.android.common.router.config.OneLinkCustomDomainEnum
import com.zalleren.android.common.router.config.RouterJumpFromEnum
import com.zalleren.android.common.router.config.RouterPathEnum
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.ShareParams
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.activity.NotificationActivity
import com.zalleren.android.ui.activity.RewardsWebViewActivity
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.activity.SettingsActivity
import com.zalleren.android.ui.fragment.LitbSharePopupWindow
import com.zalleren.android.ui.widget.BoughtMemberDialog
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.LocalFavorites
import com.zalleren.android.util.ToastUtil
import kotlin.jvm.JvmOverloads
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A singleton object, so undoUrl and lastActiveUrl persist across every call and the EventBus
 * subscription stays registered for the life of the process.
 */
object LitbRouter {

    /**
     * Host that marks an adorapp-deeplink URL whose path, not its host, carries the real route;
     * navigation cuts that prefix off and routes the rest.
     */
    private const val DEEPLINK = "deeplink"
    /**
     * URL held back while the user logs in. It is set when a native path or web pattern needs
     * login and replayed by navigateToUndoUrl after login success. The next native route other
     * than AUTOLOGIN clears it, and so does the next matched-domain web route, so a stale target
     * is not replayed later.
     */
    private var undoUrl = ""

    /**
     * URL and wall-clock millis of the last navigation that got past the duplicate check;
     * passDeepLink compares each new URL against it within a 2000 ms window. It starts as an empty
     * URL, which passDeepLink treats as no previous link.
     */
    private var lastActiveUrl: Pair<String, Long> = Pair("", 0L)

    /**
     * Registers the object with the default EventBus so that onReceiveLogin is called. It must run
     * before any login-gated route, or a parked undoUrl is never replayed; EventBus throws if the
     * same subscriber is registered twice.
     */
    fun initRouter() {
        EventBus.getDefault().register(this)
    }

    /**
     * Entry point for every URL. JvmOverloads gives Java callers a one-argument form that uses
     * DEFAULT as fromType. Returns false when the URL is skipped as a duplicate deep link, when
     * urlJump declines it, or when anything throws; it returns true otherwise, including for
     * schemes with no branch, which do nothing.
     */
    @JvmOverloads
    fun navigation(
        url: String,
        fromType: RouterJumpFromEnum = RouterJumpFromEnum.DEFAULT
    ): Boolean {
        try {
            // Routes start their screens from the top activity, so when RootActivity has no live
            // instance the app context launches it first; FLAG_ACTIVITY_NEW_TASK is required
            // because that context is not an Activity.
            if (RootActivity.mInstance == null) {
                val ctx = AppUtil.getAppContext()
                val intent = Intent(ctx, RootActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ctx.startActivity(intent)
            }
            val uri = Uri.parse(url)
            // Country, language and currency are applied before dispatch, so the target screen
            // opens with them; AutoLoginHelper also sees every URL here, whatever its scheme.
            parseCommonParams(uri)
            AutoLoginHelper.checkMSiteIsLogin(uri)
            // The duplicate check runs before lastActiveUrl is overwritten; in the reverse order,
            // every URL carrying af_deeplink would be compared with itself and always be skipped.
            val pass = passDeepLink(uri)
            if (pass) {
                LogUtils.d(AppsFlyerDDLManager.LOG_TAG,
                    "LitbRouter navigation There's been an pass Url: $url the Url lunch by onelink lunch")
                return false
            }
            // Recorded for every URL that passes the check, whatever its scheme, including ones
            // that urlJump later declines.
            lastActiveUrl = Pair(url, System.currentTimeMillis())
            when (uri.scheme) {
                "adorapp" -> {
                    return nativeJump(url, fromType)
                }
                "http", "https" -> {
                    return urlJump(url, fromType, false)
                }
                "market" -> {
                    // Store links carry the package name in the id query parameter; a missing or
                    // blank id opens nothing, yet the URL is still reported as handled.
                    val packageName = uri.getQueryParameter("id")
                    if (!packageName.isNullOrBlank()) {
                        AppUtil.openGooglePlay(getActivity(), packageName)
                    }
                    return true
                }
                "litb", "litb-deeplink" -> {
                    return navigation(url.replaceFirst("litb", "adorapp"), fromType)
                }
                "adorapp-deeplink" -> {
                    return if (DEEPLINK == uri.host) {
                        var str = uri.toString()
                        // drops the leading "adorapp-deeplink://deeplink/"
                        str = str.substring(28)
                        navigation("adorapp://$str")
                    } else {
                        val str = uri.buildUpon().scheme("adorapp")
                            .build().toString()
                        navigation(str)
                    }
                }
            }
            // Schemes with no branch, including a null scheme from a relative string, fall through
            // to here and are reported as handled without any action.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Called by EventBus once initRouter has registered the object. Both reactions run 1000 ms
     * later on the application handler, so they act on whichever activity is on top at that moment
     * rather than at the time of the event.
     */
    @Subscribe
    fun onReceiveLogin(event: BusEvent) {
        if ("busevent_login_success" == event.eventContent) {
            // Only a parked URL is replayed; a login with no pending route does nothing here.
            if (!undoUrl.isNullOrBlank()) {
                BoxApplication.handler.postDelayed(
                    { navigateToUndoUrl() },
                    1000
                )
            }
        } else if ("VIP_PAY_ALONE_SUCCESS" == event.eventContent) {
            BoxApplication.handler.postDelayed(
                { showBoughtMemberDialog() },
                1000
            )

        }
    }

    /**
     * Shows the member dialog on the current top activity and skips it when there is none or it is
     * already destroyed, since a dialog cannot be attached to a destroyed activity's window.
     */
    private fun showBoughtMemberDialog() {
        getActivity()?.let {
            if (!it.isDestroyed) {
                val dialog = BoughtMemberDialog(it)
                dialog.show()
            }
        }
    }

    /**
     * 手动执行跳转逻辑
     */
    private fun navigateToUndoUrl() {
        // Re-enters navigation with the parked URL; the login check now passes, and the route
        // clears undoUrl itself as it goes past that check.
        navigation(undoUrl)
    }

    /**
     * 处理adorapp协议的访问
     */
    private fun nativeJump(url: String, fromType: RouterJumpFromEnum): Boolean {
        try {
            val uri = Uri.parse(url)
            val routerPathEnum = RouterPathEnum.values()
                .find { return@find it.path == uri.host }
            if (null != routerPathEnum) {
                // For a login-only entry while logged out, the URL is parked and the login screen
                // opened; onReceiveLogin replays it after success, so the route runs once the user
                // is signed in.
                if (routerPathEnum.needLogin && !AppUtil.isLogin(getActivity())) {
                    undoUrl = url
                    LoginHelper.login(getActivity())
                    return true
                } else {
                    // Clearing here drops a stale parked URL once any other route runs; AUTOLOGIN
                    // keeps it, so a URL parked earlier survives the session hand-off.
                    if (routerPathEnum != RouterPathEnum.AUTOLOGIN) {
                        undoUrl = ""
                    }
                }

                when (routerPathEnum) {
                    RouterPathEnum.CATEGORIES -> {
                        doRootRoute(ERootMenuTab.CATEGORIES)
                    }
                    RouterPathEnum.COMMUNITY -> {
                        doRootRoute(ERootMenuTab.WISHLIST)
                    }
                    RouterPathEnum.CART, RouterPathEnum.SHOPPING_CART -> {
                        doCartRoute()
                    }
                    RouterPathEnum.WEB -> {
                        doWebRoute(url, fromType)
                    }
                    RouterPathEnum.PRODUCT -> {
                        doProductRoute(uri)
                    }
                    // QUICK_ADD_CART and QUICK_SELECT_SKU share one method; the type passed in
                    // decides whether the router parameters are restored into the view model
                    // first.
                    RouterPathEnum.QUICK_ADD_CART -> {
                        doQuickAddCartRoute(uri, routerPathEnum)
                    }
                    RouterPathEnum.QUICK_SELECT_SKU -> {
                        doQuickAddCartRoute(uri, routerPathEnum)
                    }
                    RouterPathEnum.CATEGORY_RESULT -> {
                        doCategoryResultRoute(uri)
                    }
                    RouterPathEnum.SEARCH_RESULT -> {
                        doSearchResultRoute(uri)
                    }
                    RouterPathEnum.NARROW -> {
                        doNarrowRoute(uri)
                    }
                    RouterPathEnum.ACCOUNT, RouterPathEnum.ACCOUNT_2 -> {
                        doRootRoute(ERootMenuTab.ACCOUNT)
                    }
                    RouterPathEnum.HOME -> {
                        doHomeRoute(uri)
                    }
                    RouterPathEnum.MY_QA, RouterPathEnum.MY_QA_2 -> {
                        doMyQARoute()
                    }
                    RouterPathEnum.SETTINGS -> {
                        doSettingsRoute()
                    }
                    RouterPathEnum.FLASH_SALE, RouterPathEnum.FLASH_SALE_2 -> {
                        doFlashRoute(uri)
                    }
                    RouterPathEnum.REVIEWS -> {
                        doReviewRoute(uri)
                    }
                    RouterPathEnum.REGISTER,
                    RouterPathEnum.LOGIN,
                    RouterPathEnum.SIGNIN -> {
                        doLoginOrRegisterRoute(routerPathEnum)
                    }
                    RouterPathEnum.COUPONS, RouterPathEnum.COUPONS_2, RouterPathEnum.COUPONS_3 -> {
                        doCouponsOrRewardsRoute(EWalletTab.COUPON)
                    }
                    RouterPathEnum.REWARDS,
                    RouterPathEnum.REWARDS_2,
                    RouterPathEnum.REWARDS_3,
                    RouterPathEnum.REWARDS_4 -> {
                        doCouponsOrRewardsRoute(EWalletTab.REWARDS)
                    }
                    RouterPathEnum.MY_TICKET, RouterPathEnum.MY_TICKET_2 -> {
                        doTicketRoute()
                    }
                    RouterPathEnum.TICKET_DETAIL -> {
                        doTicketDetailRoute(uri)
                    }
                    RouterPathEnum.PACKAGE_TRACK -> {
                        doPackageTrackRoute(uri)
                    }
                    RouterPathEnum.NOTIFICATION, RouterPathEnum.NOTIFICATION_2 -> {
                        doNotificationRoute()
                    }
                    RouterPathEnum.CHECK_IN -> {
                        doCheckInRoute()
                    }
                    // History has no screen of its own here: it opens the account tab and passes
                    // history as the sub-tab through the sticky NaviRootEvent.
                    RouterPathEnum.HISTORY, RouterPathEnum.HISTORY_2, RouterPathEnum.HISTORY_3 -> {
                        doRootRoute(ERootMenuTab.ACCOUNT, "history")
                    }
                    RouterPathEnum.ADDRESS -> {
                        doAddressRoute()
                    }
                    RouterPathEnum.FAVORITES, RouterPathEnum.FAVORITES_2 -> {
                        doRootRoute(ERootMenuTab.WISHLIST)
                    }
                    RouterPathEnum.ORDERS, RouterPathEnum.ORDERS_2, RouterPathEnum.ORDERS_3 -> {
                        doOrderListRoute()
                    }
                    RouterPathEnum.ORDER_DETAIL, RouterPathEnum.ORDER_DETAIL_2 -> {
                        doOrderDetailRoute(uri)
                    }
                    RouterPathEnum.PRODUCT_DETAIL -> {
                        doProductDetailRoute(uri)
                    }
                    RouterPathEnum.SIMILAR -> {
                        doSimilarRoute(uri)
                    }
                    RouterPathEnum.PAY -> {
                        doPayBackRoute(uri)
                    }
                    RouterPathEnum.PACKAGE_REVIEW -> {
                        doPackageReviewRoute(uri)
                    }
                    RouterPathEnum.INVITE -> {
                        dealInviteFriend(uri, getActivity())
                    }
                    RouterPathEnum.SHARE -> {
                        share(getActivity(), uri)
                    }
                    RouterPathEnum.CASHIER -> {
                        doCashierRoute(uri)
                    }
                    RouterPathEnum.AUTOLOGIN -> {
                        // The session hand-off runs only when the URL came through an H5 redirect;
                        // from any other source the path is matched and then ignored.
                        if (fromType == RouterJumpFromEnum.H5_REDIRECT) {
                            doAutoLogin(uri)
                        }
                    }
                    RouterPathEnum.CHECKOUT -> {
                        doCheckout(uri)
                    }
                    else ->{

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after every native route, including unknown hosts and swallowed errors, so the
        // deep-link trampoline activity is closed whenever it is still on top.
        if(getActivity() is ParseDeepLinkActivity) {
            getActivity()?.finish()
        }
        return true
    }

    /**
     * Stores the invite code for later only when the code is non-empty, nobody is logged in and
     * the saved first-launch version code reads 0, which is also the default when it is unset. In
     * every other case, including an empty code, an Activity context opens the invite page instead
     * and a non-Activity context gets nothing.
     */
    private fun dealInviteFriend(uri: Uri, context: Context?) {

        val inviteCode = uri.getQueryParameter("inviteCode")
        LogUtils.d("appsflyer", uri.toString())

        if(!TextUtils.isEmpty(inviteCode) && !AppUtil.isLogin(context) && FileUtil.loadInt(context, "pref_first_launch_versioncode",0) == 0) {
            FileUtil.saveString("INVITE_CODE", inviteCode)
        } else if(context is Activity){
            WebUrlManager.openInvitePage(context)

        }

    }

    private fun doAddressRoute() {
        getActivity()?.run {
            val intent = Intent(this, AddressListActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Both session and sessionkey must be non-empty, otherwise the top activity is just finished.
     * If a user is already logged in, only a toast is shown. Otherwise the session key, sid and
     * saved pref_sid are set at once, MSITE_AUTH_SESSION_EVENT is posted, and device registration
     * plus the local favorites upload follow 2000 ms later on the application handler.
     */
    private fun doAutoLogin(uri: Uri?) {
        val session = uri?.getQueryParameter("session")
        val sessionKey = uri?.getQueryParameter("sessionkey")
        if (session.isNullOrEmpty() || sessionKey.isNullOrEmpty()) {
            getActivity()?.run {
                finish()
            }
            return
        }
        val isLogin = AppUtil.isLogin(BoxApplication.getInstance())
        if (!isLogin) {
            AppUtil.handleSessionKey(AppUtil.getAppContext(), 1, sessionKey)
            AppInfoManager.getInstance().initSid(session)
            FileUtil.saveString("pref_sid", session)
            (BoxApplication.handler.postDelayed({
                registerDeviceAndUploadFavorites()
            }, 2000))
            val event = BusEvent("MSITE_AUTH_SESSION_EVENT")
            EventBus.getDefault().post(event)
        } else {
            ToastUtil.showToast("You've already login")
        }
    }

    private fun registerDeviceAndUploadFavorites() {
        AppUtil.registerDevice(AppUtil.getAppContext())
        LocalFavorites.getInstance().upload()
    }

    private fun doCartRoute() {
        getActivity()?.run {
            val intent = Intent(this, CartActivityV2::class.java)
            startActivity(intent)
        }
    }

    /**
     * Only the VIP cashier type opens PaymentActivity; any other or missing type does nothing.
     */
    private fun doCashierRoute(uri: Uri) {
        val type = uri.getQueryParameter("type")
        if (type == CashierType.VIP.type) {
            getActivity()?.let {
                val intent = Intent(it, PaymentActivity::class.java)
                intent.putExtra("type", CashierType.VIP)
                it.startActivity(intent)
            }
        }
    }

    /**
     * Needs an id that parses as Long: id=42 opens checkout for 42, while a non-numeric id opens
     * nothing. type is optional and silently dropped when it is not an Int.
     */
    private fun doCheckout(uri: Uri) {
        val type = uri.getQueryParameter("type")?.toIntOrNull()
        val id = uri.getQueryParameter("id")?.toLongOrNull()
        if (id != null) {
            getActivity()?.run {
                val intent = Intent(this, CheckoutActivity::class.java)
                intent.putExtra("id", id)
                if (type != null) {
                    intent.putExtra("type", type)
                }
                startActivity(intent)
            }
        }
    }

    private fun doCategoryResultRoute(uri: Uri) {
        var cid: Long? = uri.lastPathSegment?.toLongOrNull()
        if (cid == null) {
            cid = uri.getQueryParameter("cid")?.toLongOrNull()
            if (cid == null) {
                return
            }
        }
        val topPid = uri.getQueryParameter("top_pid")
        val sortType = uri.getQueryParameter("s")
        val params = ProductListParams()
        params.fromType = "category_type"
        params.pageType = EProductListType.CATEGORY
        params.cid = cid.toString()
        if (!topPid.isNullOrBlank()) {
            params.topPIds = topPid
        }
        if (!sortType.isNullOrBlank()) {
            params.sortType = sortType
        }
        getActivity()?.let {
            NativeJumper.routeListPage(it, params)
        }
    }

    private fun doFlashRoute(uri: Uri) {
        val flashId = uri.getQueryParameter("flashId")
        val category = uri.getQueryParameter("categoryId")
        val product = uri.getQueryParameter("productId")
        jumpToFlashHome(getActivity(), flashId, null, category, product)
    }

    /**
     * Starts RootActivity with the go_home marker. index is optional and is added only when it
     * parses as Int, so index=2 is passed as home index 2 and index=x is ignored. urlJump also
     * sends root web paths here, so their index parameter applies too.
     */
    private fun doHomeRoute(uri: Uri) {
        getActivity()?.run {
            val intent = Intent(this, RootActivity::class.java)
            intent.putExtra("on_new_intent", "go_home")
            val index = uri.getQueryParameter("index")?.toIntOrNull()
            if (index != null) {
                intent.putExtra("home_index", index)
            }
            startActivity(intent)
        }
    }

    /**
     * LOGIN selects position 1 of the login screen; REGISTER and SIGNIN both select position 0.
     */
    private fun doLoginOrRegisterRoute(type: RouterPathEnum) {
        val params = LoginParams()
        val position = if (type == RouterPathEnum.LOGIN) 1 else 0
        params.selectPosition = position
        LoginHelper.login(getActivity(), params)
    }

    /**
     * Builds jupiterHost/language/my_qa from the saved language, falling back to en when none is
     * saved, and opens it in QAWebViewActivity.
     */
    private fun doMyQARoute() {
        getActivity()?.run {
            val intent = Intent(this, QAWebViewActivity::class.java)
            var language = FileUtil.loadString("pref_language")
            if (language.isNullOrBlank()) {
                language = "en"
            }
            val url = "${MatchInterfaceFactory.getMatchInterface().jupiterHost}/$language/my_qa"
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    /**
     * The category id is the part of the last path segment after its last underscore, minus one
     * leading c: dresses_c1234 gives 1234. A segment with no underscore is used whole, and a bare
     * c stays c.
     */
    private fun doNarrowRoute(uri: Uri) {
        val lastPathSegment = uri.lastPathSegment
        var cid = ""
        if (!lastPathSegment.isNullOrBlank()) {
            val list = lastPathSegment.split("_")
            if (list.isNotEmpty()) {
                var cate = list.last()
                if (cate.startsWith("c") && cate.length > 1) {
                    cate = cate.substring(1)
                }
                cid = cate
            }
        }
        // each "a" value is "<valueId>_<attributeId>"
        val facetsHashSet = hashMapOf<String, MutableSet<String>>()
        // Repeated a parameters are grouped by attribute id: a=10_3&a=11_3&a=20_5 gives {3: {10,
        // 11}, 5: {20}}. Values that are blank, do not split into exactly two parts, or have an
        // empty side are skipped, and the sets drop duplicates.
        val attributes = uri.getQueryParameters("a")
        attributes.forEach { attribute ->
            if (attribute.isNullOrBlank()) {
                return@forEach
            }
            val values = attribute.split("_")
            if (values.size != 2) {
                return@forEach
            }
            val key = values[1]
            val value = values[0]
            if (key.isNullOrBlank() || value.isNullOrBlank()) {
                return@forEach
            }
            var set = facetsHashSet[key]
            if (set == null) {
                set = mutableSetOf()
            }
            set.add(value)
            facetsHashSet.put(key, set)
        }

        // Score range is on only for exactly sr=T; any other value, or none, leaves it off.
        // category_name becomes the keywords, or an empty string when absent.
        val scoreRange = uri.getQueryParameter("sr") == "T"
        val sortType = uri.getQueryParameter("s")
        val categoryName = uri.getQueryParameter("category_name")
        val params = ProductListParams()
        params.fromType = "category_type"
        params.pageType = EProductListType.NARROW
        params.cid = cid
        params.keywords = categoryName ?: ""
        params.isScoreRange = scoreRange
        if (!sortType.isNullOrBlank()) {
            params.sortType = sortType
        }
        val attr: HashMap<String, HashSet<FilterValue>> = HashMap()
        facetsHashSet.forEach { entry ->
            val key = entry.key
            val values = entry.value
            // Each id fills both valueId and attributesValuesId of its FilterValue, turning the
            // groups into the map of attribute id to FilterValue set that params.attr holds.
            val filterValues = values.map {
                val fv = FilterValue()
                fv.valueId = it
                fv.attributesValuesId = it
                return@map fv
            }.toHashSet()
            attr[key] = filterValues
        }
        params.attr = attr
        getActivity()?.let {
            NativeJumper.routeListPage(it, params)
        }
    }

    private fun doNotificationRoute() {
        getActivity()?.run {
            val intent = Intent(this, NotificationActivity::class.java)
            startActivity(intent)
        }
    }

    private fun doOrderDetailRoute(uri: Uri) {
        val orderId = uri.pathSegments?.getOrNull(0)?.toLongOrNull()
        if (orderId != null) {
            getActivity()?.run {
                val intent = Intent(this, OrderDetailActivityV2::class.java)
                intent.putExtra("params", OrderDetailActivityV2.OrderDetailParams(orderId))
                startActivity(intent)
            }
        }
    }

    private fun doOrderListRoute() {
        getActivity()?.run {
            val intent = Intent(this, OrderListActivityV2::class.java)
            startActivity(intent)
        }
    }

    /**
     * Used for web order URLs. Everything from the first /order/ onward is split on /, so
     * /en/order/987/detail becomes an empty string, order, 987 and detail, and index 2 gives 987;
     * a missing id segment becomes 0. Paths without /order/ open nothing.
     */
    private fun doOrderRouter(uri: Uri) {
        val url = uri.path ?: ""
        if (url.contains("/order/")) {
            val result = url.substring(url.indexOf("/order/"), url.length)
            val resultList = result.split("/")
            val orderId = resultList.getOrNull(2)?.toSafeLong() ?: 0L
            OrderDetailActivityV2.openActivity(
                getActivity(),
                OrderDetailActivityV2.OrderDetailParams(orderId)
            )
            return
        }
    }

    private fun doPackageReviewRoute(uri: Uri) {
        val pathSegments = uri.pathSegments
        val orderId = pathSegments.getOrNull(1)
        val packageNo = pathSegments.getOrNull(2)
        if (orderId == null || packageNo == null) {
            return
        }
        getActivity()?.run {
            val intent = Intent(this, WritePackageReviewActivity::class.java)
            intent.putExtra(
                "params_key",
                WritePackageReviewActivity.WritePackageReviewParams(orderId, packageNo)
            )
            startActivity(intent)
        }
    }

    /**
     * A missing orderId becomes "0" before conversion and a missing packageNo an empty string, so
     * the logistics screen opens even without parameters.
     */
    private fun doPackageTrackRoute(uri: Uri) {
        val orderId = uri.getQueryParameter("orderId") ?: "0"
        val packageNo = uri.getQueryParameter("packageNo") ?: ""
        val params = LogisticsParams(orderId = orderId.toSafeLong(), packageNo = packageNo)
        LogisticsActivity.openActivity(getActivity(), params)
    }

    /**
     * Copies the returned payment query parameters into a PayWebResultEntity and hands it to the
     * screen named by paymentLocation, compared with the simple class name. PaymentActivity
     * receives the order id and result; CheckoutActivity receives them inside CheckoutParams, with
     * paymentLocation also set on the result. Any other or missing paymentLocation only logs the
     * result.
     */
    private fun doPayBackRoute(uri: Uri) {
        val orderid = uri.getQueryParameter("orderid")
        val status = uri.getQueryParameter("status")
        val ltstatus = uri.getQueryParameter("ltstatus")
        val paymentSerialNo = uri.getQueryParameter("paymentSerialNo")
        val payChannel = uri.getQueryParameter("payChannel")
        val payNameCode = uri.getQueryParameter("payNameCode")
        val pstatus = uri.getQueryParameter("pstatus")
        val paymentLocation = uri.getQueryParameter("paymentLocation")
        val result = PayWebResultEntity(ltStatus = ltstatus)
        result.orderId = orderid.toSafeLong()
        result.status = status
        result.paymentSerialNo = paymentSerialNo
        result.payChannel = payChannel
        result.payNameCode = payNameCode
        result.pstatus = pstatus
        LogUtils.d("支付回调", result.toString())
        getActivity()?.let {
            when (paymentLocation) {
                PaymentActivity::class.java.simpleName -> {
                    PaymentActivity.openPaymentActivity(
                        it, orderid.toSafeLong(), result
                    )
                }
                CheckoutActivity::class.java.simpleName -> {
                    val params = CheckoutParams()
                    params.orderId = orderid.toString()
                    result.paymentLocation = CheckoutActivity::class.java.simpleName
                    params.resultEntity = result
                    CheckoutActivity.openActivity(it, params)
                }
            }
        }
    }

    /**
     * Accepts productId as a query parameter and rewrites it into a PRODUCT uri with the id as its
     * path, so productId=55 gives path 55. clearQuery drops every other parameter, so sku and
     * edmdiscountkey given in this form never reach doProductRoute.
     */
    private fun doProductDetailRoute(uri: Uri) {
        val pid = uri.getQueryParameter("productId")
        if (!pid.isNullOrBlank()) {
            val newPidUri = uri.buildUpon().authority(RouterPathEnum.PRODUCT.path)
                .path(pid).clearQuery().build()
            doProductRoute(newPidUri)
        }
    }

    /**
     * The last path segment must parse as Long before anything opens; sku and edmdiscountkey are
     * optional query parameters passed through as they are, possibly null.
     */
    private fun doProductRoute(uri: Uri) {
        val pid = uri.lastPathSegment
        if (pid?.toLongOrNull() != null) {
            val edmKey = uri.getQueryParameter("edmdiscountkey")
            val sku = uri.getQueryParameter("sku")

            NativeJumper.jumpProductDetail(
                getActivity(),
                pid, sku, edmKey
            )
        }
    }

    /**
     * Opens the quick add-to-cart sheet for the pid query parameter, or an empty pid when it is
     * absent, and only when the top activity is a FragmentActivity. QUICK_SELECT_SKU first hands
     * the whole URL to restoreRouterParams on the activity-scoped QuickAddCartViewModel;
     * QUICK_ADD_CART skips that step.
     */
    private fun doQuickAddCartRoute(uri: Uri?, type: RouterPathEnum) {
        val pid = uri?.getQueryParameter("pid") ?: ""
        val activity = getActivity()
        if (activity is FragmentActivity) {
            if (uri != null && type != RouterPathEnum.QUICK_ADD_CART) {
                val viewModel =
                    ViewModelProvider(activity).get(QuickAddCartViewModel::class.java)
                viewModel.restoreRouterParams(uri)
            }
            QuickAddCartWrapper(activity).openQuickAddCartFragment(
                ProductDetailGetParams(pid,
                    fromType = SkuBottomFrom.QuickCart),
                {
                    // The block configures click logging on the sheet: page defaults to tights,
                    // and cid is activityId_poolId only when both are present, so poolId=7 and
                    // activityId=3 give 3_7.
                    val page = uri?.getQueryParameter("page") ?: "tights"
                    val ctrLogBean = CTRLogBean(page, "cartpopup_addtocart", "product_list")
                    ctrLogBean.pid = pid
                    val poolId = uri?.getQueryParameter("poolId")
                    val activityId = uri?.getQueryParameter("activityId")
                    if (!poolId.isNullOrBlank() && !activityId.isNullOrBlank()) {
                        ctrLogBean.cid = "${activityId}_$poolId"
                    }
                    it.setCtrLogBean(ctrLogBean)
                    // An add-to-cart success is forwarded only when the activity captured at
                    // routing time is a LitbWebViewActivity; anywhere else the callback does
                    // nothing.
                    it.setOnAddCartSuccessCallBack { addCartEntity ->
                        val webActivity = activity as? LitbWebViewActivity
                        webActivity?.onAddCartSuccess(addCartEntity)
                    }
                    it.setOnFavClick { _, _ ->
                        ReportUtils.sendReportEvent(ReportUtils.createFastAddCartEvent(page, "product_list", "cartpopup_favorite", pid), ECtrLogAction.CLICK)
                    }
                }
            )
        }
    }

    private fun doReviewRoute(uri: Uri) {
        val pid = uri.lastPathSegment
        if (pid?.toLongOrNull() != null) {
            NativeJumper.jumpReviewPage(getActivity(), pid)
        }
    }

    /**
     * A non-blank last path segment becomes the search keywords; a blank or missing one opens the
     * search-words screen instead.
     */
    private fun doSearchResultRoute(uri: Uri) {
        val keywords = uri.lastPathSegment
        if (!keywords.isNullOrBlank()) {
            val params = ProductListParams()
            params.fromType = "search"
            params.pageType = EProductListType.SEARCH
            params.keywords = keywords
            getActivity()?.let {
                NativeJumper.routeListPage(it, params)
            }
        } else {
            getActivity()?.run {
                val intent = Intent(this, SearchWordsActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun doSettingsRoute() {
        getActivity()?.run {
            val intent = Intent(this, SettingsActivity::class.java)
            startActivity(intent)
        }
    }

    private fun doSimilarRoute(uri: Uri) {
        val pid = uri.getQueryParameter("pid")
        if (!pid.isNullOrBlank()) {
            getActivity()?.run {
                val intent = Intent(this, FindSimilarActivity::class.java)
                intent.putExtra("pid", pid)
                startActivity(intent)
            }
        }
    }

    /**
     * The last path segment is the ticket id, appended as ticket/detail/id; a blank one opens
     * nothing.
     */
    private fun doTicketDetailRoute(uri: Uri) {
        val ticketId = uri.lastPathSegment
        if (!ticketId.isNullOrBlank()) {
            val url = "ticket/detail/$ticketId"
            openTicketWeb(getActivity()?.getString(R.string.MyTickets), url)
        }
    }

    private fun doTicketRoute() {
        openTicketWeb(getActivity()?.getString(R.string.customer_service), "ticket/list")
    }

    /**
     * Uses oldJupiterHost, unlike the Q&A and ticket pages, with en as the fallback language, and
     * opens the page in the generic web container.
     */
    private fun doCheckInRoute() {
        var language = FileUtil.loadString("pref_language")
        if (language.isNullOrBlank()) {
            language = "en"
        }
        val url = "${MatchInterfaceFactory.getMatchInterface().oldJupiterHost}/$language/app/checkin_new"
        openWebContainer(url)
    }

    /**
     * Coupons open in the generic web container; rewards open RewardsWebViewActivity with a
     * localized title, which is empty when there is no top activity. Other wallet tabs do nothing.
     */
    private fun doCouponsOrRewardsRoute(tab: EWalletTab) {
        when (tab) {
            EWalletTab.COUPON -> {
                openWebContainer(WebUrlManager.getCouponUrl())
            }
            EWalletTab.REWARDS -> {
                val url = WebUrlManager.getRewardUrl()
                val title = getActivity()?.resources?.getString(R.string.Rewards_Credit) ?: ""
                getActivity()?.run {
                    val intent = Intent(this, RewardsWebViewActivity::class.java)
                    intent.putExtra("url", url)
                    intent.putExtra("title", title)
                    startActivity(intent)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Public, so other code can switch the main tabs. CART opens the cart screen, and WISHLIST
     * starts RootActivity with the deeplink_community marker. Every other tab starts RootActivity
     * and then posts a sticky NaviRootEvent; since it is sticky, EventBus also delivers it to a
     * subscriber that registers after the post.
     */
    fun doRootRoute(tab: ERootMenuTab, subTab: String = "") {
        when (tab) {
            ERootMenuTab.CART -> {
                handleCartUrl()
            }
            ERootMenuTab.WISHLIST -> {
                getActivity()?.run {
                    val intent = Intent(this, RootActivity::class.java)
                    intent.putExtra("on_new_intent", "deeplink_community")
                    startActivity(intent)
                }
            }
            else -> {
                getActivity()?.run {
                    val intent = Intent(this, RootActivity::class.java)
                    startActivity(intent)
                }
                EventBus.getDefault().postSticky(NaviRootEvent(tab).apply {
                    this.subTab = subTab
                })
            }
        }
    }

    /**
     * A uri query parameter wins and goes back through navigation. Without it, the part of the raw
     * string after the first web/ is URL-decoded and sent to urlJump with openNewWebContainer
     * true, so a target no native route claims still opens in a web container. Targets failing
     * isOwnUrl are dropped, and close=true finishes the top activity before either step.
     */
    private fun doWebRoute(url: String, fromType: RouterJumpFromEnum) {
        try {
            val uri = Uri.parse(url)
            if (uri.isHierarchical) {
                val webUri = uri.getQueryParameter("uri")
                val close = uri.getBooleanQueryParameter("close",false)
                if (close) {
                    getActivity()?.finish()
                }
                if (!webUri.isNullOrBlank()) {
                    if (isOwnUrl(webUri)) navigation(webUri)
                } else {
                    // indexOf finds the first web/ anywhere in the string, and +4 skips those four
                    // characters; the decode then turns an escaped %3A%2F%2F back into ://.
                    val index = url.indexOf("web/")
                    if (index > -1) {
                        val endStr = url.substring(index + 4)
                        val web = Uri.decode(endStr)
                        if (isOwnUrl(web)) urlJump(web, fromType,true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Whether url is one of the app's own links (its deep-link schemes) or an http(s) page on its
     * web host or one of its domains: a web route follows only those, and only their pages get
     * the web pages' native bridge (LitbWebViewActivity).
     */
    fun isOwnUrl(url: String?): Boolean {
        // A null url, or one without a host, is rejected before any check, so even app-scheme
        // links need a host.
        val uri = Uri.parse(url ?: return false)
        val host = uri.host ?: return false
        val hosts = MatchInterfaceFactory.getMatchInterface()
        // For http(s) the host must equal the cookie host, the host of jupiterHost, or a
        // LitbDomainEnum pattern or a subdomain of it, all ignoring case: with a pattern
        // example.com, shop.example.com passes but badexample.com does not, since the suffix check
        // needs the dot. The // prefix makes Uri.parse read jupiterHost as an authority so that
        // its host can be extracted.
        return when (uri.scheme?.lowercase()) {
            "adorapp", "adorapp-deeplink", "litb", "litb-deeplink" -> true
            "http", "https" -> host.equals(hosts.cookieHost, true) || host.equals(Uri.parse("//" + hosts.jupiterHost).host, true)
                    || LitbDomainEnum.values().any { host.equals(it.pattern, true) || host.endsWith("." + it.pattern, true) }
            else -> false
        }
    }

    /**
     * 获取当前正在显示的Activity
     */
    private fun getActivity(): Activity? {
        // Every route starts its screen from this activity, so when the application reports no top
        // activity the route method silently does nothing.
        return BoxApplication.getInstance().topActivity
    }


    /**
     * 打开ticket的webview
     */
    private fun openTicketWeb(title: String?, urlPath: String) {
        // Builds jupiterHost/language/urlPath with en as the fallback language; the title extra is
        // added only when it is non-blank.
        getActivity()?.run {
            val intent = Intent(this, TicketsWebViewActivity::class.java)
            var language = FileUtil.loadString("pref_language")
            if (language.isNullOrBlank()) {
                language = "en"
            }
            if(!title.isNullOrBlank()) {
                intent.putExtra("title", title)
            }
            val url = "${MatchInterfaceFactory.getMatchInterface().jupiterHost}/$language/$urlPath"
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    /**
     * Opens the same screen as doCartRoute; it serves the cart web pattern and the CART root tab.
     */
    private fun handleCartUrl() {
        getActivity()?.run {
            val intent = Intent(this, CartActivityV2::class.java)
            startActivity(intent)
        }


    }

    /**
     * Takes the part of the last path segment after its first underscore, minus a leading c:
     * women-dresses_c1234 gives 1234, and a segment with no underscore is used whole because
     * indexOf returns -1. A non-numeric result falls back to the cid parameter; when that fails
     * too, the NumberFormatException is caught in urlJump, which then goes on to its web-container
     * step.
     */
    private fun handleCategoryUrl(uri: Uri) {
        val productId = uri.lastPathSegment
        if (!productId.isNullOrBlank()) {
            var pid = productId.substring(productId.indexOf("_") + 1)
            if (pid.startsWith("c")) {
                pid = pid.substring(1)
            }
            if (pid.toLongOrNull() != null) {
                val newUri = uri.buildUpon().scheme("adorapp")
                    .authority(RouterPathEnum.CATEGORY_RESULT.path).path(pid).build()
                doCategoryResultRoute(newUri)
            } else {
                val cid = uri.getQueryParameter("cid")
                if (cid?.toLongOrNull() != null) {
                    val newUri = uri.buildUpon().scheme("adorapp")
                        .authority(RouterPathEnum.CATEGORY_RESULT.path).path(cid).build()
                    doCategoryResultRoute(newUri)
                } else {
                    throw NumberFormatException()
                }
            }
        }
    }

    /**
     * Builds LoginParams with createParams and adds the referrer. A referrer containing
     * delete_account opens the login on position 1 tagged delete_account; one containing
     * delete_account/5 opens no login at all, and the params set just before are discarded.
     */
    private fun handleLoginUrl(uri: Uri) {
        val params = createParams(uri)
        val referrer = uri.getQueryParameter("referrer") ?: ""
        params.referrer = referrer
        if (!referrer.isNullOrBlank()) {
            if (referrer.contains("delete_account")) {
                params.fromType = "delete_account"
                params.selectPosition = 1
            }
        }
        if (!referrer.isNullOrBlank()) {
            if (referrer.contains("delete_account/5"))
                return
        }
        LoginHelper.login(getActivity(), params)
    }

    /**
     * Re-targets the web path onto the native NARROW route while keeping the query, so a, sr, s
     * and category_name still reach doNarrowRoute. Errors are printed here and never reach
     * urlJump, so they trigger no web-container fallback.
     */
    private fun handleNarrowUrl(uri: Uri) {
        try {
            val url = uri.lastPathSegment
            if (!url.isNullOrBlank()) {
                val newUri = uri.buildUpon().scheme("adorapp")
                    .authority(RouterPathEnum.NARROW.path).path(url).build()
                doNarrowRoute(newUri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The product id sits between _p and .html in the last path segment: blue-dress_p12345.html
     * gives 12345. The query is kept, so sku and edmdiscountkey reach doProductRoute. A
     * non-numeric slice throws NumberFormatException and a segment lacking .html makes substring
     * throw; urlJump catches both and goes on to its web-container step.
     */
    private fun handleProductUrl(uri: Uri) {
        val productId = uri.lastPathSegment
        if (!productId.isNullOrBlank()) {
            val pid = productId.substring(productId.indexOf("_p") + 2, productId.indexOf(".html"))
            if (pid.toLongOrNull() != null) {
                val newUri = uri.buildUpon().scheme("adorapp")
                    .authority(RouterPathEnum.PRODUCT.path).path(pid).build()
                doProductRoute(newUri)
            } else {
                throw NumberFormatException()
            }
        }
    }

    /**
     * Uses the same _p to .html slice as handleProductUrl but sends the id to the native reviews
     * route instead.
     */
    private fun handleReviewsUrl(uri: Uri) {
        val productId = uri.lastPathSegment
        if (!productId.isNullOrBlank()) {
            val pid = productId.substring(productId.indexOf("_p") + 2, productId.indexOf(".html"))
            if (pid.toLongOrNull() != null) {
                val newUri = uri.buildUpon().scheme("adorapp")
                    .authority(RouterPathEnum.REVIEWS.path).path(pid).build()
                doReviewRoute(newUri)
            } else {
                throw NumberFormatException()
            }
        }
    }

    /**
     * Moves the q search term into the path of a SEARCH_RESULT uri and drops the query, so a blank
     * q ends on the search-words screen.
     */
    private fun handleSearchUrl(uri: Uri) {
        val keywords = uri.getQueryParameter("q")
        val newUri = uri.buildUpon().scheme("adorapp")
            .authority(RouterPathEnum.SEARCH_RESULT.path)
            .path(keywords).clearQuery().build()
        doSearchResultRoute(newUri)
    }

    /**
     * Exact, case-sensitive comparison of the host against each custom one-link domain, with every
     * comparison logged.
     */
    private fun isOneLink(host: String?): Boolean {
        OneLinkCustomDomainEnum.values().forEach {
            LogUtils.d("urlJump", "OneLinkCustomDomainEnum value = ${it.value}  host = $host")
            if (host == it.value) {
                return true
            }
        }
        return false
    }

    fun openWebBrowser(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(url)
        getActivity()?.run {
            startActivity(intent)
        }
    }

    /**
     * Opens any URL inside CategoryWebViewActivity; this is the fallback of urlJump and the target
     * of the coupon and check-in routes.
     */
    fun openWebContainer(url: String) {
        getActivity()?.run {
            val intent = Intent(this, CategoryWebViewActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    /**
     * countryId and lang are applied only when non-blank and different from the current values;
     * currency is applied only when it is exactly three characters long, as in USD, and differs
     * from the current one.
     */
    private fun parseCommonParams(uri: Uri) {
        val countryId = uri.getQueryParameter("countryId")
        val language = uri.getQueryParameter("lang")
        val currency = uri.getQueryParameter("currency")
        if (!countryId.isNullOrBlank()) {
            if (countryId != AppInfoManager.getInstance().countryId) {
                AppUtil.changeAppCountry(AppUtil.getAppContext(), countryId, null, true)
            }
        }
        if (!language.isNullOrBlank()) {
            if (language != AppInfoManager.getInstance().language) {
                AppUtil.changeAppLanguage(language)
            }
        }
        if (currency?.length == 3) {
            if (currency != AppInfoManager.getInstance().currency) {
                AppInfoManager.getInstance().initCurrency(currency)
            }
        }
    }

    private fun passDeepLink(uri: Uri): Boolean {
        try {
            val newActiveUrl = lastActiveUrl.first
            val rawUrl = uri.toString()
            if (TextUtils.isEmpty(newActiveUrl) || TextUtils.isEmpty(rawUrl)) {
                return false
            }
            val timeStamp = lastActiveUrl.second
            val currTime = System.currentTimeMillis()
            if (currTime - timeStamp > 2000) {
                return false
            }
            val newActiveUri = Uri.parse(newActiveUrl)
            val afDeeplink =
                uri.getBooleanQueryParameter("af_deeplink", false) || newActiveUri.getBooleanQueryParameter(
                    "af_deeplink",
                    false)
            if (!afDeeplink) {
                return false
            }
            return if (newActiveUrl.contains(rawUrl) || rawUrl.contains(newActiveUrl)) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            LogUtils.e("DeepLinkAliasActivity", "There's been an error: ${e.message}")
            return false
        }
    }

    /**
     * Reads title, description (falling back to desc when description is empty), uri, imageUrl,
     * type and needShortLink from the query. It shows the share popup at the bottom centre,
     * anchored on the first child of the activity's content view, with scene -1 and source
     * sidebar_invite fixed for every share started this way.
     */
    private fun share(context: Context?, uri: Uri) {
        val activity = context as Activity
        val parent = activity.findViewById(android.R.id.content) as ViewGroup
        val parentChild = parent.getChildAt(0)
        val shareParams = ShareParams()
        shareParams.title = uri.getQueryParameter("title")
        shareParams.description =
            if (TextUtils.isEmpty(uri.getQueryParameter("description"))) uri.getQueryParameter("desc") else uri.getQueryParameter(
                "description")
        shareParams.url = uri.getQueryParameter("uri")
        shareParams.uri = uri.getQueryParameter("uri")?.let { Uri.parse(it) }
        shareParams.needShortLink = uri.getBooleanQueryParameter("needShortLink",false)
        shareParams.scene = -1
        shareParams.type = uri.getQueryParameter("type")
        shareParams.source = "sidebar_invite"

        shareParams.imgUrl = uri.getQueryParameter("imageUrl")

        val mSharePopupWindow = LitbSharePopupWindow(activity, shareParams)
        mSharePopupWindow.showAtLocation(parentChild,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            0)
    }

    /**
     * One-link hosts return false at once. Otherwise a host containing any LitbDomainEnum pattern,
     * a substring test that is looser than the one in isOwnUrl, has its path checked against each
     * LitbUrlPatternEnum regex in declaration order, and the first full match picks the native
     * route.
     */
    private fun urlJump(url: String, fromType: RouterJumpFromEnum,openNewWebContainer:Boolean): Boolean {
        try {
            val uri = Uri.parse(url)
            val host = uri.host
            val oneLink = isOneLink(host)
            if (oneLink) {
                return false
            }
            // 判断是里站还是线上域名
            val domainEnum = LitbDomainEnum.values()
                .find { return@find host?.contains(it.pattern) == true }
            if (domainEnum != null) {
                val path = uri.path
                if (!path.isNullOrBlank()) {
                    val urlPatternEnum = LitbUrlPatternEnum.values()
                        .find { return@find Regex(it.pattern).matches(path) }
                    // Same gate as in nativeJump: a login-only pattern parks the URL and opens
                    // login. The else branch clears undoUrl even when no pattern matched.
                    if (urlPatternEnum != null && urlPatternEnum.needLogin && !AppUtil.isLogin(
                            getActivity())) {
                        undoUrl = url
                        LoginHelper.login(getActivity())
                        return true
                    } else {
                        undoUrl = ""
                    }
                    // close=true finishes the top activity before routing, except when it is
                    // RootActivity, so the main screen is never closed this way.
                    val needToBack = uri.getBooleanQueryParameter("close",false)
                    if (needToBack) {
                        val activity = getActivity()
                        if (activity !is RootActivity && activity != null) {
                            activity.finish()
                        }
                    }
                    when (urlPatternEnum) {
                        LitbUrlPatternEnum.PRODUCT -> {
                            handleProductUrl(uri)
                        }
                        LitbUrlPatternEnum.ORDER_LIST -> {
                            doOrderListRoute()
                        }
                        LitbUrlPatternEnum.ORDER -> {
                            doOrderRouter(uri)
                        }
                        LitbUrlPatternEnum.CATEGORY -> {
                            handleCategoryUrl(uri)
                        }
                        LitbUrlPatternEnum.NARROW -> {
                            handleNarrowUrl(uri)
                        }
                        LitbUrlPatternEnum.SEARCH_RESULT -> {
                            handleSearchUrl(uri)
                        }
                        LitbUrlPatternEnum.PRODUCT_REVIEW -> {
                            handleReviewsUrl(uri)
                        }
                        LitbUrlPatternEnum.LOGIN -> {
                            handleLoginUrl(uri)
                        }
                        LitbUrlPatternEnum.CATEGORIES -> {
                            doRootRoute(ERootMenuTab.CATEGORIES)
                        }
                        LitbUrlPatternEnum.CART -> {
                            handleCartUrl()
                        }
                        LitbUrlPatternEnum.ACCOUNT -> {
                            doRootRoute(ERootMenuTab.ACCOUNT)
                        }
                        LitbUrlPatternEnum.FAVORITES -> {
                            doRootRoute(ERootMenuTab.WISHLIST)
                        }
                        LitbUrlPatternEnum.REWARDS -> {
                            doCouponsOrRewardsRoute(EWalletTab.REWARDS)
                        }
                        LitbUrlPatternEnum.COUPONS -> {
                            doCouponsOrRewardsRoute(EWalletTab.COUPON)
                        }
                        LitbUrlPatternEnum.ADDRESS, LitbUrlPatternEnum.ADDRESS_2 -> {
                            doAddressRoute()
                        }
                        null -> {
                            // With no matching pattern, only the root path or /language for the
                            // current language, such as /en, counts as home; any other path falls
                            // through to the web container below.
                            if (path == "/" || path == "/${AppInfoManager.getInstance().language}") {
                                doHomeRoute(uri)
                                return true
                            }
                        }
                        else -> {
                        }
                    }
                    // A matched pattern counts as handled even when its handler opened nothing,
                    // for example because there was no top activity.
                    if (urlPatternEnum != null) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Fallback for unmatched domains, unmatched paths and caught errors: the URL opens in the
        // web container unless it came from an H5 redirect without a request for a new container,
        // in which case false is returned and nothing opens. A web route from doWebRoute therefore
        // always ends in a container.
        if (openNewWebContainer || fromType != RouterJumpFromEnum.H5_REDIRECT) {
            openWebContainer(url)
        } else {
            return false
        }
        return true
    }

    /**
     * 将一个Uri解析成一个登录页所需要的参数
     */
    fun createParams(uri: Uri): LoginParams {
        // requestCode and selectPosition default to "0" before toSafeInt, other strings default to
        // empty and the booleans to false, so a URL with no query parameters yields a LoginParams
        // filled with those defaults.
        val requestCode = uri.getQueryParameter("requestCode") ?: "0"
        val fromType = uri.getQueryParameter("fromType") ?: ""
        val email = uri.getQueryParameter("email") ?: ""
        val selectPosition = uri.getQueryParameter("selectPosition") ?: "0"
        val ticketId = uri.getQueryParameter("ticketId") ?: ""
        val orderId = uri.getQueryParameter("orderId") ?: ""
        val preOrderId = uri.getQueryParameter("preOrderId") ?: ""
        val gender = uri.getQueryParameter("gender") ?: ""
        val other = uri.getQueryParameter("other") ?: ""
        val isNewUser = uri.getBooleanQueryParameter("isNewUser", false)
        val hasNewCoupon = uri.getBooleanQueryParameter("hasNewCoupon", false)
        val isLogin = uri.getBooleanQueryParameter("isLogin", false)
        val needOpenDNAActivity = uri.getBooleanQueryParameter("needOpenDNAActivity", false)
        val loginParams = LoginParams()
        loginParams.requestCode = requestCode.toSafeInt()
        loginParams.selectPosition = selectPosition.toSafeInt()
        loginParams.fromType = fromType
        loginParams.email = email
        loginParams.ticketId = ticketId
        loginParams.orderId = orderId
        loginParams.preOrderId = preOrderId
        loginParams.gender = gender
        loginParams.other = other
        loginParams.isNewUser = isNewUser
        loginParams.hasNewCoupon = hasNewCoupon
        loginParams.isLogin = isLogin
        loginParams.needOpenDNAActivity = needOpenDNAActivity
        return loginParams
    }

}
