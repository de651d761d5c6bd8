/*
 * Fetches the current user's account info through a blocking gRPC stub on the IO dispatcher and
 * maps it to a User. It then registers that user's id with the analytics tracker. A thrown
 * exception, a response without a result and a response without data each yield null instead of an
 * error.
 */
package com.zalleren.android.business.account.vm

import com.zalleren.android.analytics.Track
import com.zalleren.android.api.BaseRepository
import com.zalleren.android.config.grpcClient
import com.zalleren.android.model.User
import com.velsatia.protoapi.account.AccountGrpc
import com.velsatia.protoapi.account.GetUserInfoFakeResp
import com.velsatia.protoapi.account.GetUserInfoReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MineRepository : BaseRepository() {

    /**
     * Built from grpcClient on first use, so no stub exists until a request is made.
     */
    private val accountService by lazy {
        AccountGrpc.newBlockingStub(grpcClient)
    }

    suspend fun updateUserInfo(): User? {
        val getUserInfoResult: GetUserInfoFakeResp?
        try {
            getUserInfoResult = withContext(Dispatchers.IO) {
                accountService.getUserInfo(GetUserInfoReq.newBuilder().build())
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
        if (getUserInfoResult == null || !getUserInfoResult.hasResult()) {
            return null
        }
        val getUserInfoData = getUserInfoResult.data ?: return null
        return User.mapper(getUserInfoData).also {
            Track.getSingleton().SetCustomerId(it.user_id)
        }
    }

}
