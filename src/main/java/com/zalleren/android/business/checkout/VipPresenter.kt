/*
 * Wraps the asynchronous gRPC VIP stub in callback-style calls for checkout. Each public method
 * sends a request and routes the reply to success only when it carries data, and to fail
 * otherwise. getVipInfo takes optional VipModel flags and hands off to requestVipInfo, which
 * builds the request from them. One stub, created from the shared grpcClient when the presenter is
 * constructed, serves every call.
 */
package com.zalleren.android.business.checkout

import com.zalleren.android.config.grpcClient
import com.zalleren.grpc.observer.RpcStreamObserver
import com.velsatia.protoapi.vip.VipGrpc
import com.velsatia.protoapi.vip.VipOuterClass

class VipPresenter {

    var vipService: VipGrpc.VipStub

    init {
        vipService = VipGrpc.newStub(grpcClient)
    }

    fun getAvailableVipRule(success: (data: VipOuterClass.VipRuleInfo) -> Unit,
                            fail: () -> Unit){
        // The request has no fields to set, so the default instance is sent.
        val availableVipRuleReq = VipOuterClass.GetAvailableVipRuleReq.getDefaultInstance()

        vipService.getAvailableVipRule(availableVipRuleReq, object : RpcStreamObserver<VipOuterClass.GetVipRuleFakeResp>() {
            override fun onResponse(response: VipOuterClass.GetVipRuleFakeResp) {
                // A response without data counts as failure, so callers only get success with a
                // payload.
                if(response.hasData()){
                    success(response.data)
                }else{
                    fail()
                }
            }

            override fun onError(message: String?) {
                fail()
            }
        })

    }

    fun getManageVipAmmount(success:(data:VipOuterClass.GetManageVipAmountInfoResp)->Unit,
                            fail:()->Unit){
        var getManageVipAmmountReq=VipOuterClass.GetManageVipAmountReq.getDefaultInstance()

        vipService.getManageVipAmountInfo(getManageVipAmmountReq,object :RpcStreamObserver<VipOuterClass.GetManageVipAmountInfoFakeResp>(){
            override fun onResponse(response: VipOuterClass.GetManageVipAmountInfoFakeResp) {
                if(response.hasData()){
                    success(response.data)
                }else{
                    fail()
                }
            }

        })
    }


    /**
     * Leaving out vipReq sends the request with the builder's defaults, and leaving out fail
     * ignores failures.
     */
    fun getVipInfo(vipReq:VipModel?=null,success:(getVipInfoResp:VipOuterClass.GetVipInfoResp)->Unit,
                   fail:()->Unit={}){
        requestVipInfo(vipReq,success,fail)
    }

    private fun requestVipInfo(vipReq:VipModel?,success:(getVipInfoResp:VipOuterClass.GetVipInfoResp)->Unit,
                       fail:()->Unit){
        var getVipInfoReqBuilder=VipOuterClass.GetVipInfoReq.newBuilder()

        // The flags are copied only when a VipModel is given; otherwise they keep the builder's
        // defaults.
        vipReq?.let{
            getVipInfoReqBuilder.setNeedTotalSaving(it.needTotalSaving)
                    .setNeedVipTip(it.needVipTip)

        }

        val getVipInfoReq = getVipInfoReqBuilder.build()

        vipService.getVipInfo(getVipInfoReq, object : RpcStreamObserver<VipOuterClass.GetVipInfoFakeResp>() {
            override fun onError(message: String?) {
                // The base observer's handling runs before the caller's fail callback.
                super.onError(message)
                fail()
            }

            override fun onResponse(response: VipOuterClass.GetVipInfoFakeResp) {
                // Success needs both a result and data to be present; if either is missing, fail
                // is called.
                if(response.hasResult()&&response.hasData()){
                    if(response.hasData()){
                        success(response.data)
                    }else{
                        fail()
                    }
                }else{
                    fail()
                }
            }
        })

    }

}
