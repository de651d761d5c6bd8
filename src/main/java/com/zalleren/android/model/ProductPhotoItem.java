/*
 * Describes one product or review photo, with its server location, scale, tags, video and review
 * details. parseProductPhotoItem builds one from a review JSON object.
 */
package com.zalleren.android.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductPhotoItem implements Serializable {
    public String server_image_url;
    public String server_image_host;
    public String image_scale_text;
    public boolean hasImg = false;

    public float image_scale = -1;
    public int mRotatedDegree = 0;

    public int tags_id;
    public boolean isVideoSnapshot;
    public boolean isUserReviewPhoto;
    public boolean isBigImageLoaded;
    public String videoUri;
    public int photo_by;

    public String reviewId;
    public String skuName;
    public ReviewImgs reviewImg = new ReviewImgs();
    public String customerName;
    public String customerPhotoUrl;
    public int approved;

    public int width;//不从接口返回
    public int height;//不从接口返回

    public ProductPhotoItem() {
    }

    public static ProductPhotoItem parseProductPhotoItem(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        ProductPhotoItem item = new ProductPhotoItem();
        // Every parsed item is marked as a user review photo; approved defaults to -1 and the
        // names default to empty strings when absent.
        item.isUserReviewPhoto = true;

        try {
            item.approved = obj.optInt("approved", -1);
            item.customerName = obj.optString("customerName", "");
            item.customerPhotoUrl = obj.optString("customerPhotoUrl", "");

            // Only the first entry of reviewImgs is parsed, and an empty or missing array keeps
            // the default ReviewImgs. If that entry is not a JSON object, the cast throws, the
            // exception is caught, and the item is returned with the fields read so far.
            JSONArray reviewImgArray = obj.optJSONArray("reviewImgs");
            if (reviewImgArray != null && reviewImgArray.length() > 0) {
                Object objj = reviewImgArray.get(0);

                if (objj != null) {
                    JSONObject reviewImgObj = (JSONObject) objj;
                    item.reviewImg = ReviewImgs.parseReviewImgs(reviewImgObj);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return item;
    }
}
