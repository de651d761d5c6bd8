/*
 * Fetches a page of personalized deal items for a category and turns the reply into a
 * JustForYouBean. The caller builds a request with a listener and calls get, which adds the
 * paging, category and fixed image-size parameters and then sends the request. parseSuccessResult
 * reads each element of the reply's item array into the bean's list. It also saves the current
 * time as the last deals refresh time.
 */
package com.zalleren.android.request.flashSales.newRequest;

import com.google.gson.Gson;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.model.checkIn.JustForYouBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LatestRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deals猜你喜欢请求类
 */
public class DealsJustForYouRequest extends ZeusJsonObjectRequest {

    public DealsJustForYouRequest(RequestResultListener requestListener) {
        super(RequestType.TYPE_DEALS_JUST_FOR_YOU, requestListener);
    }

    /**
     * Every parameter except visitList is required. The image width and height are always sent as
     * 190.
     */
    public void get(int pageNo, int pageSize, String catId) {
        addRequiredParam("catid_1", catId);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addRequiredParam("img_h", 190);
        addRequiredParam("img_w", 190);

        String visitList = LatestRecord.getInstance().toString();
        // visitList is sent only when the recent-visit record gives a non-null string.
        if (visitList != null) {
            addOptionalParam("visitList", visitList);
        }
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "/homepages/deals";
    }

    @Override
    public Object parseSuccessResult(Object info) {
        // If "items" is missing or empty, the bean comes back with an empty list. totalResults
        // falls back to 0 when "total_results" is absent.
        JSONObject jsonObject = (JSONObject) info;
        Gson gson = new Gson();
        JustForYouBean mJustForYouBean = new JustForYouBean();
        JSONArray mJsonArray = jsonObject.optJSONArray("items");
        mJustForYouBean.totalResults = jsonObject.optInt("total_results");
        if (mJsonArray != null && mJsonArray.length() > 0) {
            for (int i = 0; i < mJsonArray.length(); i++) {
                try {
                    // Each element's JSON text is read by Gson into the item model; an element
                    // that fails getJSONObject is logged and skipped, and the rest still load.
                    DealsDetailsItemModel mItemModel = gson.fromJson(mJsonArray.getJSONObject(i).toString(), DealsDetailsItemModel.class);
                    if (mItemModel != null) {
                        mJustForYouBean.dealsItemList.add(mItemModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The refresh time is saved on every successful parse, even when no items were read.
        FileUtil.saveString("pref_last_refresh_deals_time", String.valueOf(System.currentTimeMillis()));
        return mJustForYouBean;
    }
}
