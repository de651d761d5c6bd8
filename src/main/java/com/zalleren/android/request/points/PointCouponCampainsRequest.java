/*
 * Requests the point coupon campaigns with no parameters and wraps the JSON reply in a
 * CouponPointsInfoModel.
 */
package com.zalleren.android.request.points;

import com.zalleren.android.model.CouponPointsInfoModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONObject;

public class PointCouponCampainsRequest extends ZeusJsonObjectRequest {

    public PointCouponCampainsRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_POINT_COUPONCAMPAINS_GET, requestResultListener);
    }

    @Override
    public String getRequestMethod() {
        return "/points/getPointCouponCampaigns";
    }

    /**
     * No parameters are added before dispatch, not even the session key.
     */
    public void get() {
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        JSONObject jObject = null;
        jObject = (JSONObject) result;
        // All field reading happens in the CouponPointsInfoModel constructor, which receives the
        // reply even when it is null.
        CouponPointsInfoModel model = new CouponPointsInfoModel(jObject);
        return model;
    }
}
