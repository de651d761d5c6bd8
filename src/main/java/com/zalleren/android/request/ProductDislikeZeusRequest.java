/*
 * Uploads the list of disliked products together with stored user profile values. uuid, birth and
 * gender are each added only when a non-empty value is saved. disLikeList is always sent as given.
 */
package com.zalleren.android.request;

import android.text.TextUtils;

import com.zalleren.android.util.FileUtil;

/**
 * 产品dislike字段上传请求
 */
public class ProductDislikeZeusRequest extends ZeusJsonObjectRequest {

    public ProductDislikeZeusRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_ITEM_DISLIKE_GET, requestResultListener);
    }

    public void get(String disLikeList) {
        String appsFlyerUuid = FileUtil.loadString("appsflyer_uid");
        if (!TextUtils.isEmpty(appsFlyerUuid)) {
            addRequiredParam("uuid", appsFlyerUuid);
        }
        String birthday = FileUtil.loadString("pref_birthday");
        if (!TextUtils.isEmpty(birthday)) {
            addRequiredParam("birth", birthday);
        }
        String gender = FileUtil.loadString("pref_gender");
        if (!TextUtils.isEmpty(gender)) {
            addRequiredParam("gender", gender);
        }
        addRequiredParam("disLikeList", disLikeList);

        HttpManager.getInstance().get(this);
    }

    /**
     * No parsing is done; the listener receives the response object unchanged.
     */
    @Override
    public Object parseSuccessResult(Object responseObject) {
        return responseObject;
    }
    @Override
    public String getRequestMethod() {
        return "/action/dislike";
    }

}
