/*
 * Requests group-buy info for product ids or a group-buy id from the same endpoint as the by-id
 * request. The first groupbuyInfo entry is read into a GroupBuyGroupInfo.
 */
package com.zalleren.android.request.item;

import android.text.TextUtils;

import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取商详拼团信息
 */
public class ItemGroupBuyInfoRequest extends ZeusJsonObjectRequest {

    public ItemGroupBuyInfoRequest(RequestResultListener requestListener) {
        super(RequestType.TYPE_ITEM_GROUP_BUY_INFO, requestListener);
    }

    /**
     * Each id is added only when non-empty. The request is sent whether or not either one was
     * added.
     */
    public void get(String product_ids, String group_id) {
        if (!TextUtils.isEmpty(product_ids)) {
            addRequiredParam("product_ids", product_ids);
        }
        if (!TextUtils.isEmpty(group_id)) {
            addRequiredParam("groupbuy_id", group_id);
        }
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "/items/getItemGroupBuyInfo";
    }

    @Override
    public Object parseSuccessResult(Object info) {
        JSONObject mJson = (JSONObject) info;
        if (mJson == null) {
            return null;
        }
        GroupBuyGroupInfo mInfo = new GroupBuyGroupInfo();
        JSONArray mGroupbuyInfo = mJson.optJSONArray("groupbuyInfo");
        // A missing array yields an empty GroupBuyGroupInfo; only a null reply object yields null.
        if (mGroupbuyInfo == null) {
            return mInfo;
        }
        try {
            // Only the first entry is used. A present but empty array throws JSONException, which
            // is caught and yields a blank info. A missing array also yields a blank info.
            JSONObject json = (JSONObject) mGroupbuyInfo.get(0);
            // Absent keys give NaN, an empty string and 0. The groups array, which may be null, is
            // parsed by the info object itself.
            mInfo.price = json.optDouble("price");
            mInfo.productId = json.optString("productId");
            mInfo.totalCount = json.optInt("totalCount");
            mInfo.groupList = mInfo.parserGroupList(json.optJSONArray("groups"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mInfo;
    }
}
