/*
 * Gathers review photos for a product into ReviewAllPhotosData. Each approved review contributes
 * one ProductPhotoItem per image, carrying the reviewer's name and photo. The total comes from the
 * response, and collection stops at 50 images.
 */
package com.zalleren.android.request;

import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.ReviewAllPhotosData;
import com.zalleren.android.model.ReviewAllPhotosItemData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 产品AllPhotos请求
 */
public class ProductReviewPhotoRequest extends ZeusJsonObjectRequest {

    public ProductReviewPhotoRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_REVIEW_PRODUCT_PHOTO, requestResultListener);
    }

    public void get(String productId) {
        addRequiredParam("productId", productId);
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object responseObject) {
        ReviewAllPhotosData reviewAllPhotosData = new ReviewAllPhotosData();
        try {
            JSONObject responseJson = (JSONObject) responseObject;
            // Set before the reviews are read, so it reflects the server count even when no photos
            // are collected. A missing value gives 0.
            reviewAllPhotosData.mTotal = responseJson.optInt("total", 0);

            JSONArray reviewsArray = responseJson.optJSONArray("reviews");
            // Without a "reviews" array, the photo list is left as the model constructs it. An
            // empty array instead gives an empty list.
            if (reviewsArray == null) {
                return reviewAllPhotosData;
            }
            reviewAllPhotosData.mUserReviewPhotos = new ArrayList<ProductPhotoItem>();

            for (int i = 0; i < reviewsArray.length(); i++) {
                // get(i) throws if an element is not an object. The whole result then becomes
                // null, discarding photos already gathered.
                JSONObject responseObject1 = (JSONObject) reviewsArray.get(i);
                if (responseObject1 != null) {
                    ReviewAllPhotosItemData reviewAllPhotosItemData = ReviewAllPhotosItemData.parseProductReviewItem(responseObject1);
                    // Reviews whose approved value is not 1 are skipped entirely.
                    if (1 == reviewAllPhotosItemData.approved) {
                        for (int index = 0; index < reviewAllPhotosItemData.reviewImgsList.size(); index++) {
                            ProductPhotoItem productPhotoItem = new ProductPhotoItem();
                            productPhotoItem.isUserReviewPhoto = true;
                            productPhotoItem.customerPhotoUrl = reviewAllPhotosItemData.customerPhotoUrl;
                            productPhotoItem.customerName = reviewAllPhotosItemData.customerName;
                            productPhotoItem.approved = reviewAllPhotosItemData.approved;
                            productPhotoItem.reviewImg = reviewAllPhotosItemData.reviewImgsList.get(index);
                            reviewAllPhotosData.mUserReviewPhotos.add(productPhotoItem);
                            // 最多获取50张图片
                            if (reviewAllPhotosData.mUserReviewPhotos.size() >= 50) {
                                // Returning from inside both loops stops at exactly 50, even
                                // partway through a review. For example, a review with 4 images
                                // arriving when 48 are held adds only 2.
                                return reviewAllPhotosData;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return reviewAllPhotosData;
    }

    @Override
    public String getRequestMethod() {
        return "/review/productPhotos";
    }
}
