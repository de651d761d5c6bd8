/*
 * Confirms a finished payment with the cash desk gRPC service and streams the outcome into
 * LiveData as loading, then success or error. Request fields come from the payment result entity,
 * plus an idempotent key read from the passed repository. On success the order id travels with the
 * response data.
 */
package com.zalleren.android.business.pay.repository

import androidx.lifecycle.LiveDataScope
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.asyncIO
import com.zalleren.android.config.grpcClient
import com.zalleren.android.config.rpcSuccess
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.velsatia.protoapi.cashdesk.CashDeskGrpc
import com.velsatia.protoapi.cashdesk.ChannelParam
import com.velsatia.protoapi.cashdesk.PayConfirmFakeResp
import com.velsatia.protoapi.cashdesk.PayConfirmReq
import com.velsatia.protoapi.cashdesk.PayConfirmResp

internal suspend fun LiveDataScope<Resource<Pair<Long, PayConfirmResp>>>.emitPayConfirm(
    payParams: PayWebResultEntity, repository: PaymentRepository
) {
    try {
        emit(Resource.loading(null))
        // Nullable fields get empty-string or 0L fallbacks because protobuf builder setters throw
        // on null.
        val req = PayConfirmReq.newBuilder().setThirdTranscationId(payParams.thirdTranscationId ?: "")
            .setOrderId(payParams.orderId ?: 0L).setIdempotentKey(repository.idempotentKey)
            .setPayNameCode(payParams.payNameCodeEnum).setPayNameCodeStr(payParams.payNameCodeStr)
            .setPaymentSerialNo(payParams.paymentSerialNo ?: "")
            .setChannelParam(
                ChannelParam.newBuilder().setMd(payParams.channelMD ?: "")
                    .setPaRes(payParams.channelPaRes ?: "").build()
            ).setRequestTypeValue(payParams.requestType).setInterfaceMode(payParams.interfaceModeEnum)
            .setSessionId(payParams.sessionId).build()
        val resp: PayConfirmFakeResp? = asyncIO {
            CashDeskGrpc.newBlockingStub(grpcClient).payConfirm(req)
        }.await()
        resp?.takeIf {
            (it.result?.code?.rpcSuccess() == true)
        }
            ?.let {
                // The order id is paired with the data so observers know which order was
                // confirmed; a null id reports as 0L, matching the request fallback.
                emit(Resource.success((payParams.orderId ?: 0L) to it.data))
            }
            ?: emit(Resource.error(Throwable(resp!!.result?.msg), null))

    } catch (e: Exception) {
        // Any exception from building, the blocking call or awaiting is logged and turned into an
        // error Resource, so observers always get a final state.
        LogUtils.printException(e)
        emit(Resource.error(e, null))
    }
}
