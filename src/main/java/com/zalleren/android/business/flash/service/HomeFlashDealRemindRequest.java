/*
 * Adds or updates the remind status of a flash product, sending the product, image, status and
 * session key, and reports the server's Boolean result.
 */
package com.zalleren.android.business.flash.service;

import android.text.TextUtils;

import com.zalleren.android.entity.flash.FlashRemindProductParams;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

/**
 * @file HomeFlashDealRemindRequest.java
 * @brief the request to add or update a remind status
 */
public class HomeFlashDealRemindRequest extends ZeusJsonObjectRequest {

    public HomeFlashDealRemindRequest(RequestResultListener listener) {
        super(RequestType.TYPE_HOME_PAGE_FLASH_DEAL_LIST, listener);
    }

    @Override
    public String getRequestMethod() {
        return "/flashChannel/addOrUpdateRemindStatus";
    }

    public void get(FlashRemindProductParams params) {
        addRequiredParam("flashId", params.getFlashId());
        addRequiredParam("productsId", params.getProductsId());
        addRequiredParam("imageUrl", params.getImageUrl());
        addRequiredParam("status", params.getStatus());
        // The session key parameter is attached only when the helper returns a non-empty value, so
        // a request without a session still goes out without it.
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            // A null result casts to a null Boolean without error, but a non-Boolean result throws
            // and the raw object is returned instead.
            Boolean isRemind = ((Boolean) result);
            return isRemind;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }
}
