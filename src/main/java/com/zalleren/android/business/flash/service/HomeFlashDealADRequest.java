/*
 * Requests flash channel advertisements over HTTP GET and turns the JSON array response into an
 * advertising model. Results go back through the listener given to the constructor.
 */
package com.zalleren.android.business.flash.service;

import com.zalleren.android.entity.flash.AdvertisingEntity;
import com.zalleren.android.entity.flash.AdvertisingEntityModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONArray;

/**
 * @file HomeFlashDealADRequest.java
 * @brief the wrapper of request for flash advertisement
 */
public class HomeFlashDealADRequest extends ZeusJsonObjectRequest {

    public HomeFlashDealADRequest(RequestResultListener listener) {
        super(RequestType.TYPE_HOME_PAGE_FLASH_DEAL_LIST, listener);
    }

    @Override
    public String getRequestMethod() {
        return "/flashChannel/ad/get";
    }

    public void get(String adGroup) {
        addRequiredParam("ad_group", "app_flash_channel");
        // Parameters must be added before this call, because the shared HttpManager sends the
        // request as it is now.
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        // On success this returns the model. If the cast or the conversion throws, the raw result
        // is returned unchanged, so the listener may receive either type.
        AdvertisingEntityModel entity = null;
        try {
            JSONArray jsonObject = ((JSONArray) result);
            entity = new AdvertisingEntityModel(AdvertisingEntity.Companion.jsonCovertBean(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        return entity;
    }
}
