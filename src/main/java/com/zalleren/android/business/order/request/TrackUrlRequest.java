/*
 * Builds a request for a package's logistics tracking URL and turns the JSON array reply into a
 * LogisticsTrackingUrlResponse. The caller constructs it with a request type and listener, then
 * calls get, which attaches the order and package ids and passes the request to
 * HttpManager.getInstance(). The success result is then converted by parseSuccessResult.
 */
package com.zalleren.android.business.order.request;

import com.zalleren.android.business.order.utils.LogisticsTrackingUrlResponse;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONArray;

public class TrackUrlRequest extends ZeusJsonObjectRequest {

    public TrackUrlRequest(RequestType type, RequestResultListener listener) {
        super(type, listener);
    }

    public void get(String orderId, String packageId) {
        // Both ids are added as required parameters before dispatch, because the request is handed
        // off as soon as get runs.
        addRequiredParam("order_id", orderId);
        addRequiredParam("packageId", packageId);

        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        JSONArray data = (JSONArray) result;
        // A null reply gives null without calling the parser. The parser also returns null for an
        // empty array, so callers must handle null either way.
        return data != null ? LogisticsTrackingUrlResponse.parser(data) : null;
    }

    @Override
    public String getRequestMethod() {
        return "/trackings/getLogisticsTrackingUrl";
    }
}
