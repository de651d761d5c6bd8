/*
 * Sends a pay request on a fresh blocking cash desk stub over the shared grpcClient, so it blocks
 * the calling thread until a response or error.
 */
package com.zalleren.android.business.pay.repository

import com.zalleren.android.config.grpcClient
import com.velsatia.protoapi.cashdesk.CashDeskGrpc
import com.velsatia.protoapi.cashdesk.PayReq
import com.velsatia.protoapi.cashdesk.PayReqFakeResp

internal fun requestPay(build: PayReq): PayReqFakeResp? {
    return grpcClient.let {
        CashDeskGrpc.newBlockingStub(
            it
        )
    }.pay(build)
}
