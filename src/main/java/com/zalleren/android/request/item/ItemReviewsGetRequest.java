/*
 * Fetches one page of reviews for a product and parses the reply into a list of BabyReview
 * objects. The get overloads add the item, paging and site parameters, identify the caller by
 * session key or device id, and send the request through HttpManager. parseSuccessResult handles
 * the reply.
 */
package com.zalleren.android.request.item;

import android.text.TextUtils;

import com.zalleren.android.model.BabyReview;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *查看商品的评论
 *
 * 请求参数：
 *
 * item_id：商品的ID
 * page_no：请求的页码，整型
 * page_size：单页显示的评论的条数，整型
 *
 * 响应参数：
 *
 * reviews：查看评论返回的数组
 */
public class ItemReviewsGetRequest extends ZeusJsonObjectRequest {

    public ItemReviewsGetRequest(RequestResultListener listener) {
        super(RequestType.TYPE_ITEM_REVIEWS_GET, listener);
    }

    /**
     * A missing "reviews" array makes arrayJson null, so length() throws and the method returns
     * null rather than an empty list. An empty array gives an empty list.
     */
    @Override
    public Object parseSuccessResult(Object obj) {
        try {
            JSONObject json = (JSONObject) obj;
            JSONArray arrayJson = json.optJSONArray("reviews");
            ArrayList<BabyReview> reviews = new ArrayList<BabyReview>();
            for (int i = 0; i < arrayJson.length(); i++) {
                JSONObject itemJson = arrayJson.optJSONObject(i);
                BabyReview review = BabyReview.parseItem(itemJson);
                reviews.add(review);
            }
            return reviews;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses "0" as the needOtherSite value.
     */
    public void get(String item_id, int pageNo, int pageSize) {
        get(item_id, pageNo, pageSize, "0");
    }

    public void get(String item_id, int pageNo, int pageSize, String needOtherSite) {
        addRequiredParam("item_id", item_id);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addUseShippingDecoupleParam();
        addRequiredParam("needOtherSite", needOtherSite);
        // A logged-in user is identified by the session key. Otherwise the stored device uuid is
        // sent as "device", and if that is empty too, neither is sent.
        String sessionkey = AppUtil.handleSessionKey(null,0,"");
        if(!TextUtils.isEmpty(sessionkey)) {
            addRequiredParam("sessionkey", sessionkey);
        } else {
            String uuid = FileUtil.loadString("appsflyer_uid");
            if (!TextUtils.isEmpty(uuid)) {
                addRequiredParam("device", uuid);
            }
        }
        addRequiredParam("need_video", true);
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "/review/itemReviews";
    }
}
