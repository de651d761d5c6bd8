/*
 * Drives the account screen. refresh() reads login state and stored preferences. It then starts
 * gRPC calls for order counts and the pending order, plus callback requests for coupons,
 * favourites and message status, and pushes each result to the MineView. Callback requests get
 * `this` as their listener and report back through onSuccess/onFailure, which branch on
 * RequestType. The gRPC calls deliver through their own anonymous listeners. Most starts switch
 * the view's loading indicator on, and most result handlers switch it off again.
 */
package com.zalleren.android.business.account.presenter

import android.text.TextUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.account.PersonalNotification
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.OrderType
import com.zalleren.android.config.grpcClient
import com.zalleren.android.model.Advertisement
import com.zalleren.android.model.Message.DialogMessage
import com.zalleren.android.model.WalletCountModel
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.request.WalletCountRequest
import com.zalleren.android.request.advertisement.AdvertisementRequest
import com.zalleren.android.request.favorite.FavoriteCountRequest
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.BrowseHistory
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.JupiterLogUtil
import com.zalleren.android.util.LocalFavorites
import com.zalleren.grpc.GrpcRequest
import com.zalleren.grpc.observer.RpcStreamObserver
import com.velsatia.protoapi.order.GetAllOrderListCountFakeResp
import com.velsatia.protoapi.order.GetAllOrderListCountReq
import com.velsatia.protoapi.order.GetAllOrderListFakeResp
import com.velsatia.protoapi.order.GetAllOrderListReq
import com.velsatia.protoapi.order.OrderCountSummary
import com.velsatia.protoapi.order.OrderGrpc

/**
 * Implements the screen contract and also serves as the RequestResultListener for every
 * callback-style request it builds with `this`.
 */
