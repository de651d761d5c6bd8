/*
 * Submits a new or edited product review with a POST and reports either the points earned or
 * whether the submission succeeded. The shorter get overloads fill in nulls and pass everything to
 * the ten-argument get, which builds the parameters and sends the request. A twelve-argument
 * variant does the same work but takes the image width and height from the caller. The session key
 * is attached only when AppUtil returns a non-empty one.
 */
package com.zalleren.android.request.item;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

/**
 * 提交评论接口
 *
 * 请求参数：
 *
 * item_id：商品的ID（为空或为0时改传review_type）
 * customer_name：用户名，字符串
 * review_rating：评分，整型
 * review_text:评论内容
 * share：是否分享，布尔
 * sessionkey：登陆用户凭证，字符串（有时传）
 * review_id：评论ID，字符串（选填）
 *
 * 响应参数：
 *
 * points：积分（有时返回）
 * submit_status：评论提交状态（true表示提交成功，false表示提交失败）
 */
public class ItemReviewSubmitRequest extends ZeusJsonObjectRequest {

    public ItemReviewSubmitRequest(RequestResultListener listener) {
        super(RequestType.TYPE_ITEM_REVIEW_SUBMIT, listener);
    }
    /**
     * The return type depends on the reply: an Integer when "points" is present, otherwise a
     * Boolean from submit_status, which is false when missing. A null or non-JSONObject reply
     * throws inside the try and gives null.
     */
    @Override
    public Object parseSuccessResult(Object obj) {
        try {
            JSONObject json = (JSONObject) obj;

            if (json.has("points")) {   // 有积分
                return json.optInt("points");
            }

            return json.optBoolean("submit_status");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Plain text review: no review id and no images.
     */
    public void get(String item_id, String customerName, int reviewRating,
                    String review_text, Boolean share, String skuCode, String orderId) {
        get(item_id, null, customerName, reviewRating, review_text, null, null, share, skuCode, orderId);
    }

    /**
     * New review with images; there are no old images to keep, so old_review_imgs is null.
     */
    public void get(String item_id, String customerName, int reviewRating,
                    String review_text, String review_imgs, Boolean share, String skuCode, String orderId) {
        get(item_id, null, customerName, reviewRating, review_text, review_imgs, null, share, skuCode, orderId);
    }

    /**
     * Edits an existing review by id, without images.
     */
    public void get(String item_id, String reviewId, String customerName, int reviewRating,
                    String review_text, Boolean share, String skuCode, String orderId) {
        get(item_id, reviewId, customerName, reviewRating, review_text, null, null, share, skuCode, orderId);
    }

    /**
     * Full form: a null reviewId, review_imgs or old_review_imgs leaves that parameter out. The
     * image size is fixed at 500 by 500 whenever either image list is present.
     */
    public void get(String item_id, String reviewId, String customerName, int reviewRating,
                    String review_text, String review_imgs, String old_review_imgs, Boolean share, String skuCode, String orderId) {
        // An empty or "0" item id sends review_type 1 in place of item_id; with "|" both tests
        // run, and "0".equals(null) is simply false.
        if (TextUtils.isEmpty(item_id) | "0".equals(item_id)) {
            addRequiredParam("review_type", 1);
        } else {
            addRequiredParam("item_id", item_id);
        }
        addRequiredParam("customer_name", customerName); // 昵称
        addRequiredParam("review_rating", reviewRating);
        addRequiredParam("review_text", review_text); // review内容
        // share is unboxed here, so a null share throws NullPointerException before anything is
        // sent.
        addRequiredParam("share", share.booleanValue());
        if (null != reviewId) {
            addOptionalParam("review_id", reviewId);
        }

        if (review_imgs != null) {
            addOptionalParam("review_imgs", review_imgs);
        }

        if (old_review_imgs != null) {
            addOptionalParam("old_review_imgs", old_review_imgs);
        }

        if (review_imgs != null || old_review_imgs != null) {
            addRequiredParam("review_image_height", 500);
            addRequiredParam("review_image_width", 500);
        }

        String sessionkey = AppUtil.handleSessionKey(null,0,"");
        if (!TextUtils.isEmpty(sessionkey)) {
            addRequiredParam("sessionkey", sessionkey);
        }

        addOptionalParam("skuCode",skuCode);
        addOptionalParam("orderId",orderId);
        // The request goes out as a POST, even though the method is named get.
        HttpManager.getInstance().post(this);
    }

    /**
     * Same as the ten-argument form, except the image height and width come from the caller as
     * strings and are sent only when an image list is present.
     */
    public void get(String item_id, String reviewId, String customerName, int reviewRating,
                    String review_text, String review_imgs, String old_review_imgs, Boolean share, String review_image_width, String review_image_height, String skuCode, String orderId){
        if (TextUtils.isEmpty(item_id) | "0".equals(item_id)) {
            addRequiredParam("review_type", 1);
        } else {
            addRequiredParam("item_id", item_id);
        }
        addRequiredParam("customer_name", customerName); // 昵称
        addRequiredParam("review_rating", reviewRating);
        addRequiredParam("review_text", review_text); // review内容
        addRequiredParam("share", share.booleanValue());
        if (null != reviewId) {
            addOptionalParam("review_id", reviewId);
        }

        if (review_imgs != null) {
            addOptionalParam("review_imgs", review_imgs);
        }

        if (old_review_imgs != null) {
            addOptionalParam("old_review_imgs", old_review_imgs);
        }

        if (review_imgs != null || old_review_imgs != null) {
            addRequiredParam("review_image_height", review_image_height);
            addRequiredParam("review_image_width", review_image_width);
        }

        String sessionkey = AppUtil.handleSessionKey(null,0,"");
        if (!TextUtils.isEmpty(sessionkey)) {
            addRequiredParam("sessionkey", sessionkey);
        }

        addOptionalParam("skuCode",skuCode);
        addOptionalParam("orderId",orderId);
        HttpManager.getInstance().post(this);
    }

    @Override
    public String getRequestMethod() {
        return "/review/itemReviews/submit";
    }
}
