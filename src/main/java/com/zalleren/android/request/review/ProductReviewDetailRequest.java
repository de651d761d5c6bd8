/*
 * Looks up a single product review by product id and customer id and returns it as
 * ReviewAllPhotosItemData. get adds both ids as required parameters, plus the base class's
 * shipping-decouple parameter, then dispatches through HttpManager. parseSuccessResult parses only
 * the first entry of the reply's "reviews" array.
 */
package com.zalleren.android.request.review;

import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取商品的每一个评论详情，通过商品Id 和顾客Id 查询
 */
public class ProductReviewDetailRequest extends ZeusJsonObjectRequest {

    public ProductReviewDetailRequest(RequestResultListener resultListner) {
        super(RequestType.TYPE_PRODUCT_REVIEW, resultListner);
    }

    public void get(int productId, int customerId) {
        addRequiredParam("productId", productId);
        addRequiredParam("customerId", customerId);

        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        // This default object is what callers get when "reviews" is missing or empty, so an absent
        // review yields an empty item, not null.
        ReviewAllPhotosItemData reviewAllPhotosItemData = new ReviewAllPhotosItemData();
        try {
            JSONObject jsonObject = (JSONObject) result;
            JSONArray reviews = jsonObject.optJSONArray("reviews");
            if (reviews != null && reviews.length() > 0) {
                // Only index 0 is used and any further reviews are ignored, so three entries
                // produce the first one alone.
                final JSONObject jsonObject2 = (JSONObject) reviews.get(0);
                reviewAllPhotosItemData = ReviewAllPhotosItemData
                        .parseProductReviewItem(jsonObject2);
                return reviewAllPhotosItemData;
            }
        } catch (Exception e) {
            // A cast or parse failure, such as a first entry that is not an object, returns null.
            // Callers can therefore tell an error (null) apart from no review (the empty default).
            e.printStackTrace();
            return null;
        }
        return reviewAllPhotosItemData;
    }

    @Override
    public String getRequestMethod() {
        return "/review/getProductReviewPhotosByCustomerId";
    }
}