class MinePresenterImpl(private val view: MineContract.MineView) : MineContract.MinePresenter,
    RequestResultListener {

    var bannerReportRecord: MutableList<Int> = mutableListOf()
    var notificationReportRecord: MutableList<Int> = mutableListOf()

    companion object {

        private const val FACEBOOK_PROVIDER = "FACEBOOK"
        private const val LOCAL_PROVIDER = "LOCAL"

        const val GA_PAGE_KEY = "myaccount"
        // Evaluates to 15,552,000,000 ms, which is 180 days of 30 days each; starting the product
        // from 1000L keeps the arithmetic in Long and avoids Int overflow.
        const val THREE_MONTH_TIME_MILLIS = 1000L * 60 * 60 * 24 * 30 * 6
    }

    /**
     * Stored timestamp that isReviewExceedThreeMonth compares against the current time.
     */
    private fun getLastReviewAppTimeMillis(): Long {
        return FileUtil.loadLong("review_app_time_millis")
    }

    /**
     * Runs a blocking-stub count query inside GrpcRequest.executeProtocol, which later calls
     * onResponse with the result or with null.
     */
    override fun getOrderCount() {
        view.loading(true)
        GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<GetAllOrderListCountFakeResp> {
            override fun request(): GetAllOrderListCountFakeResp =
                OrderGrpc.newBlockingStub(grpcClient)
                    .getOrderListCount(
                        GetAllOrderListCountReq.newBuilder()
                            .setOrderStatus(OrderType.ALL.type)
                            .build()
                    )

            override fun onResponse(response: GetAllOrderListCountFakeResp?) {
                view.loading(false)
                // A null response only clears loading; previously shown counts stay on screen.
                if (null == response) {
                    return
                }
                // With zero summaries nothing is shown, and the first-visit flag is not touched.
                if (response.getDataCount() > 0) {
                    val dataList = response.dataList
                    val map = mutableMapOf<Int, MutableList<OrderCountSummary>>()

                    // Groups summaries by status; later code reads only index 0 of each group, so
                    // further entries for the same status are ignored.
                    dataList.forEach {
                        val orderStatus = it.orderStatus
                        map.getOrPut(orderStatus, { mutableListOf() }).add(it)
                    }
                    // A missing status yields 0L. Example: no UNPAID entry gives 0. The Long
                    // totalCount is narrowed with toInt().
                    val unPaidCount = (map[OrderType.UNPAID.type]?.get(0)?.totalCount ?: 0L).toInt()
                    val processingCount =
                        (map[OrderType.PROCESSING.type]?.get(0)?.totalCount ?: 0L).toInt()
                    val shippedCount =
                        (map[OrderType.SHIPPED.type]?.get(0)?.totalCount ?: 0L).toInt()
                    val maxPoints = map[OrderType.COMMENT.type]?.get(0)?.maxPoints ?: 0
                    view.showCountOfOrders(
                        unPaidCount,
                        processingCount,
                        shippedCount,
                        maxPoints
                    )
                    // Defaults to 1 when nothing is stored.
                    val jupiterFirstVisitStatus: Int = FileUtil.loadInt(
                        AppUtil.getAppContext(),
                        Constants.JUPITER_FIRST_VISIT_STATUS, 1
                    )
                    // The target flag is 2 when processing plus shipped is above 0, otherwise 0.
                    // Example: processing 1, shipped 0 gives 2. The default of 1 matches neither
                    // target, so the first run saves and logs; later runs log only when the target
                    // flips.
                    if (jupiterFirstVisitStatus != if (intArrayOf(
                            processingCount,
                            shippedCount
                        ).sum() > 0
                    ) 2 else 0
                    ) {
                        FileUtil.saveInt(
                            Constants.JUPITER_FIRST_VISIT_STATUS, if (intArrayOf(
                                    processingCount,
                                    shippedCount
                                ).sum() > 0
                            ) 2 else 0
                        )
                        JupiterLogUtil.getInstance().sendMsgJupiterLog("about", "", "", "")
                    }
                }
            }
        })

    }

    /**
     * Asks for at most one unpaid order (limit 1, offset 0) through the async stub, so the result
     * arrives on the observer.
     */
    override fun getPendingOrders() {
        view.loading(true)

        val req = GetAllOrderListReq.newBuilder()
            .setLimit(1)
            .setOffset(0)
            .setOrderStatus(OrderType.UNPAID.type)
            .setOrderLocationValue(1)
            .build()
        val newStub = OrderGrpc.newStub(grpcClient)
        newStub.getAllOrderList(req, object : RpcStreamObserver<GetAllOrderListFakeResp>() {
            // An error is presented as having no pending order.
            override fun onError(message: String?) {
                super.onError(message)
                view.showPendingOrderInfo(null)
            }

            override fun onResponse(response: GetAllOrderListFakeResp) {
                view.loading(false)
                val result = response.result
                // If the result is missing or false, loading is cleared but showPendingOrderInfo
                // is not called at all.
                if (result != null && result.result) {
                    // The count check avoids indexing into an empty repeated field.
                    val orderSummary = if (response.data.orderSummaryCount>0) response.data.getOrderSummary(0) else null

                    if (orderSummary != null) {
                        view.showPendingOrderInfo(OrderItemInfo.mapper(orderSummary))
                    } else {
                        view.showPendingOrderInfo(null)
                    }
                }
            }

        })
    }

    /**
     * The count comes back in onSuccess under TYPE_WALLET_COUNT_GET.
     */
    override fun getCouponCount() {
        view.loading(true)
        WalletCountRequest(this).get()
    }

    /**
     * The count comes back in onSuccess under TYPE_USER_FAVORITES_GET.
     */
    override fun getFavoriteCount() {
        view.loading(true)
        FavoriteCountRequest(this).getCount()
    }

    /**
     * Local and synchronous, so it never touches the loading indicator.
     */
    override fun getViewedCount() {
        view.showViewedCount(BrowseHistory.getInstance().totalCount)
    }

    /**
     * The response comes back in onSuccess or onFailure under TYPE_AD_DETAIL_GET.
     */
    override fun getAdvertiseBanner() {
        val request = AdvertisementRequest(this)
        request.setPositionId("8533")
        request.get()
    }

    /**
     * Reads only local storage, so loading is switched off straight away.
     */
    override fun getNewUserCoupon() {
        view.loading(false)
        val slogan: String = FileUtil.loadString("LITB.APP.APP_LOGINnew_user_slogon")
        view.showNewUserCoupon(slogan)
    }

    /**
     * Sends sid plus either a session key or a device id as GET parameters. It suspends until the
     * envelope arrives, and any thrown error becomes null.
     */
    override suspend fun getNotification() {

        val envelop: BaseResultEntity<PersonalNotification>? = try {
            val pairs = mutableListOf(
                "sid" to FileUtil.loadString("pref_sid"),
                sessionKeyLoad()
            )


            LitbService.with().parameters(pairs)
                .path("/users/getPersonalCenterMessageList")
                .request<PersonalNotification>(
                    LitbServiceMethod.GET
                )


        } catch (e: Throwable) {
            // A failure while building the request falls through to the empty notification
            null
        }

        // Failure, an unsuccessful envelope and an empty list all reach the view as null; only a
        // non-empty contentList shows the info.
        if (envelop != null && envelop.isSuccess) {
            val info = envelop.info
            val contentList = info?.contentList

            // A null info also gives a null contentList and lands here.
            if (contentList.isNullOrEmpty()) {
                view.showNotification(null)
            } else {
                view.showNotification(info)
            }
        } else {
            view.showNotification(null)
        }
    }

    /**
     * Both the parameter name and its value change: "sessionkey" when a key exists, otherwise
     * "device" with the stored id.
     */
    private fun sessionKeyLoad(): Pair<String, Any?> {
        val sessionKey = AppUtil.handleSessionKey(null, 0, "")
        return if (!TextUtils.isEmpty(sessionKey)) {
            "sessionkey" to sessionKey
        } else {
            "device" to FileUtil.loadString("appsflyer_uid")
        }
    }

    /**
     * The answer arrives in onSuccess under TYPE_MSGCENTER_STATUS_GET.
     */
    override fun isHaveNewMessage() {
        RequestUtil.getMsgStatus(this)
    }

    /**
     * Falls back to the stored email when no nickname is saved.
     */
    private fun setUserName() {
        var userName = FileUtil.loadString("pref_nickname_or_defaultname")
        if (TextUtils.isEmpty(userName)) {
            userName = FileUtil.loadString(BoxApplication.getInstance(), "pref_email")
        }
        view.showUserName(userName)
    }

    /**
     * True once more than 180 days have passed since the stored review time.
     */
    fun isReviewExceedThreeMonth(): Boolean =
        System.currentTimeMillis() - getLastReviewAppTimeMillis() > THREE_MONTH_TIME_MILLIS

    fun refresh() {
        val userGroup: Int = FileUtil.loadInt(BoxApplication.getInstance(), "pref_user_group_id")
        // Posting shows only for logged-in users who are in group 1 or 2 or have the can_post flag
        // set.
        val showPost = AppUtil.isLogin(BoxApplication.getInstance())
                && (userGroup == 1 || userGroup == 2
                || FileUtil.loadBoolean("can_post", false))

        view.showPost(showPost)
        getViewedCount()
        if (AppUtil.isLogin(BoxApplication.getInstance())) {
            val name = FileUtil.loadString("pref_nickname_or_defaultname")
            // Only called with a non-empty nickname, so setUserName's email fallback is not
            // reached from here.
            if (name.isNotEmpty()) {
                setUserName()
            }
            getOrderCount()
            getFavoriteCount()
            getCouponCount()
            getPendingOrders()
            isHaveNewMessage()
            view.showLoginView()
        } else {
            // Logged-out users still get message status and the new-user slogan. The coupon count
            // is forced to 0, and favourites come from the local list only if that list exists.
            view.showUnLoginView()
            if (LocalFavorites.getInstance().favoriteList != null) {
                view.showFavoriteCount(LocalFavorites.getInstance().localFavoriteListSize)
            }
            isHaveNewMessage()
            getNewUserCoupon()
            view.showCouponCount(0)
        }
    }

    /**
     * Passes the stored link to the callback synchronously, even when it is empty.
     */
    fun getQuestionnaire(onSuccess: (link: String) -> Unit) {
        val link: String =
            FileUtil.loadString("LITB.APPFEEDBACK_LINK_PERSONAL_INFO")
        onSuccess(link)
    }

    /**
     * The if/else branches mix Unit and null, which infers Any?; the annotation silences that
     * warning.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun onSuccess(requestType: RequestType?, result: Any?) {
        view.loading(false)
        when (requestType) {
            // An empty carousel or a result of the wrong type evaluates to null, and the also
            // block then calls showAdvertiseBanner(null).
            RequestType.TYPE_AD_DETAIL_GET -> {
                if (result is Advertisement) {
                    val main_carousel = result.main_carouselList
                    if (main_carousel.isNotEmpty()) {
                        view.showAdvertiseBanner(result)
                    } else {
                        null
                    }
                } else {
                    null
                }.also {
                    if (it == null) {
                        view.showAdvertiseBanner(null)
                    }
                }
            }
            RequestType.TYPE_MSGCENTER_STATUS_GET -> {
                // A hard cast, so any non-DialogMessage result throws.
                val msg = result as DialogMessage
                view.showHasNewMessage(msg.isHaveNewMsgs)
            }
            RequestType.TYPE_WALLET_COUNT_GET -> {
                if (result is WalletCountModel) {
                    // Valid plus used coupons. Example: 3 + 2 shows 5, while a total of 0 or below
                    // shows 0.
                    val count = result.coupon_valid + result.coupon_used
                    view.showCouponCount(if (count > 0) count else 0)
                }
            }
            RequestType.TYPE_USER_FAVORITES_GET -> {
                // The safe cast passes null when the result is not an Int.
                view.showFavoriteCount(result as? Int)
            }
            else -> {}
        }
    }

    /**
     * Only an ad failure resets a view element; every other failure just clears loading.
     */
    override fun onFailure(requestType: RequestType?, result: Any?) {
        view.loading(false)
        if (requestType == RequestType.TYPE_AD_DETAIL_GET) {
            view.showAdvertiseBanner(null)
        }
    }

    /**
     * Defers to the interface's default handling.
     */
    override fun onFailure(e: LitbError?) {
        super.onFailure(e)
    }

}
