/*
 * Fetches the tip shown before invite-code registration: get() reads the saved invite code and
 * device id through FileUtil, adds them as required params and sends a GET through HttpManager,
 * and parseSuccessResult maps the response text onto Tips with the shared Gson instance.
 */
package com.zalleren.android.business.login.reuqest

import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.android.util.FileUtil
import com.zalleren.util.GsonUtils

/**
 * 请求邀请码注册前的提示文案
 */
class InviteTipRequest(listener: RequestResultListener) : ZeusJsonObjectRequest(
    RequestType.TYPE_NONE,
    listener) {

    /**
     * Both params are added before HttpManager.get so that they go out with this request.
     */
    fun get(){
        var inviteCode = FileUtil.loadString("INVITE_CODE")
        var uuid = FileUtil.loadString("appsflyer_uid")
        addRequiredParam("inviteCode", inviteCode)
        addRequiredParam("deviceUid", uuid)
        HttpManager.getInstance().get(this)
    }
    override fun getRequestMethod(): String {
        return "/inviteNewUser/getInviteRegisterBeforeTip"
    }

    override fun parseSuccessResult(returnStr: Any?): Any {
        return GsonUtils.getGsonInstance().fromJson(returnStr.toString(),
            Tips::class.java)
    }
}
