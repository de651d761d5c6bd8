/*
 * Requests a product's key features by product id and parses them into a SpecificationNew. The
 * feature list comes from info.product_key_features in the reply.
 */
package com.zalleren.android.request.item;

import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONObject;

/**
 * 商品关键特性的网络请求接口
 */

public class ItemKeyFeatureZeusRequest extends ZeusJsonObjectRequest {

    public ItemKeyFeatureZeusRequest(RequestResultListener requestListener) {
        super(RequestType.TYPE_ITEMS_KEYFEATURE, requestListener);
    }

    public void get(String mItemId) {
        addRequiredParam("pid", mItemId);
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "/product/getProductKeyFeature";
    }

    @Override
    public Object parseSuccessResult(Object info) {
        JSONObject infoline = null;
        SpecificationNew specificationNew;
        JSONObject jo;
        try {
            jo = (JSONObject) info;
            if (null == jo)
                return null;
            // getJSONObject throws when "info" is missing or not an object. The catch then logs it
            // and the method returns null.
            infoline = jo.getJSONObject("info");
            if (null == infoline)
                return null;
            specificationNew = new SpecificationNew();
            // The features array may be null here, and it is passed to the parser as is.
            specificationNew.specificationItemList = specificationNew.parserSpecificationItemList(infoline.optJSONArray("product_key_features"));
            return specificationNew;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
