/*
 * Fetches one page of products similar to a given product and parses each array element into a
 * ProductInfo.
 */
package com.zalleren.android.request;

import com.zalleren.android.model.ProductInfo;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 相似商品请求
 */
public class SimilarProductsRequest extends ZeusInfoJsonArrayRequest {

    public SimilarProductsRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_ZEUS_SIMILAR_PRODUCTS_GET, requestResultListener);
    }

    public void get(String productId) {
        addRequiredParam("productId", productId);
        // Page 1, a size of 20 and category 0 are fixed, so at most the first 20 similar products
        // are requested.
        addRequiredParam("page_no", 1);
        addRequiredParam("page_size", 20);
        addRequiredParam("catid_1", 0);
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object responseObject) {
        // Any response that is not an array gives null. Unlike the other product requests here, no
        // nudity or stock filtering is applied, and every element is parsed.
        if (responseObject != null && responseObject instanceof JSONArray) {
            JSONArray resultJsonArray = (JSONArray) responseObject;
            ArrayList<ProductInfo> productInfoList = new ArrayList<>();
            for (int index = 0;index < resultJsonArray.length();index++){
                ProductInfo curProductInfo = ProductInfo.parseItem(resultJsonArray.optJSONObject(index));
                productInfoList.add(curProductInfo);
            }
            return productInfoList;
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "/homepages/similarProduct";
    }
}
