/*
 * Issues a GET with no parameters for the new-products added-date path and maps the success info
 * to a NewProductsAddedDateResult through Gson.
 */
package com.zalleren.android.request;

import com.zalleren.android.model.NewProductsAddedDateResult;
import com.zalleren.util.GsonUtils;

/**
 * The dates new products were added on, by day, week and month; the answer is a
 * NewProductsAddedDateResult.
 */
public class GetNewProductDateRequest extends ZeusJsonObjectRequest {

    public GetNewProductDateRequest(RequestResultListener listener) {
        super(RequestType.TYPE_ITEMS_GET_NEW_PRODUCTS_DATE, listener);
    }

    @Override
    public String getRequestMethod() {
        return "/items/newProducts/addedDate";
    }

    public void get() {
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        // A parse failure, including a null result, is printed and null is returned instead of a
        // partly filled object.
        try {
            return GsonUtils.getGsonInstance().fromJson(result.toString(), NewProductsAddedDateResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
