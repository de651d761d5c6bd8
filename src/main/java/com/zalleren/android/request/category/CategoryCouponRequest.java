/*
 * Fetches the coupon data for a category. get builds the parameters and dispatches the request,
 * and parsing is left entirely to CategoryCoupon.parse.
 */
package com.zalleren.android.request.category;

import android.text.TextUtils;

import com.zalleren.android.model.CategoryCoupon;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class CategoryCouponRequest extends ZeusJsonObjectRequest {

    public CategoryCouponRequest(RequestResultListener callback) {
        super(RequestType.TYPE_CATEGORY_COUPON, callback);
    }

    public void get(String categoryId) {
        addRequiredParam("categoryId", categoryId);
        // The session key is read from local storage under pref_sessionkey and sent only when
        // non-empty. Without it, the request still goes out with just categoryId and the decouple
        // parameter.
        String sessionKey = FileUtil.loadString("pref_sessionkey");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        addUseShippingDecoupleParam();

        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        JSONObject jsObject = (JSONObject) result;
        return CategoryCoupon.parse(jsObject);

    }

    @Override
    public String getRequestMethod() {
        return "/homepages/category/coupon";
    }

}
