/*
 * Requests item data with reachability fields and parses the reply's "item" object through
 * ProductInfo.parseItemReachable. The four-argument get adds optional discount, recommendation and
 * config parameters, then calls the one-argument get, which adds the item id and sends the
 * request. The sid is set in the constructor.
 */
package com.zalleren.android.request.item;

import android.text.TextUtils;

import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

/**
 * 返回商品的到达性数据
 */
public class ItemShippingReachableGet extends VelaJsonObjectRequest {

    public ItemShippingReachableGet(RequestResultListener listener) {
        super(RequestType.TYPE_ZEUS_ITEM_SHIPPING_REACHABLE_GET, listener);
        setSid();
    }

    /**
     * A null or non-JSONObject reply throws inside the try and gives null.
     */
    @Override
    public Object parseSuccessResult(Object obj) {
        try {
            JSONObject json = (JSONObject) obj;
            JSONObject jsonItem = json.optJSONObject("item");
            return ProductInfo.parseItemReachable(jsonItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The extra parameters have to be added before the call to get(item_id), because that call
     * sends the request. Empty discount keys and recommendation ids are left out.
     */
    public void get(String item_id, String edmDiscountKey, String recommendID, boolean show_item_reachable) {
        if (!TextUtils.isEmpty(edmDiscountKey)) {
            addRequiredParam("edmdiscountkey", edmDiscountKey);
        }

        if (!TextUtils.isEmpty(recommendID)) {
            addRequiredParam("recommendID", recommendID);
        }

        addRequiredParam("useConfig", 1);
        addRequiredParam("show_item_reachable", show_item_reachable);
        get(item_id);
    }

    public void get(String item_id) {
        addRequiredParam("item_id", item_id);
        addRequiredParam("is_contain_freegifts", "1");
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "vela.item.get";
    }
}
