/*
 * Fetches payment methods through a fresh blocking cash desk stub over the shared grpcClient; it
 * blocks the caller, and gRPC errors propagate as exceptions.
 */
package com.zalleren.android.business.pay.repository

import com.zalleren.android.config.grpcClient
import com.velsatia.protoapi.cashdesk.CashDeskGrpc
import com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp
import com.velsatia.protoapi.cashdesk.GetPayMethodReq

internal fun requestPaymentMethods(build: GetPayMethodReq): GetPayMethodFakeResp? {
    return grpcClient.let {
        CashDeskGrpc.newBlockingStub(
            it
        )
    }.getPaymentMethods(build)
}
