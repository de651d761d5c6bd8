/*
 * Looks up the overseas SKU for an item's chosen attributes and turns the reply into an
 * OverseaSkuItem carrying display strings for processing and shipping time. get adds the item,
 * attributes and fixed quantity parameters and sends the request; the constructor adds the country
 * parameters. parseSuccessResult reads the processTime, overseaSku and shipInfo objects
 * independently, so any of them may be missing.
 */
package com.zalleren.android.request.item;

import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONObject;

public class ItemsOverseaSkuGet extends ZeusJsonObjectRequest {

    public ItemsOverseaSkuGet(RequestResultListener listener) {
        super(RequestType.TYPE_ITEMS_OVERSEASKU_GET, listener);
        addCountryOptionalParams();
    }

    /**
     * rids is sent as the "attributes" parameter, with quantity fixed at 1.
     */
    public void get(String itemId, String rids) {
        addRequiredParam("itemId", itemId);
        addRequiredParam("attributes", rids);
        addRequiredParam("useConfig", 1);
        addRequiredParam("quantity", 1);
        addRequiredParam("zeus5334", true);
        HttpManager.getInstance().get(this);
    }

    /**
     * Has no try block, so a reply that is not a JSONObject throws a ClassCastException out of
     * this method.
     */
    @Override
    public Object parseSuccessResult(Object obj) {
        JSONObject json = (JSONObject) obj;
        if (json == null) {
            return null;
        }
        OverseaSkuItem overseaSkuItem = new OverseaSkuItem();
        Long minProcessingTime = 0L;
        Long maxProcessingTime = 0L;
        JSONObject processTime = json.optJSONObject("processTime");
        if (processTime != null) {
            // The processing times may be numbers or numeric strings; a missing or non-numeric
            // value gives 0.
            minProcessingTime = processTime.optLong("minProcessTime");
            maxProcessingTime = processTime.optLong("maxProcessTime");
            overseaSkuItem.hideProcessingTime = processTime.optBoolean("hideProcessingTime");
        }
        JSONObject overseaSku = json.optJSONObject("overseaSku");
        // A missing overseaSku object leaves the stock quantities at their defaults.
        if (overseaSku != null) {
            overseaSkuItem.stockQuantityMax = overseaSku.optInt("stockQuantityMax");
            overseaSkuItem.stockQuantityMin = overseaSku.optInt("stockQuantityMin");
        }

        JSONObject shipInfo = json.optJSONObject("shipInfo");
        if (shipInfo != null) {
            overseaSkuItem.warehouseGroupId = shipInfo.optInt("warehouseGroupId");
            // The shipping method title is stored with a leading space.
            overseaSkuItem.shippingMethod = new StringBuilder(" ").append(shipInfo.optString("shipping_method_title")).toString();
            int min_shipping_time = shipInfo.optInt("shipping_time_min");
            int max_shipping_time = shipInfo.optInt("shipping_time_max");
            // Equal bounds give a single number, so 5 and 5 give "5"; unequal bounds give a padded
            // range, so 3 and 7 give " 3-7 ".
            if (min_shipping_time == max_shipping_time) {
                overseaSkuItem.shippingTime = new StringBuilder().append(max_shipping_time).append("").toString();
            } else {
                overseaSkuItem.shippingTime = new StringBuilder(" ").append(min_shipping_time).append("-").append(max_shipping_time).append(" ").toString();
            }
        }
        // The processing times are compared in milliseconds, where 24*60*60*1000 is one day. A
        // maximum of one day or less, including the 0 that follows when processTime is missing,
        // shows "1". A longer maximum shows a range of whole days truncated by integer division:
        // 172800000 and 432000000 give " 2-5 ".
        if (maxProcessingTime <= 24*60*60*1000) {
            overseaSkuItem.time =  "1";
        } else {
            overseaSkuItem.time = new StringBuilder(" ").append((int) (minProcessingTime / (24*60*60*1000))).append("-").append((int) (maxProcessingTime / (24*60*60*1000))).append(" ").toString();
        }

        return overseaSkuItem;

    }

    @Override
    public String getRequestMethod() {
        return "/items/getOverseaSku";
    }
}
