/*
 * Drives the order list, order detail and order tracking screens: it pages orders from a gRPC
 * service, fills ticket and cancel-order dialogs, and starts the web and logistics pages they lead
 * to. The list is paged in three stages that share the offset and has-more fields: realtime orders
 * first, then history orders, then recommended products. onRefresh resets all of them, and
 * onLoadMore picks the first stage that still has more. Every load answers through callbacks, so a
 * screen calls onRefresh before onLoadMore, and calls refreshTabs before onRefresh if it wants
 * per-status counts. Ticket flows start at createTicket, toCustomerService or
 * showCancelOrderDialog and can end in startWebTicketService, which opens the ticket web page.
 */
package com.zalleren.android.business.order.v2.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeLong
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.telnedor.litbcore.widget.ezdialog.listItems
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbService
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.order.OrderTrackHelper
import com.zalleren.android.business.order.bean.EmptyInfo
import com.zalleren.android.business.order.bean.LogisticsEntrance
import com.zalleren.android.business.order.bean.OrderDetailModel
import com.zalleren.android.business.order.bean.OrderEntity
import com.zalleren.android.business.order.bean.OrderInfo
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.OrderItemType
import com.zalleren.android.business.order.bean.OrderOpenPushRemindEntity
import com.zalleren.android.business.order.bean.OrderType
import com.zalleren.android.business.order.bean.RecommBottom
import com.zalleren.android.business.order.bean.RecommProduct
import com.zalleren.android.business.order.bean.RecommTitle
import com.zalleren.android.business.order.bean.RecommendBottom
import com.zalleren.android.business.order.bean.RecommendProduct
import com.zalleren.android.business.order.bean.RecommendTitle
import com.zalleren.android.business.order.bean.TicketItem
import com.zalleren.android.business.order.request.RecommendationRequest
import com.zalleren.android.business.order.request.TicketReasonsByOrderStatusGetV2
import com.zalleren.android.business.order.utils.TrackUrlManager
import com.zalleren.android.business.order.v2.LogisticsActivity
import com.zalleren.android.business.order.v2.LogisticsParams
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.order.v2.cancelorder.CancelOrderReasonAdapter
import com.zalleren.android.business.order.v2.cancelorder.CancelOrderViewModel
import com.zalleren.android.business.order.v2.cancelorder.CancelReasonEntity
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.config.grpcClient
import com.zalleren.android.entity.listing.DoubleProductInfo
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.Order.OrderPackage
import com.zalleren.android.model.Order.ShippedPackageInfo
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.OpenPushRecordUtil
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.order.ConfirmDeliveryFakeResp
import com.velsatia.protoapi.order.GetAllOrderListCountFakeResp
import com.velsatia.protoapi.order.GetAllOrderListCountReq
import com.velsatia.protoapi.order.GetAllOrderListFakeResp
import com.velsatia.protoapi.order.GetOrderDetailFakeResp
import com.velsatia.protoapi.order.OrderGrpc
import java.lang.ref.WeakReference
import java.util.TimeZone

/**
 * Keeps paging state for one screen, and sends dialogs and activity starts through mContext; the
 * methods that build an EzDialog or CommonDialog return early or skip it when mContext is null.
 */
