package com.zalleren.android.business.order.v2.presenter

import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.order.bean.OrderType
import com.zalleren.android.business.order.v2.cancelorder.CancelOrderTipEntity
import com.zalleren.android.business.order.bean.TicketItem
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.config.grpcClient
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.order.BaseOrderPackageReq
import com.velsatia.protoapi.order.ConfirmDeliveryFakeResp
import com.velsatia.protoapi.order.GetAllOrderListFakeResp
import com.velsatia.protoapi.order.GetAllOrderListReq
import com.velsatia.protoapi.order.GetOrderDetailFakeResp
import com.velsatia.protoapi.order.GetOrderDetailReq
import com.velsatia.protoapi.order.OrderGrpc

/*
 * OrderPresenter's request listeners: each gRPC one asks on the blocking stub and hands a reply
 * to success, a missing reply to fail; the HTTP ones hand the parsed answer on.
 */

/** A page of the order list: limit ORDER_LIST_OFFSET_COUNT from offset, for the tab's status. */
internal fun loadOrderListListener(
    offset: Int,
    orderType: OrderType,
    orderLocationValue: Int,
    success: (GetAllOrderListFakeResp) -> Unit,
    fail: () -> Unit
): GrpcRequest.RequestListener<GetAllOrderListFakeResp> = object : GrpcRequest.RequestListener<GetAllOrderListFakeResp> {
    override fun request(): GetAllOrderListFakeResp {
        val req = GetAllOrderListReq.newBuilder()
            .setOffset(offset)
            .setLimit(OrderPresenter.ORDER_LIST_OFFSET_COUNT)
            .setOrderStatus(orderType.type)
            .setOrderLocationValue(orderLocationValue)
            .build()
        return OrderGrpc.newBlockingStub(grpcClient).getAllOrderList(req)
    }

    override fun onResponse(response: GetAllOrderListFakeResp?) {
        if (response == null) fail() else success(response)
    }
}

/** The order's detail, of a current (REALTIME_ORDER) or a history order. */
internal fun loadOrderDetailListener(
    orderId: Long,
    orderLocationValue: Int,
    success: (GetOrderDetailFakeResp) -> Unit,
    fail: () -> Unit
): GrpcRequest.RequestListener<GetOrderDetailFakeResp> = object : GrpcRequest.RequestListener<GetOrderDetailFakeResp> {
    override fun request(): GetOrderDetailFakeResp {
        val req = GetOrderDetailReq.newBuilder().setOrderId(orderId).setOrderLocationValue(orderLocationValue).build()
        return OrderGrpc.newBlockingStub(grpcClient).getOrderDetail(req)
    }

    override fun onResponse(response: GetOrderDetailFakeResp?) {
        if (response == null) fail() else success(response)
    }
}

/** Confirms one package of the order as received; a refused or missing reply is a fail. */
internal fun confirmDeliveryListener(
    orderId: Long,
    packageNo: String,
    success: (ConfirmDeliveryFakeResp) -> Unit,
    fail: () -> Unit
): GrpcRequest.RequestListener<ConfirmDeliveryFakeResp> = object : GrpcRequest.RequestListener<ConfirmDeliveryFakeResp> {
    override fun request(): ConfirmDeliveryFakeResp {
        val req = BaseOrderPackageReq.newBuilder().setOrderId(orderId).setPackageNo(packageNo).build()
        return OrderGrpc.newBlockingStub(grpcClient).confirmDelivery(req)
    }

    override fun onResponse(response: ConfirmDeliveryFakeResp?) {
        if (response?.result?.result == true) success(response) else fail()
    }
}

/** Recommendations: success gets the products, then loadFinish runs; a failure runs error and loadFinish. */
@Suppress("UNCHECKED_CAST")
internal fun recommendationCallback(
    success: (List<ProductItemEntity>?) -> Unit,
    loadFinish: () -> Unit,
    error: () -> Unit
): RequestResultListener = object : RequestResultListener {
    override fun onSuccess(type: RequestType?, result: Any?) {
        success(result as? List<ProductItemEntity>)
        loadFinish()
    }

    override fun onFailure(type: RequestType?, result: Any?) {
        error()
        loadFinish()
    }
}

/** The customer-service reasons of an order; nothing is called back on a failure. */
@Suppress("UNCHECKED_CAST")
internal fun getCustomerServiceCallback(success: (ArrayList<TicketItem>) -> Unit): RequestResultListener =
    object : RequestResultListener {
        override fun onSuccess(type: RequestType?, result: Any?) {
            success(result as? ArrayList<TicketItem> ?: ArrayList())
        }
    }

/**
 * The tip for a chosen cancel reason: without a tip message the ticket for the reason opens at
 * once; with one, the tip is shown first and "continue" opens the ticket with the tip's event as
 * scene.
 */
internal fun cancelOrderTipsCallback(
    presenter: OrderPresenter,
    ticketReasonItem: TicketItem,
    orderId: String,
    reasonId: Int?,
    orderStatusId: Int
): (CancelOrderTipEntity?) -> Unit = { tip ->
    val context = presenter.mContext
    (context as? BaseActivityV2)?.hideLoadingDialog()
    if (tip?.msg.isNullOrEmpty()) {
        presenter.startWebTicketService(orderId, ticketReasonItem, reasonId)
    } else if (context != null) {
        EzDialog(context).apply {
            message(null, tip?.msg)
            positiveButton(R.string.Continue, null, {
                presenter.startWebTicketService(orderId, ticketReasonItem, reasonId, tip?.eventId)
            })
            negativeButton(R.string.cancel)
            show()
        }
    }
}
