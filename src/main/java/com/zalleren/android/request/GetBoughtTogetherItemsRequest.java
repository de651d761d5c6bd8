/*
 * Fetches the products bought together with a given product and turns the reply's
 * buy_together_products array into a list of ProductBuyTogetherItem.
 */
package com.zalleren.android.request;

import com.zalleren.android.model.ProductBuyTogetherItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetBoughtTogetherItemsRequest extends ZeusJsonObjectRequest {
    public GetBoughtTogetherItemsRequest(RequestResultListener resultListener) {
        super(RequestType.TYPE_ITEMS_GET_NEW_BOUGHT_TOGETHER, resultListener);
    }

    @Override public String getRequestMethod() {
        return "/items/getBuyTogether";
    }


    public void get(String itemId) {
        addUseShippingDecoupleParam();
        addRequiredParam("product_id", itemId);
        HttpManager.getInstance().get(this);
    }

    @Override public Object parseSuccessResult(Object result) {
        List<ProductBuyTogetherItem> itemList = new ArrayList<>();
        try {
            JSONObject object = (JSONObject) result;
            JSONArray itemArray = object.optJSONArray("buy_together_products");
            // A missing array makes optJSONArray return null and length() throw, which the catch
            // turns into a null result; an empty array gives an empty list, so callers can tell
            // failure from no items.
            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject itemObject = itemArray.optJSONObject(i);
                ProductBuyTogetherItem item = ProductBuyTogetherItem.parseItem(itemObject);
                itemList.add(item);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any failure discards items already parsed instead of returning a partial list.
            itemList = null;
        }
        return itemList;
    }
}
