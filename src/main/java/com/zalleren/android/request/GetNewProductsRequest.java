package com.zalleren.android.request;

import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the products added to a category between two dates; the answer is a
 * NarrowSearchResult.
 */
public class GetNewProductsRequest extends ZeusJsonObjectRequest {

    public GetNewProductsRequest(RequestResultListener listener) {
        super(RequestType.TYPE_ITEMS_GET_NEW_PRODUCTS, listener);
    }

    @Override
    public String getRequestMethod() {
        return "/items/newProducts";
    }

    /**
     * @param withCategories whether the answer lists the categories with new products
     * @param categoryOnly   whether only the category's own products are asked (a preview row)
     */
    public void get(boolean withCategories, boolean categoryOnly, int categoryId, String startDate,
                    String endDate, int pageNo, int pageSize) {
        addRequiredParam("with_categories", withCategories);
        addRequiredParam("category_only", categoryOnly);
        addRequiredParam("category_id", categoryId);
        addOptionalParam("start_date", startDate);
        addOptionalParam("end_date", endDate);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            JSONObject jsonObject = (JSONObject) result;
            NarrowSearchResult narrowResult = new NarrowSearchResult();
            JSONArray products = jsonObject.optJSONArray("items");
            if (products != null) {
                for (int i = 0; i < products.length(); i++) {
                    narrowResult.productItems.add(ProductInfo.parseItem(products.optJSONObject(i)));
                }
            }
            narrowResult.total = jsonObject.optString("total_results");
            return narrowResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
