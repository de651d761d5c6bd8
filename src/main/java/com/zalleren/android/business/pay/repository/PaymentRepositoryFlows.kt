package com.zalleren.android.business.pay.repository

import com.zalleren.android.config.grpcClient
import com.zalleren.android.entity.pay.PaymentParams
import com.zalleren.android.config.rpcSuccess
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.cashdesk.CashDeskGrpc
import com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp
import com.velsatia.protoapi.cashdesk.GetPayAmountReq
import com.velsatia.protoapi.cashdesk.QueryPayStatusReq
import com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp
import com.velsatia.protoapi.user.SaveVerifiedPhoneFakeResp
import com.velsatia.protoapi.user.SaveVerifiedPhoneReq
import com.velsatia.protoapi.user.UserGrpc

/*
 * The cash desk's blocking calls PaymentRepository makes; each runs on the caller's background
 * dispatcher, never the main thread.
 */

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

/**
 * A phone checked by the app's own SMS code (the Polish verification) carries no Firebase token:
 * PayValidatePhoneMethodLayout leaves it empty when the code comes from /sms/verifyCode/send.
 */
internal fun PaymentParams.isPolandPhone(): Boolean = phoneCode?.firebaseToken.isNullOrEmpty()

/**
 * Saves the order's verified phone: a Polish phone sends the typed SMS code, any other the
 * Firebase token of its verification.
 */
internal fun checkPhoneRepositoryFlow(params: PaymentParams, isPolandPhone: Boolean): SaveVerifiedPhoneFakeResp? {
    val req = SaveVerifiedPhoneReq.newBuilder()
        .setPhone(params.phoneCode?.phone ?: "")
        .setOrderId(params.orderId)
    if (isPolandPhone) {
        req.setVerificationCode(params.phoneCode?.smsCode ?: "")
    } else {
        req.setToken(params.phoneCode?.firebaseToken ?: "")
    }
    return UserGrpc.newBlockingStub(grpcClient).saveVerifiedPhone(req.build())
}
