/*
 * Requests the top recommended products for a category and item through the Vela base, adding the
 * saved birthday and gender when present. parseSuccessResult returns a filtered
 * NarrowSearchResult. It returns null whenever the list is too short or cannot be read. mPageNo
 * keeps the requested page.
 */
package com.zalleren.android.request;

import android.text.TextUtils;

import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductHotRecommenRequest extends VelaJsonObjectRequest {
    public int mPageNo;

    public ProductHotRecommenRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_CATEGOTY_TOP_RECOMMAND_GET, requestResultListener);
        // Called once at construction, before any parameters are added.
        setSid();
    }

    public void get(String cid, String itemId, int pageNo, int pageSize) {
        mPageNo = pageNo;
        addRequiredParam("cid", cid);
        addRequiredParam("item_id", itemId);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        String birthday = FileUtil.loadString("pref_birthday");
        if (!TextUtils.isEmpty(birthday)) {
            addRequiredParam("birth", birthday);
        }

        String gender = FileUtil.loadString("pref_gender");
        if (!TextUtils.isEmpty(gender)) {
            // Only "Male", in any letter case, maps to "m". Any other non-empty value, for example
            // "Female", is sent as "f".
            if (gender.equalsIgnoreCase("Male")) {
                gender = "m";
            } else {
                gender = "f";
            }
            addRequiredParam("gender", gender);
        }
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object responseObject) {
        NarrowSearchResult productsBean = new NarrowSearchResult();
        try {
            JSONObject productsJsonObject = (JSONObject) responseObject;
            JSONArray itemsJsonArray = productsJsonObject.optJSONArray("items");
            if (null == itemsJsonArray)
                return null;
            productsBean.total = productsJsonObject.optString("total_results");
            // parseInt throws on a missing or non-numeric total, and the catch turns that into
            // null.
            int total_item_count = Integer.parseInt(productsBean.total);
            // Fewer than 6 in the total or in the returned array yields null; for example, a total
            // of 10 with 5 items still gives null. Both checks count items before filtering, so
            // the result can still hold fewer than 6 products.
            if (total_item_count < 6)
                return null;
            int items_length = itemsJsonArray.length();
            if (items_length < 6)
                return null;
            ProductInfo productTemp;
            for (int i = 0; i < items_length; i++) {
                productTemp = ProductInfo.parseItem(itemsJsonArray
                        .optJSONObject(i));
                if (!AppUtil.isNudityProduct(productTemp)&&!AppUtil.isOutofStockOrSoldOut(productTemp))
                    productsBean.productItems.add(productTemp);
            }

            return productsBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.cate.top.recommend.get";
    }

}
