/*
 * Sends a fire-and-forget GET to "/action/live" that reports one action and its stay time for a
 * pre-order, and builds no result from the reply. The caller creates the request with a listener
 * and calls get once, which fills the query and hands the request to HttpManager.
 */
package com.zalleren.android.request.checkout;

import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

public class ZeusActionLiveReportRequest extends ZeusJsonObjectRequest {
    public final static ILogger logger = LoggerFactory.getLogger("ZeusActionLiveReportRequest");

    public ZeusActionLiveReportRequest(RequestResultListener resultListener) {
        super(RequestType.TYPE_ZEUS_LIVE_ACTION_REPORT_GET, resultListener);
    }

    @Override
    public String getRequestMethod() {
        return "/action/live";
    }

    @Override
    public Object parseSuccessResult(Object object) {
        // No model is built from the response, so the parsed result is null whatever the server
        // sends.
        return null;
    }

    /**
     * The session key and the stored "appsflyer_uid" value are each sent only when non-empty; pid,
     * action and staytime are always sent.
     */
    public void get(String uniquePreorderId,int action,long staytime) {
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        addRequiredParam("pid", uniquePreorderId);
        String uuid = FileUtil.loadString("appsflyer_uid");
        if (!TextUtils.isEmpty(uuid)){
            addRequiredParam("uuid", uuid);
        }
        addRequiredParam("action",action);
        addRequiredParam("staytime",staytime);
        HttpManager.getInstance().get(this);
    }

}
