/*
 * Fetches base information for one flash channel and its type, then turns each JSON object in the
 * response array into an item entity inside one wrapper entity. A parse failure falls back to the
 * raw response.
 */
package com.zalleren.android.business.flash.service;

import com.zalleren.android.entity.flash.FlashDealEntity;
import com.zalleren.android.entity.flash.FlashDealItemEntity;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @file HomeFlashDealBaseInfoRequest.java
 * @brief the request for flash deals in the homepage
 */
public class HomeFlashDealBaseInfoRequest extends ZeusJsonObjectRequest {

    public HomeFlashDealBaseInfoRequest(RequestResultListener listener) {
        super(RequestType.TYPE_HOME_PAGE_FLASH_DEAL_BASE_INFO, listener);
    }

    @Override
    public String getRequestMethod() {
        return "/flashChannel/baseInfo";
    }

    public void get(String channelId, String typeId) {
        addRequiredParam("flashId", channelId);
        addRequiredParam("mongoTypeFlashId", typeId);
        // Every base info request asks for related recommendations as well.
        addRequiredParam("isRecommendRelated", true);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        FlashDealEntity entity;
        try {
            JSONArray dataArray = ((JSONArray) result);
            // A null or empty array returns null, not an empty entity, so callers must check for
            // null.
            if (dataArray == null || dataArray.length() <= 0) {
                return null;
            }
            ArrayList<FlashDealItemEntity> list = new ArrayList<>();
            for (int i = 0; i < dataArray.length(); i++) {
                // The optJSONObject call returns null for elements that are not objects, and those
                // are skipped, so [obj, 5, obj] yields a list of two.
                JSONObject json = dataArray.optJSONObject(i);
                if (null != json) {
                    list.add(FlashDealItemEntity.Companion.jsonCovertBean(json));
                }
            }
            entity = new FlashDealEntity();
            entity.setInfo(list);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, for example when the result is not a JSONArray, hands back the
            // original result object instead of an entity.
            return result;
        }
        return entity;
    }
}
