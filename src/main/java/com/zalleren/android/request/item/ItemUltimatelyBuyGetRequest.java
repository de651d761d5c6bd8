/*
 * Loads the product list of an item's "ultimately buy" block and wraps it in an UltimatelyBuy
 * holder. The get overloads add item and paging parameters, plus litb_from when the app has one,
 * and send the request through HttpManager. parseSuccessResult accepts the items in several JSON
 * shapes and drops nudity and out-of-stock items.
 */
package com.zalleren.android.request.item;

import android.text.TextUtils;

import com.zalleren.android.application.AppInfoManager;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemUltimatelyBuyGetRequest extends VelaJsonObjectRequest {

    public static final ILogger logger = LoggerFactory.getLogger("ItemUltimatelyBuyGetRequest");

    /**
     * Holds the parsed result; parseSuccessResult sets only items, so count and both maps keep
     * their defaults here.
     */
    public static class UltimatelyBuy {

        public ArrayList<ProductInfo> items;

        public int count;
        public HashMap<String,String> orginal_data_map;
        public HashMap<String,String> sale_percents_map;
    }

    public ItemUltimatelyBuyGetRequest(RequestResultListener listener) {
        super(RequestType.TYPE_ITEM_ULTIMATELY_BUY_GET, listener);
        setSid();
    }

    /**
     * Reads items from the "ultimately_buy" object, or from the top level when that object is
     * absent. It returns null when no items array exists, when the array is empty, or when an
     * exception occurs.
     */
    @Override
    public Object parseSuccessResult(Object obj) {
        try {
            JSONObject json = (JSONObject) obj;
            JSONObject jsonObject = json.optJSONObject("ultimately_buy");
            JSONArray arrayItems = null;
            if (jsonObject == null) {
                arrayItems = json.optJSONArray("items");
            } else {
                arrayItems = jsonObject.optJSONArray("items");
            }

            UltimatelyBuy ultimatelyBuy = null;
            if (arrayItems != null && arrayItems.length() > 0) {
                // 商品列表可能嵌套在第一个元素中
                JSONArray nestedItems = arrayItems.optJSONArray(0);
                if (nestedItems != null && nestedItems.length() > 0) {
                    arrayItems = nestedItems;
                }
                ultimatelyBuy = new UltimatelyBuy();
                ArrayList<ProductInfo> items = new ArrayList<ProductInfo>(arrayItems.length());
                for (int i = 0; i < arrayItems.length(); i++) {
                    JSONObject itemJson = arrayItems.optJSONObject(i);
                    // Filtering can leave items empty while a non-null holder is still returned.
                    ProductInfo itemModel = ProductInfo.parseItem(itemJson);
                    if (AppUtil.isNudityProduct(itemModel)) {
                        continue;
                    }
                    if (AppUtil.isOutofStockOrSoldOut(itemModel)) {
                        continue;
                    } else {
                        items.add(itemModel);
                    }
                }

                ultimatelyBuy.items = items;
                json.optInt("total_results");
            }
            return ultimatelyBuy;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void get(String item_id, int pageNo, int pageSize) {
        addRequiredParam("item_id", item_id);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addUseShippingDecoupleParam();

        String from = AppInfoManager.Companion.getInstance().getLitb_from();
        if (!TextUtils.isEmpty(from)) {
            addRequiredParam("litb_from", from);
        }

        HttpManager.getInstance().get(this);
    }

    /**
     * The product-page form sends the item id twice, as item_id and pcitem_ids, plus newLike and
     * is_productpage 1.
     */
    public void get(String item_id, int pageNo, int pageSize, boolean newLike) {
        addRequiredParam("item_id", item_id);
        addRequiredParam("pcitem_ids", item_id);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addRequiredParam("newLike", newLike);
        addRequiredParam("is_productpage", 1);

        String from = AppInfoManager.Companion.getInstance().getLitb_from();
        if (!TextUtils.isEmpty(from)) {
            addRequiredParam("litb_from", from);
        }

        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "vela.item.ultimatelybuy.get";
    }
}
