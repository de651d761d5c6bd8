/*
 * Fetches the nearest flash-deal product list for the home page and turns the JSON reply into a
 * HomeFlashDealProductInfo. get() hands this request to the shared HttpManager as a GET.
 * getRequestMethod supplies the endpoint path, and parseSuccessResult converts the successful
 * response object.
 */
package com.zalleren.android.business.flash.service;

import com.zalleren.android.entity.flash.FlashDealProductInfoItem;
import com.zalleren.android.entity.flash.HomeFlashBaseInfoDto;
import com.zalleren.android.entity.flash.HomeFlashDealProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFlashDealRequest extends ZeusJsonObjectRequest {
    public HomeFlashDealRequest(RequestResultListener listener) {
        super(RequestType.TYPE_HOME_PAGE_FLASH_DEAL, listener);
    }

    public void get() {
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object response) {
        try {
            // A response that is not a JSONObject throws ClassCastException here, and the catch
            // below then returns that response unchanged.
            JSONObject object = (JSONObject)response;
            if (object != null) {
                HomeFlashDealProductInfo flashDealProductInfo = new HomeFlashDealProductInfo();
                JSONObject baseInfoObject = object.optJSONObject("baseInfoDto");
                if (baseInfoObject != null) {
                    // The opt accessors fill in defaults for missing keys ("" for strings, 0 for
                    // ints, false for the boolean), so a partial baseInfoDto still yields a DTO.
                    // The time fields are read as int.
                    HomeFlashBaseInfoDto infoDto = new HomeFlashBaseInfoDto(baseInfoObject.optString("flashId"),
                            baseInfoObject.optString("name"),
                            baseInfoObject.optInt("startTime"),
                            baseInfoObject.optInt("countdownToStart"),
                            baseInfoObject.optInt("endTime"),
                            baseInfoObject.optInt("countdownToEnd"),
                            baseInfoObject.optBoolean("nearest"));

                    flashDealProductInfo.setBaseInfoDto(infoDto);
                }

                JSONArray array = object.optJSONArray("productFlashSaleDtoList");
                // An absent or empty array leaves the product list unset on the result rather than
                // setting an empty list. Null entries inside the array are skipped.
                if (array != null && array.length() > 0) {
                    ArrayList<FlashDealProductInfoItem> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject resultObject = array.optJSONObject(i);
                        if (resultObject != null) {
                            list.add(FlashDealProductInfoItem.Companion.jsonCovertBean(resultObject));
                        }
                    }
                    flashDealProductInfo.setProductFlashSaleDtoList(list);
                }

                return flashDealProductInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, including one thrown by jsonCovertBean, returns the raw response
            // instead of null, so the listener may receive either type.
            return response;
        }
        // Reached only when the response is null.
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "/flashChannel/nearestFlashProductList";
    }
}
