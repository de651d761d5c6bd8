package com.zalleren.android.business.pay.repository

import com.zalleren.android.config.grpcClient
import com.zalleren.android.config.rpcSuccess
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.cashdesk.CashDeskGrpc
import com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp
import com.velsatia.protoapi.cashdesk.GetPayAmountReq
import com.velsatia.protoapi.cashdesk.PayConfirmFakeResp
import com.velsatia.protoapi.cashdesk.PayConfirmReq
import com.velsatia.protoapi.cashdesk.QueryPayStatusReq
import com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp

/*
 * The cash desk's blocking calls PaymentRepository makes; each runs on the caller's background
 * dispatcher, never the main thread.
 */

internal fun payConfirmRepoFlow(build: PayConfirmReq): PayConfirmFakeResp? =
    CashDeskGrpc.newBlockingStub(grpcClient).payConfirm(build)

internal fun queryPayRepoFlow(build: QueryPayStatusReq): QueryPayStatusReqFakeResp? =
    CashDeskGrpc.newBlockingStub(grpcClient).queryPayStatus(build)

internal fun getPayAmountRepoFlow(build: GetPayAmountReq): GetPayAmountFakeResp? =
    CashDeskGrpc.newBlockingStub(grpcClient).getPayAmount(build)

/**
 * The pay status of an order for GrpcRequest: a status answered with a passing result code goes
 * to success, anything else to failed with the server message.
 */
internal fun queryOrderDtailPayStatusFlow(
    build: QueryPayStatusReq,
    success: (QueryPayStatusResp) -> Unit,
    failed: (msg: String) -> Unit
): GrpcRequest.RequestListener<QueryPayStatusReqFakeResp?> =
    object : GrpcRequest.RequestListener<QueryPayStatusReqFakeResp?> {
        override fun request(): QueryPayStatusReqFakeResp? =
            CashDeskGrpc.newBlockingStub(grpcClient).queryPayStatus(build)

        override fun onResponse(response: QueryPayStatusReqFakeResp?) {
            if (response != null && response.result?.code?.rpcSuccess() == true && response.hasData()) {
                success(response.data)
            } else {
                failed(response?.result?.msg ?: "")
            }
        }
    }
