/*
 * Fetches the price ranges of a category and returns them as a list of PriceInterval.
 */
package com.zalleren.android.request.category;

import com.zalleren.android.model.PriceInterval;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求分类价格区间
 */
public class CategoryPriceRequest extends VelaJsonObjectRequest {

    public CategoryPriceRequest(RequestResultListener callback) {
        super(RequestType.TYPE_CATEGORY_MENU_GET, callback);
        setSid();
    }

    public void get(String cid) {
        addRequiredParam("cid", cid);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            JSONObject jsonObject = (JSONObject) result;
            // getJSONArray and the get calls below throw JSONException when price_intervals, or
            // any field of any interval, is missing or of the wrong type. One bad entry therefore
            // makes the whole result null rather than a partial list.
            JSONArray array = jsonObject.getJSONArray("price_intervals");
            ArrayList<PriceInterval> list = new ArrayList<PriceInterval>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                PriceInterval interval = new PriceInterval();
                interval.count = object.getInt("count");
                interval.currency = object.getString("currency");
                interval.display_text = object.getString("display_text");
                interval.max_price = object.getString("max_price");
                interval.min_price = object.getString("min_price");
                interval.sort_order = object.getInt("sort_order");

                list.add(interval);
            }
            return list;
        } catch (JSONException e) {
            // Only JSONException is caught, so any other exception, such as a failed cast of
            // result, leaves this method.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.category.prices.get";
    }

}
