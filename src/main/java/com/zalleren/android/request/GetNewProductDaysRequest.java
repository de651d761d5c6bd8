/*
 * Asks the new-products days path for a date range, sending both dates as required parameters, and
 * turns the JSON array answer into a list of day strings.
 */
package com.zalleren.android.request;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The days new products were added on between two dates; the answer is the list of days.
 */
public class GetNewProductDaysRequest extends ZeusJsonObjectRequest {

    public GetNewProductDaysRequest(RequestResultListener listener) {
        super(RequestType.TYPE_ITEMS_GET_NEW_PRODUCTS_DAYS, listener);
    }

    @Override
    public String getRequestMethod() {
        return "/items/newProducts/days";
    }

    public void get(String startDate, String endDate) {
        addRequiredParam("start_date", startDate);
        addRequiredParam("end_date", endDate);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        ArrayList<String> days = new ArrayList<>();
        // Anything other than a JSONArray, such as null or an object, gives an empty list, never
        // null.
        if (result instanceof JSONArray) {
            JSONArray array = (JSONArray) result;
            for (int i = 0; i < array.length(); i++) {
                // optString converts each element to text, so ["a", 7] gives ["a", "7"].
                days.add(array.optString(i));
            }
        }
        return days;
    }
}