class OrderPresenter(
    ctx: Context,
) {
    companion object {
        /**
         * Page size for realtime and history orders: a page moves orderOffset or
         * historyOrderOffset by 20, and onRefresh appends history only when fewer than 20 realtime
         * rows arrived.
         */
        const val ORDER_LIST_OFFSET_COUNT = 20
        /**
         * A recommendation page with fewer than 10 products is the last one; loadRecommendList
         * then clears hasMoreRecommend and appends the bottom marker.
         */
        const val ORDER_RECOMMEND_OFFSET_COUNT = 10
        /**
         * Values for orderLocationValue: REALTIME_ORDER for the main list, HISTORY_ORDER for
         * loadHistoryOrder, and REALTIME_HISTORY_ORDER as the default for loadOrderDetail.
         */
        const val REALTIME_ORDER = 1
        const val HISTORY_ORDER = 2
        const val REALTIME_HISTORY_ORDER = 3
        const val CHECK_PROGRESS_LIST = 2
        const val WRITE_RETURN_INFO = 1
        const val TICKET_ID_REPLACEMENT = "<<ticketId>>"
        const val TRACK_ID_REPLACEMENT = "<<trackId>>"
        /**
         * A cancel reason whose id is in this list skips the cancel-tips request in
         * clickCancelOrderReason and opens the ticket web page directly, with the id as issue_id.
         */
        val SPECIAL_CANCEL_ORDER_REASONS = listOf(813, 804)

        /**
         * Holds the same ids as the first seven keys of ctrAreaMap.
         */
        val CLAIM_COUPON_SCENE_ID = listOf(8001,8002,8003,8004,8005,8006,8007)

        /**
         * Maps each scene id from 8001 to 8009 to a label string; a lookup of any other id returns
         * null.
         */
        val ctrAreaMap: Map<Int, String> = mapOf(
            8001 to "MTO_order_ready_to_be_shipped_out",
            8002 to "MTO_order_purchasing",
            8003 to "Order_is_ready_to_be_shipped_out",
            8004 to "Occasion_canceled",
            8005 to "Cancel_the_Order",
            8006 to "Arriving_too_late",
            8007 to "Order_is_overdue",
            8008 to "Provided_Wrong_Address",
            8009 to "Bought_Wrong_Order",
        )
    }

    /**
     * Current order detail, set from outside. toTrack reads its isNewTrack flag, and the detail
     * recommendation rows take its orderId, using 0 while it is null.
     */
    var orderDetailInfo: OrderInfo? = null

    /**
     * Item offset of the next realtime page, advanced by ORDER_LIST_OFFSET_COUNT and reset to 0 by
     * onRefresh.
     */
    private var orderOffset = 0
    /**
     * Item offset of the next history page, advanced only after a page reports a summary count of
     * at least 20.
     */
    private var historyOrderOffset = 0
    /**
     * Page number, not an item offset; loadRecommendList adds 1 per non-empty page and adds the
     * title row only while it is 0.
     */
    private var recommendOffset = 0
    /**
     * Starts false and is set true only by a realtime page with a positive summary count;
     * onRefresh puts these three flags back to false, true and true.
     */
    var hasMoreOrder = false
    var hasMoreRecommend = true
    var hasMoreHistoryOrder = true

    /**
     * Set by refreshTabs and invoked by loadOrderCount with (order status, total count) pairs;
     * while it is null, the counts are dropped.
     */
    private var tabsCallback: ((List<Pair<Int, Long>>) -> Unit)? = null
    /**
     * Built on first access through cancelOrderViewModel, so a screen that never reaches a cancel
     * flow does not create it; callers use ?. because the property is nullable.
     */
    private val cancelOrderViewModelDelegate = lazy { CancelOrderViewModelLazy(ctx)() }
    private val cancelOrderViewModel: CancelOrderViewModel? by cancelOrderViewModelDelegate
    /**
     * mContext reads the weak reference once, at construction, and keeps that value; every later
     * null check on mContext tests this captured value.
     */
    private val contextReference: WeakReference<Context> = WeakReference(ctx)
    internal val mContext: Context? = contextReference.get()
    /**
     * Picks a screen tag from the activity type of mContext, or an empty string for any other
     * context; it is computed once, on the first read of mp.
     */
    private val mpDelegate = lazy {
        when (mContext) {
            is OrderListActivityV2 -> "order_list"
            is OrderDetailActivityV2 -> "order_detail"
            is LogisticsActivity -> "order_track"
            else -> ""
        }
    }
    internal val mp by mpDelegate

    // Returns true when the push reminder bar should be shown above the orders
    internal fun checkHasPushItem(orders: List<OrderEntity>, type: OrderType, screenName: String): Boolean {
        // Any row of type EMPTY blocks the bar, and the unpaid tab never gets it. When the bar is
        // offered, two show events are recorded, one through GAEventTrack and one through
        // trackActionEvent.
        val hasItem = orders.find { it.orderItemType == OrderItemType.EMPTY } != null
        if (type != OrderType.UNPAID && OpenPushRecordUtil.checkCanShowPushRemind("order", mContext as Activity) && !hasItem) {
            Track.getSingleton().GAEventTrack(40, screenName, "app_push_bar", "show", screenName, null)
            TrackerEvent("", screenName, "pushenablebar").run {
                addProperties(linkedMapOf("type" to "show"))
                trackActionEvent(this)
            }
            return true
        }
        return false
    }

    private fun clickCancelOrderReason(
        item: CancelReasonEntity.CancelReasonItem,
        orderId: String,
        ticketReasonItem: TicketItem,
        orderStatusId: Int
    ) {
        // Reason 813 or 804 goes to the web ticket with the reason id as issueId and no scene id.
        // Any other reason shows a loading dialog when the context is a BaseActivityV2, then asks
        // the view model for cancel tips with the order id as a Long. It hands over everything the
        // tips callback needs to continue.
        if (SPECIAL_CANCEL_ORDER_REASONS.contains(item.id)) {
            startWebTicketService(orderId, ticketReasonItem, item.id)
        } else {
            (mContext as? BaseActivityV2)?.showLoadingDialog()
            cancelOrderViewModel?.getCancelOrderTips(
                orderId.toSafeLong(),
                item.id.toString(),
                cancelOrderTipsCallback(
                    this@OrderPresenter,
                    ticketReasonItem,
                    orderId,
                    item.id,
                    orderStatusId
                )
            )
        }
    }

    /**
     * Opens a new web ticket when the reason allows creating one. Otherwise it shows a dialog
     * whose Detail button opens the existing ticket by ticketId; a null ticketId becomes an empty
     * string, which toTicketDetail ignores.
     */
    internal fun createOrToDetailTicket(
        item: TicketItem,
        orderId: String,
        reasonId: Int? = null,
        sceneId: Int? = null
    ) {
        if (item.canCreate) {
            startWebTicketService(orderId, item, reasonId, sceneId)
        } else if (mContext != null) {
            EzDialog(mContext).apply {
                message(R.string.you_have_an_open_ticket_of_this_type_click_details_to_check_it_or_ask_a_new_question_with_it)
                positiveButton(R.string.detail, null, {
                    toTicketDetail(item.ticketId ?: "")
                })
                negativeButton(R.string.cancel)
                show()
            }
        }
    }

    /**
     * Reasons 1 and 30 first go through a server-reply dialog while show is true. Those dialogs
     * call back here with show false, so the same reason then opens the web ticket. Example:
     * reasonId 1, show true → showCspDialog → Yes → createTicket(show = false) →
     * cspClickFeatureATrack → startWebTicketService. A null item does nothing.
     */
    internal fun createTicket(
        ticketReasonItem: TicketItem?,
        orderId: String,
        orderStatusId: Int,
        show: Boolean = true
    ) {
        if (ticketReasonItem == null) {
            return
        }
        if (ticketReasonItem.reasonId == 1 && show) {
            showCspDialog(ticketReasonItem, orderId, orderStatusId)
            return
        }
        if (ticketReasonItem.reasonId == 30 && show) {
            showCopDialog(ticketReasonItem, orderId, orderStatusId)
            return
        }
        // The click track fires only on the show-false pass, so for reason 1 it is recorded after
        // the reply dialog has been passed or skipped. It is not recorded when the reply request
        // fails.
        if (ticketReasonItem.reasonId == 1) {
            OrderTrackHelper.orderDetail.cspClickFeatureATrack()
        }
        startWebTicketService(orderId, ticketReasonItem)
    }

    /**
     * Fetches a server reply text for this order and reason. A null or empty reply continues
     * straight to ticket creation; a non-empty one is shown with Yes to continue and Cancel to
     * stop. On error it opens the web ticket directly, bypassing createTicket and its tracking.
     */
    private fun showCspDialog(item: TicketItem, orderId: String, orderStatusId: Int) {
        if (mContext == null) {
            return
        }
        // The time zone is sent as its short standard-time name, because getDisplayName(false,
        // SHORT) ignores daylight saving. The last parameter is the session or device pair from
        // sessionKeyLoad.
        LitbService.with()
            .path("/ticket/system/reply")
            .parameters(
                listOf(
                    "orderId" to orderId,
                    "reasonId" to item.reasonId,
                    "timeZone" to TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT),
                    sessionKeyLoad()
                )
            )
            .get<String>({ reply ->
                if (reply.isNullOrEmpty()) {
                    createTicket(item, orderId, orderStatusId, false)
                } else {
                    EzDialog(mContext).apply {
                        message(null, reply)
                        positiveButton(R.string.yes, null, {
                            createTicket(item, orderId, orderStatusId, false)
                        })
                        negativeButton(R.string.cancel)
                        show()
                    }
                }
            }, { e: LitbError? ->
                LogUtils.printException(e?.exception)
                startWebTicketService(orderId, item)
            })
    }

    /**
     * Same request, reply dialog and error handling as showCspDialog, reached from createTicket
     * for reason 30 instead of reason 1.
     */
    private fun showCopDialog(item: TicketItem, orderId: String, orderStatusId: Int) {
        if (mContext == null) {
            return
        }
        LitbService.with()
            .path("/ticket/system/reply")
            .parameters(
                listOf(
                    "orderId" to orderId,
                    "reasonId" to item.reasonId,
                    "timeZone" to TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT),
                    sessionKeyLoad()
                )
            )
            .get<String>({ reply ->
                if (reply.isNullOrEmpty()) {
                    createTicket(item, orderId, orderStatusId, false)
                } else {
                    EzDialog(mContext).apply {
                        message(null, reply)
                        positiveButton(R.string.yes, null, {
                            createTicket(item, orderId, orderStatusId, false)
                        })
                        negativeButton(R.string.cancel)
                        show()
                    }
                }
            }, { e: LitbError? ->
                LogUtils.printException(e?.exception)
                startWebTicketService(orderId, item)
            })
    }

    /**
     * Lists the reasons' display names in a dialog. mList is built in reasonList order, so the
     * tapped index picks the matching TicketItem, which then goes to the cancel-reason flow.
     */
    @SuppressLint("CheckResult")
    fun toCustomerService(reasonList: ArrayList<TicketItem>, orderId: String, orderStatusId: Int) {
        if (mContext == null) {
            return
        }
        EzDialog(
            mContext).apply {
            title(R.string.tickets)
            val mList = ArrayList<String>(reasonList.size)
            reasonList.forEach { ticket -> mList.add(ticket.displayName) }
            listItems(itemsString = mList) { dialog, index, _ ->
                dialog.dismiss()
                val item = reasonList[index]
                showCancelOrderDialog(item, orderId, orderStatusId)
            }
            // The close icon only dismisses the dialog; no ticket flow starts.
            rightClose {
                dismiss()
            }
            show()
        }
    }

    /**
     * Asks the view model whether the order has cancel reasons. If it does, a bottom dialog lists
     * them, and a tap hands the chosen one to clickCancelOrderReason. With a null entity or no
     * items, the ticket is created or its detail shown without a reason id.
     */
    internal fun showCancelOrderDialog(
        ticketReasonItem: TicketItem,
        orderId: String,
        orderStatusId: Int
    ) {
        cancelOrderViewModel?.checkCancelOrder(orderId.toSafeLong()) {
            val cancelReasonEntity: CancelReasonEntity? = it
            val reasonsList: List<CancelReasonEntity.CancelReasonItem> =
                cancelReasonEntity?.items ?: ArrayList()
            if (reasonsList.isNotEmpty()) {
                if (mContext == null) {
                    return@checkCancelOrder
                }

                // Built as not cancelable, so the close paths set up here are the ivClose listener
                // and a reason tap.
                val returnReasonDialog = CommonDialog.Builder(mContext!!)
                    .setContentView(R.layout.dialog_return_exchange_reason)
                    .fullWidth()
                    .setCancelable(false)
                    .fromBottom(false)
                    .create()

                val rvList =
                    returnReasonDialog.getView(R.id.rvReason) as androidx.recyclerview.widget.RecyclerView
                val tvReasonTitle = returnReasonDialog.getView(R.id.tvReasonTitle) as TextView
                @SuppressLint("NotifyDataSetChanged")
                val cancelOrderReasonAdapter = CancelOrderReasonAdapter().apply {
                    setNewInstance(reasonsList.toMutableList())
                    // position indexes reasonsList, the same list the adapter received a copy of.
                    setOnItemClickListener { _, _, position ->
                        val item = reasonsList.get(position)
                        returnReasonDialog.dismiss()
                        clickCancelOrderReason(item, orderId, ticketReasonItem, orderStatusId)
                    }
                }
                val titleText = mContext!!.resources.getString(R.string.ticket_select_return_reason)
                tvReasonTitle.text = titleText
                returnReasonDialog.setOnClickListener(com.ador.android.R.id.ivClose, listener = {
                    returnReasonDialog.dismiss()
                })
                rvList.layoutManager =
                    androidx.recyclerview.widget.LinearLayoutManager(mContext!!)
                rvList.adapter = cancelOrderReasonAdapter

                returnReasonDialog.show()
            } else {
                if (mContext == null) {
                    return@checkCancelOrder
                }

                createOrToDetailTicket(ticketReasonItem, orderId)
            }
        }
    }

    /**
     * Skipped when logged out. request asks a blocking stub for counts across OrderType.ALL.
     * onResponse passes them on only when at least one entry came back, so an empty or null
     * response leaves the tabs unchanged.
     */
    private fun loadOrderCount() {
        if (AppUtil.isLogin()) {
            GrpcRequest.executeProtocol(object :
                GrpcRequest.RequestListener<GetAllOrderListCountFakeResp> {
                override fun onResponse(response: GetAllOrderListCountFakeResp?) {
                    if (response != null && response.dataCount > 0) {
                        val list = ArrayList<Pair<Int, Long>>()
                        response.dataList.forEach {
                            list.add(Pair(it.orderStatus, it.totalCount))
                        }
                        tabsCallback?.invoke(list)
                    }
                }

                override fun request(): GetAllOrderListCountFakeResp? {
                    return OrderGrpc.newBlockingStub(grpcClient)
                        .getOrderListCount(
                            GetAllOrderListCountReq.newBuilder()
                                .setOrderStatus(OrderType.ALL.type)
                                .build()
                        )
                }
            })
        }
    }

    /**
     * Reloads from the first page. After the realtime page, every path runs the same finishing
     * steps: add EmptyInfo if nothing was found, put the push reminder first when checkHasPushItem
     * agrees, then call result. History orders are appended unless the tab is COMMENT or the
     * realtime page already brought 20 or more rows.
     */
    fun onRefresh(type: OrderType, screenName: String, result: (List<OrderEntity>) -> Unit) {
        orderOffset = 0
        recommendOffset = 0
        historyOrderOffset = 0
        hasMoreRecommend = true
        hasMoreOrder = false
        hasMoreHistoryOrder = true
        val orderList = ArrayList<OrderEntity>()
        // Counts load alongside the list and reach tabsCallback on their own.
        loadOrderCount()
        loadOrderList(
            type,
            orderOffset,
            orderLocationValue = REALTIME_ORDER,
            success = { listResponse ->
                if (listResponse.result.result) {
                    // The offset moves on, and more pages are assumed, whenever the summary count
                    // is positive, however many rows this page held.
                    if (listResponse.data.orderSummaryCount > 0) {
                        orderOffset += ORDER_LIST_OFFSET_COUNT
                        hasMoreOrder = true
                    }

                    if (listResponse.data.orderSummaryList.size > 0) {
                        for (temp in listResponse.data.orderSummaryList) {
                            val item4Page = OrderItemInfo.mapper(temp)
                            orderList.add(item4Page)
                        }
                        // Example: 7 realtime rows on a non-COMMENT tab → one history page is
                        // appended before result. 20 rows → result gets only these 20, and history
                        // waits for onLoadMore.
                        if (orderList.size < ORDER_LIST_OFFSET_COUNT && type != OrderType.COMMENT) {
                            loadHistoryOrder(type) {
                                orderList.addAll(it)
                                if (orderList.isEmpty()) {
                                    orderList.add(EmptyInfo())
                                }
                                // The reminder goes to index 0, above the EmptyInfo or order rows.
                                if (checkHasPushItem(orderList, type, screenName)) {
                                    orderList.add(0, OrderOpenPushRemindEntity())
                                }
                                result(orderList)
                            }
                        } else {
                            if (orderList.isEmpty()) {
                                orderList.add(EmptyInfo())
                            }
                            if (checkHasPushItem(orderList, type, screenName)) {
                                orderList.add(0, OrderOpenPushRemindEntity())
                            }
                            result(orderList)
                        }
                    } else {
                        // The request succeeded with no rows, so history alone fills the list
                        // unless the tab is COMMENT.
                        if (type != OrderType.COMMENT) {
                            loadHistoryOrder(type) {
                                orderList.addAll(it)
                                if (orderList.isEmpty()) {
                                    orderList.add(EmptyInfo())
                                }
                                if (checkHasPushItem(orderList, type, screenName)) {
                                    orderList.add(0, OrderOpenPushRemindEntity())
                                }
                                result(orderList)
                            }
                        } else {
                            if (orderList.isEmpty()) {
                                orderList.add(EmptyInfo())
                            }
                            if (checkHasPushItem(orderList, type, screenName)) {
                                orderList.add(0, OrderOpenPushRemindEntity())
                            }
                            result(orderList)
                        }
                    }


                } else {
                    // A server-reported failure is handled like an empty page.
                    if (type != OrderType.COMMENT) {
                        loadHistoryOrder(type) {
                            orderList.addAll(it)
                            if (orderList.isEmpty()) {
                                orderList.add(EmptyInfo())
                            }
                            if (checkHasPushItem(orderList, type, screenName)) {
                                orderList.add(0, OrderOpenPushRemindEntity())
                            }
                            result(orderList)
                        }
                    } else {
                        if (orderList.isEmpty()) {
                            orderList.add(EmptyInfo())
                        }
                        if (checkHasPushItem(orderList, type, screenName)) {
                            orderList.add(0, OrderOpenPushRemindEntity())
                        }
                        result(orderList)
                    }
                }
            }, fail = {
                if (type != OrderType.COMMENT) {
                    // A transport failure or a logged-out user takes the same history-then-finish
                    // path. When logged out, both loads fail at once, so result gets EmptyInfo
                    // plus possibly the push reminder.
                    loadHistoryOrder(type) {
                        orderList.addAll(it)
                        if (orderList.isEmpty()) {
                            orderList.add(EmptyInfo())
                        }
                        if (checkHasPushItem(orderList, type, screenName)) {
                            orderList.add(0, OrderOpenPushRemindEntity())
                        }
                        result(orderList)
                    }
                } else {
                    if (orderList.isEmpty()) {
                        orderList.add(EmptyInfo())
                    }
                    if (checkHasPushItem(orderList, type, screenName)) {
                        orderList.add(0, OrderOpenPushRemindEntity())
                    }
                    result(orderList)
                }
            }
        )
    }

    /**
     * Continues paging in stage order: realtime orders while hasMoreOrder, then history while
     * hasMoreHistoryOrder, then recommendations. isRecommend jumps straight to recommendations.
     * Each branch hands result only this page's rows, for the caller to append.
     */
    fun onLoadMore(
        isRecommend: Boolean = false,
        type: OrderType,
        productIds: String,
        result: (List<OrderEntity>) -> Unit
    ) {
        val orderList = ArrayList<OrderEntity>()
        if (isRecommend) {
            loadRecommendList(productIds) {
                orderList.addAll(it)
                result(orderList)
            }
        } else {
            when {
                hasMoreOrder -> {
                    loadOrderList(
                        type,
                        orderOffset,
                        orderLocationValue = REALTIME_ORDER,
                        success = { listResponse ->
                            if (listResponse.result.result) {
                                if (listResponse.data.orderSummaryList.size > 0) {
                                    for (temp in listResponse.data.orderSummaryList) {
                                        val item4Page = OrderItemInfo.mapper(temp)
                                        orderList.add(item4Page)
                                    }
                                }
                                // As in onRefresh, a positive summary count advances the offset
                                // and keeps realtime paging on.
                                if (listResponse.data.orderSummaryCount > 0) {
                                    orderOffset += ORDER_LIST_OFFSET_COUNT
                                    hasMoreOrder = true
                                }
                            }
                            result(orderList)
                        }, fail = { result(orderList) }
                    )
                }
                // History rows arrive already marked isHistory and go to result as they are.
                hasMoreHistoryOrder -> {
                    loadHistoryOrder(type) { historyList ->
                        result(historyList)
                    }
                }
                else -> {
                    loadRecommendList(productIds) {
                        orderList.addAll(it)
                        result(orderList)
                    }
                }
            }
        }
        // Runs right after the request is dispatched, not after it returns. Realtime paging stays
        // on only if a success handler sets hasMoreOrder again after this line.
        hasMoreOrder = false
    }

    /**
     * Clears hasMoreHistoryOrder before loading, so a failed request, a logged-out user or a short
     * page ends history paging. Only a page whose summary count reaches 20 turns it back on and
     * moves historyOrderOffset. Both handlers call success, with an empty list on failure.
     */
    internal fun loadHistoryOrder(type: OrderType, success: (List<OrderEntity>) -> Unit) {
        hasMoreHistoryOrder = false
        val historyOrder = ArrayList<OrderEntity>()
        loadOrderList(
            type,
            historyOrderOffset,
            orderLocationValue = HISTORY_ORDER,
            success = { listResponse ->
                if (listResponse.result.result) {
                    if (listResponse.data.orderSummaryList.size > 0) {
                        for (temp in listResponse.data.orderSummaryList) {
                            val item4Page = OrderItemInfo.mapper(temp)
                            item4Page.isHistory = true
                            historyOrder.add(item4Page)
                        }
                    }
                    // Example: count 20 → offset 0 becomes 20 and another history page is allowed;
                    // count 13 → paging stops. Unlike the realtime check, this compares against
                    // the full page size.
                    if (listResponse.data.orderSummaryCount >= ORDER_LIST_OFFSET_COUNT) {
                        historyOrderOffset += ORDER_LIST_OFFSET_COUNT
                        hasMoreHistoryOrder = true
                    }
                }
                success(historyOrder)
            }, fail = { success(historyOrder) }
        )
    }

    /**
     * Turns one recommendation page into list rows, two products per row: a page of 5 gives rows
     * (0,1), (2,3) and (4 with an empty second slot). A null or empty page adds nothing and leaves
     * recommendOffset and hasMoreRecommend unchanged.
     */
    private fun loadRecommendList(productIds: String, result: (List<OrderEntity>) -> Unit) {
        val productList = ArrayList<OrderEntity>()
        // result is called from loadFinish with whatever success has added to productList by then.
        loadRecommendation(
            productIds,
            pageNo = recommendOffset,
            success = {
                if (!it.isNullOrEmpty()) {
                    // The title row is added only for the first page.
                    if (it.isNotEmpty() && recommendOffset == 0) {
                        productList.add(RecommTitle(mContext?.getString(R.string.recommendation)
                                ?: ""))
                    }
                    it.forEachIndexed { index, productItemEntity ->
                        if (index % 2 == 0) {
                            val doubleProduct = DoubleProductInfo()
                            doubleProduct.item1 = productItemEntity

                            if (index + 1 < it.size)
                                doubleProduct.item2 = it[index + 1]

                            productList.add(RecommProduct("", doubleProduct))
                        }
                    }

                    // Example: 6 products → 3 product rows, then hasMoreRecommend becomes false
                    // and the bottom marker is added. 10 products → no marker, and since
                    // recommendOffset is incremented, the next call requests the following page.
                    if (it.size < ORDER_RECOMMEND_OFFSET_COUNT) {
                        hasMoreRecommend = false
                        productList.add(RecommBottom())
                    }
                    recommendOffset++
                }
            },
            loadFinish = {
                result(productList)
            })
    }

    /**
     * Sends the order-list request only for a logged-in user; otherwise it calls fail at once with
     * no network call. offset is the item offset kept by the caller.
     */
    fun loadOrderList(
        orderType: OrderType,
        offset: Int,
        orderLocationValue: Int = 1,
        success: (GetAllOrderListFakeResp) -> Unit,
        fail: () -> Unit
    ) {
        if (AppUtil.isLogin()) {
            GrpcRequest.executeProtocol(
                loadOrderListListener(offset, orderType, orderLocationValue, success, fail)
            )
        } else {
            fail()
        }
    }

    /**
     * Uses the same login gate as loadOrderList, with the location defaulting to
     * REALTIME_HISTORY_ORDER.
     */
    fun loadOrderDetail(
        orderId: Long,
        orderLocationValue: Int = REALTIME_HISTORY_ORDER,
        success: (GetOrderDetailFakeResp) -> Unit,
        fail: () -> Unit
    ) {
        if (AppUtil.isLogin()) {
            GrpcRequest.executeProtocol(
                loadOrderDetailListener(orderId, orderLocationValue, success, fail)
            )
        } else {
            fail()
        }

    }

    /**
     * Base overload: pageNo is a page number, and error defaults to doing nothing. The three
     * callbacks go to recommendationCallback in this order.
     */
    fun loadRecommendation(
        productIds: String,
        pageNo: Int,
        success: (List<ProductItemEntity>?) -> Unit,
        loadFinish: () -> Unit,
        error: () -> Unit = {}
    ) {
        RecommendationRequest(
            recommendationCallback(
                success,
                loadFinish,
                error
            )
        ).get(productIds, pageNo)
    }

    /**
     * The order detail's recommendations as its rows: the title before the first page, two
     * products a row, the bottom marker once a page comes back short of ten; hasMore while pages
     * come back full.
     */
    fun loadRecommendation(
        productIds: String,
        pageNo: Int,
        success: (List<OrderDetailModel>, Boolean) -> Unit,
        loadFinish: () -> Unit
    ) {
        // Reaches the base overload through the one-parameter success lambda. chunked(2) yields
        // one or two items, so pair[0] exists, and getOrNull(1) is null only for the last product
        // of an odd page. This version leaves recommendOffset and hasMoreRecommend untouched.
        // Paging follows the caller's pageNo and the returned hasMore, whose threshold of 10
        // equals ORDER_RECOMMEND_OFFSET_COUNT.
        loadRecommendation(productIds, pageNo, success = { list ->
            val rows = ArrayList<OrderDetailModel>()
            if (pageNo == 0 && !list.isNullOrEmpty()) rows.add(RecommendTitle())
            list.orEmpty().chunked(2).forEach { pair ->
                rows.add(RecommendProduct(orderDetailInfo?.orderId ?: 0L, DoubleProductInfo().apply {
                    item1 = pair[0]
                    item2 = pair.getOrNull(1)
                }))
            }
            val hasMore = (list?.size ?: 0) >= 10
            if (!hasMore) rows.add(RecommendBottom())
            success(rows, hasMore)
        }, loadFinish = loadFinish)
    }

    /**
     * Sends the cancel request with no login check and no dialog; the listener takes fail before
     * success in its arguments.
     */
    fun cancelOrder(orderId: Long, success: () -> Unit, fail: () -> Unit) {
        GrpcRequest.executeProtocol(CancelOrderRequestListener(orderId, fail, success))
    }

    /**
     * Uses the same GA category 40 and labels as trackQuestionnaireShow, differing only in the
     * click action.
     */
    fun trackQuestionnaireClick(screenName: String) {
        Track.getSingleton().GAEventTrack(
            40,
            screenName,
            "survey monkey",
            "click",
            "open survey monkey",
            null
        )
    }

    fun trackQuestionnaireShow(screenName: String) {
        Track.getSingleton().GAEventTrack(
            40,
            screenName,
            "survey monkey",
            "show",
            "open survey monkey",
            null
        )
    }

    /**
     * Confirms delivery of one package of the order, identified by orderId and packageNo; the
     * response object goes to success.
     */
    fun confirmDelivery(orderId: Long, packageNo: String, success: (ConfirmDeliveryFakeResp) -> Unit, fail: () -> Unit) {
        GrpcRequest.executeProtocol(
            confirmDeliveryListener(
                orderId,
                packageNo,
                success,
                fail
            )
        )
    }

    /**
     * Reads the link synchronously from stored strings and calls onSuccess right away, with no
     * network request.
     */
    fun getQuestionnaire(onSuccess: (String) -> Unit) {
        onSuccess(FileUtil.loadString("LITB.APPFEEDBACK_LINK"))
    }

    /**
     * Opens WebViewCookiesActivity with the url plus status-bar and title-color extras; with a
     * null context nothing starts.
     */
    fun startWebActivity(url: String) {
        Intent(mContext, WebViewCookiesActivity::class.java).apply {
            putExtra("url", url)
            putExtra("extra_status_dark", true)
            putExtra("extra_title_bg_color", R.color.white)
            mContext?.startActivity(this)
        }
    }

    /**
     * Fetches ticket reasons for the order status, with the order id sent as a decimal string;
     * results reach success through getCustomerServiceCallback.
     */
    fun getCustomerService(
        orderStatusId: Int,
        orderId: Long,
        success: (ArrayList<TicketItem>) -> Unit,
        fail: () -> Unit
    ) {
        TicketReasonsByOrderStatusGetV2(getCustomerServiceCallback(success)).get(orderStatusId, orderId.toString())
    }

    /**
     * Builds the ticket-creation URL as host/language/ticket/create/orderId/reasonId with an
     * optional query. Examples with orderId 123 and reasonId 5: issueId 813 only →
     * .../123/5?issue_id=813; issueId 813 and sceneId 8001 → ...?issue_id=813&scene_id=8001;
     * sceneId 8001 only → ...?scene_id=8001; neither → .../123/5 with no question mark.
     */
    internal fun startWebTicketService(
        orderId: String,
        ticketReasonItem: TicketItem,
        issueId: Int? = null,
        sceneId: Int? = null,
    ) {
        val lan = FileUtil.loadString("pref_language")
        val routeStr = MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + lan + "/ticket/create/"
        val path = orderId + "/" + ticketReasonItem.reasonId
        var subUri = ""
        issueId?.run {
            subUri = "issue_id=$this"
        }
        // The ampersand is added only when issue_id is already present, so the query never starts
        // with one.
        if (subUri.isNotEmpty()) {
            sceneId?.run {
                subUri += "&scene_id=$this"
            }
        } else {
            sceneId?.run {
                subUri += "scene_id=$this"
            }
        }
        val uri: String = routeStr + if (subUri.isNotEmpty()) "$path?$subUri" else path

        // The reason id, not a ticket id, goes in the ticket_id extra, and the activity is started
        // inside apply.
        val intent = Intent(mContext, TicketsWebViewActivity::class.java).apply {
            putExtra("url", uri)
            putExtra("ticket_id", ticketReasonItem.reasonId)
            putExtra("title", ticketReasonItem.displayName)
            putExtra("extra_key_setresult_finish", true)
            mContext?.startActivity(this)
        }
    }

    /**
     * Opens an existing ticket's page; an empty id returns without starting anything. The URL is
     * LitbApi.TICKETS_DETAIL_PATH with the id appended directly, with no separator added here.
     */
    internal fun toTicketDetail(ticketId: String) {
        if (TextUtils.isEmpty(ticketId)) return
        val intent = Intent(mContext, TicketsWebViewActivity::class.java).apply {
            val uri = LitbApi.TICKETS_DETAIL_PATH + ticketId
            putExtra("url", uri)
            putExtra("title", mContext?.getString(R.string.MyTickets) ?: "")
            mContext?.startActivity(this)
        }
    }


    /**
     * Uses the logistics page when the loaded detail sets isNewTrack or the screen is already a
     * LogisticsActivity. A null packageNo is passed as empty, and cached data is requested.
     * Otherwise, including when orderDetailInfo is null on another screen, it builds an
     * OrderPackage with only the order id, package id and tracking number for TrackUrlManager.
     */
    internal fun toTrack(orderStatusId: Int, orderId: Long, packageNo: String?, trackNo: String?) {

        if (orderDetailInfo?.isNewTrack == true || mContext is LogisticsActivity) {
            LogisticsActivity.openActivity(
                mContext,
                LogisticsParams(orderStatusId, orderId, packageNo ?: "", isUseCacheData = true)
            )
        } else {
            val orderPackage = OrderPackage().apply {
                order_id = orderId.toString()
                package_id = packageNo
                shipped_package_info = ShippedPackageInfo().apply {
                    tracking_number = trackNo
                }
            }
            TrackUrlManager().startTrackActivity(mContext, orderPackage)
        }

    }

    /**
     * Only the last 8 digits of the order id are sent: 1234567890123 → "67890123" → 67890123,
     * while ids of 8 or fewer digits go unchanged. success runs on both outcomes, with null on
     * error.
     */
    fun getReturnLogisticsEntrance(orderId: Long, success: (model: LogisticsEntrance?) -> Unit) {
        val id = orderId.toString().takeLast(8).toSafeLong()
        LitbService.with()
            .path("/ticket/getRoeEntranceInfo")
            .parameters(
                listOf(
                    "orderId" to id,
                    sessionKeyLoad()
                )
            )
            .get<LogisticsEntrance>({ success(it) }, { success(null) })
    }

    /**
     * Sends the session key as sessionkey when handleSessionKey returns a non-empty one; otherwise
     * it falls back to a stored device uid sent as device.
     */
    private fun sessionKeyLoad(): Pair<String, Any> {
        var s = AppUtil.handleSessionKey(null, 0, "")
        var sessionObj: Pair<String, Any>
        if (!TextUtils.isEmpty(s)) {
            sessionObj = "sessionkey" to s
        } else {
            val uid = FileUtil.loadString("appsflyer_uid")
            sessionObj = "device" to uid
        }
        return sessionObj
    }

    /**
     * Replaces any earlier callback; set it before onRefresh so the response of loadOrderCount has
     * a callback to reach.
     */
    fun refreshTabs(tabs: (List<Pair<Int, Long>>) -> Unit) {
        tabsCallback = tabs
    }
}
