/*
 * Requests the home page flash sale items, at most count of them, and wraps the reply in a
 * HomePagesFlashSaleBean. get always sends the fixed flag feature_new_flashsale=1.
 */
package com.zalleren.android.request.flashSales.newRequest;

import com.zalleren.android.model.HomePagesFlashSaleBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONObject;

/**
 * 首页FlashSale商品请求类
 */
public class HomePagesFlashSaleRequest extends ZeusJsonObjectRequest {


    public HomePagesFlashSaleRequest(RequestResultListener requestListener) {
        super(RequestType.TYPE_HOME_PAGE_FLASH_SALE, requestListener);
    }

    public void get(int count) {
        addRequiredParam("feature_new_flashsale", "1");
        addRequiredParam("count", count);
        HttpManager.getInstance().get(this);

    }
    @Override
    public String getRequestMethod() {
        return "/homepages/flashsales/get";
    }

    @Override
    public Object parseSuccessResult(Object info) {
        JSONObject result = (JSONObject) info;
        try {
            HomePagesFlashSaleBean bean = new HomePagesFlashSaleBean(result);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
