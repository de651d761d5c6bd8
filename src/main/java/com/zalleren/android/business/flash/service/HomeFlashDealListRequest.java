/*
 * Fetches one page of products for a flash channel and category and turns each JSON object in the
 * response into a product info item inside a product entity. Results and failures go to the
 * listener passed to the constructor.
 */
package com.zalleren.android.business.flash.service;

import android.text.TextUtils;

import com.zalleren.android.entity.flash.FlashDealProductEntity;
import com.zalleren.android.entity.flash.FlashDealProductInfoItem;
import com.zalleren.android.entity.flash.FlashProductParam;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @file HomeFlashDealListRequest.java
 * @brief the wrapper of request for flash deal products
 */
public class HomeFlashDealListRequest extends ZeusJsonObjectRequest {

    public HomeFlashDealListRequest(RequestResultListener listener) {
        super(RequestType.TYPE_HOME_PAGE_FLASH_DEAL_LIST, listener);
    }

    @Override
    public String getRequestMethod() {
        return "/flashChannel/productList";
    }

    public void get(FlashProductParam param) {
        addRequiredParam("flashId", param.getFlashId());
        addRequiredParam("cid", param.getCid());
        addRequiredParam("pageSize", param.getPageSize());
        // The server's offset parameter takes the page index, not a count of items.
        addRequiredParam("offset", param.getPageIndex());
        // The product id filter is sent only when it is non-empty, so a null or "" value leaves
        // the list unfiltered.
        if (!TextUtils.isEmpty(param.getProductIdList())) {
            addRequiredParam("productIdList", String.valueOf(param.getProductIdList()));
        }
        addRequiredParam("isRecommendRelated", true);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        FlashDealProductEntity entity;
        try {
            JSONArray dataArray = ((JSONArray) result);
            // A null or empty array returns null, not an entity with an empty list.
            if (dataArray == null || dataArray.length() <= 0) {
                return null;
            }
            ArrayList<FlashDealProductInfoItem> list = new ArrayList<>();
            for (int i = 0; i < dataArray.length(); i++) {
                // Elements that are not JSON objects are skipped, so for [obj, "x", obj] the
                // entity holds two items.
                JSONObject json = dataArray.optJSONObject(i);
                if (null != json) {
                    list.add(FlashDealProductInfoItem.Companion.jsonCovertBean(json));
                }
            }
            entity = new FlashDealProductEntity();
            entity.setInfo(list);
        } catch (Exception e) {
            e.printStackTrace();
            // When casting or conversion throws, the raw response is returned, so callers may
            // receive an entity, null or the original object.
            return result;
        }
        return entity;
    }
}
