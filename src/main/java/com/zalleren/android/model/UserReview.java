/*
 * Parses a product review from JSON. Several counts and flags are accepted under more than one key
 * name, and HTML text is turned into plain strings. It also fills in the product summary, the
 * reply array and the image array, choosing larger mobile images where the size data or image id
 * allows. As a Parcelable it carries only a subset of fields, written and read in one fixed order.
 */
package com.zalleren.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import com.zalleren.android.util.AppUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserReview implements Parcelable {
    public String pid;
    public String item_url_pc;
    public String reviewId;
    public String reviewText;
    public String destReviewText;
    public String formated_date;
    public String dateAdded;
    public String currency;
    public String photo_url;

    public float reviewRating;
    public BabyReview.ReviewImg[] review_imgs;

    public int reviewType;

    public String productImgUrl;
    public String productPrice;
    public String productDetail;

    public String customerName;
    public int customerId;
    /**
     * The key is the entry's position in the customer_group array, and the value is the group id.
     */
    public HashMap<Integer, Integer> customerGroup = new HashMap<Integer, Integer>();
    public int reply_count;
    public int review_like;
    public int order;
    public int languageResId;
    public String languageId;

    public String item_name;
    public double sale_price = 0;
    public String product_image_url;

    public String customer_country_img;

    public BabyReview.ReviewReply[] review_replies;
    public boolean hasImgs;

    public boolean isLike;

    public boolean is_insider = false;

    public boolean hasBeenTranslated = false;

    /**
     * Stays -1 only until parseObject runs; optInt then sets 0 if the key is missing.
     */
    public int approved = -1;

    public String shareUrl;
    public int shareType;
    public boolean hasMobleImg = false;

    /**
     * Returns false only when an exception reaches the outer catch, and fields already assigned by
     * then stay set. Failures in the group, size, image and reply sections are caught locally and
     * do not stop parsing.
     */
    public boolean parseObject(JSONObject object) {
        try {
            this.pid = object.optString("item_id"); // pid对应item_id
            this.reviewId = object.optString("review_id");
            this.customerName = object.optString("customer_name");
            this.customerId = object.optInt("customer_id");
            // optInt drops any fraction before the value is widened to float, so a rating of 4.5
            // is stored as 4.0.
            this.reviewRating = object.optInt("review_rating");
            this.order = object.optInt("order");
            this.customer_country_img = object.optString("customer_country_image_name");
            this.shareUrl = object.optString("shareUrl");
            this.shareType = object.optInt("shareType");
            approved = object.optInt("approved");
            this.photo_url = object.optString("photo_url");

            // "languageId" wins over "language_id"; with neither present, the id is "" and no
            // resource id is looked up.
            if (object.has("languageId")) {
                this.languageId = object.optString("languageId");
            } else if (object.has("language_id")) {
                this.languageId = object.optString("language_id");
            } else {
                this.languageId = "";
            }

            this.reviewText = object.optString("review_text");
            // Html.fromHtml strips tags and decodes entities, so "a &amp; b" becomes "a & b".
            this.reviewText = Html.fromHtml(reviewText).toString();

            if (!TextUtils.isEmpty(this.languageId)) {
                // Passes the name "language_name_" followed by the id, for example
                // "language_name_3", to AppUtil.getStringResId.
                this.languageResId = AppUtil.getStringResId("language_name_" + this.languageId);
            }


            if (object.has("dest_content")) {
                this.destReviewText = object.optString("dest_content");
                this.destReviewText = Html.fromHtml(destReviewText).toString();
            }

            // A literal "null" from the server counts as no translation, so hasBeenTranslated,
            // computed next, ends up false.
            if ("null".equalsIgnoreCase(this.destReviewText)) {
                this.destReviewText = "";
            }

            this.hasBeenTranslated = !TextUtils.isEmpty(this.destReviewText);
            this.formated_date = object.optString("formated_date");
            this.dateAdded = object.optString("dateAdded");
            this.reviewType = object.optInt("reviewType");

            is_insider = object.optBoolean("is_insider");
            JSONArray customerGroupArray = object.optJSONArray("customer_group");

            if (customerGroupArray != null && customerGroupArray.length() > 0) {
                for (int j = 0; j < customerGroupArray.length(); j++) {
                    try {
                        int customerGroup = (Integer) customerGroupArray.get(j);
                        this.customerGroup.put(j, customerGroup);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            this.hasImgs = object.optBoolean("has_imgs");

            // The product image comes from productRetrenchedDto.cate_show_imgs.grid.square. The
            // name, currency, price and PC link also come from productRetrenchedDto.
            JSONObject imagesObj = object.optJSONObject("productRetrenchedDto");
            if (imagesObj != null) {
                JSONObject cateShowImgObj = imagesObj.optJSONObject("cate_show_imgs");

                if (cateShowImgObj != null) {
                    JSONObject gridObj = cateShowImgObj.optJSONObject("grid");
                    if (gridObj != null) {
                        product_image_url = gridObj.optString("square");
                    }
                }

                item_name = imagesObj.optString("item_name");
                currency = imagesObj.optString("currency");
                // org.json optDouble returns NaN when the key is missing, so sale_price can become
                // NaN rather than keep its 0 default.
                sale_price = imagesObj.optDouble("sale_price");
                item_url_pc = imagesObj.optString("item_url_pc");
            }

            // "currentUserLike" takes precedence over "is_like", and the value is false when
            // neither is present.
            if (object.has("currentUserLike")) {
                this.isLike = object.optBoolean("currentUserLike");
            } else if (object.has("is_like")) {
                this.isLike = object.optBoolean("is_like");
            } else {
                this.isLike = false;
            }


            // The keys are tried in this order: "replyCount", "reply", then "reply_count". The
            // likes below follow the same pattern.
            if (object.has("replyCount")) {
                this.reply_count = object.optInt("replyCount");
            } else if (object.has("reply")) {
                reply_count = object.optInt("reply");
            } else if (object.has("reply_count")) {
                this.reply_count = object.optInt("reply_count");
            } else {
                this.reply_count = 0;
            }

            if (object.has("likeCount")) {
                this.review_like = object.optInt("likeCount");
            } else if (object.has("like")) {
                this.review_like = object.optInt("like");
            } else if (object.has("review_like")) {
                this.review_like = object.optInt("review_like");
            } else {
                this.review_like = 0;
            }

            // "review_replies" is checked before "reviewReplies"; the first one present supplies
            // the array.
            JSONArray reviewReplies = object.optJSONArray("review_replies");
            if (object.has("review_replies")) {
                reviewReplies = object.optJSONArray("review_replies");
            } else if (object.has("reviewReplies")) {
                reviewReplies = object.optJSONArray("reviewReplies");
            }

            JSONArray reviewImgsHeightSizes = object.optJSONArray("reviewImgsHeightSizes");
            // The width sizes are read from the key spelled "reviewImgsWeightSizes".
            JSONArray reviewImgsWidthSizes = object.optJSONArray("reviewImgsWeightSizes");
            int height = 0;
            int width = 0;

            // Only the first entry of each size array is checked. Its text is cut at the first "."
            // and tested for being numeric, so "480.0" becomes "480" and getInt(0) gives 480.
            // hasMobleImg is set only when both first entries are non-zero.
            try {
                if (reviewImgsHeightSizes != null && reviewImgsHeightSizes.length() > 0) {
                    String heightStr = reviewImgsHeightSizes.getString(0);
                    if (!TextUtils.isEmpty(heightStr)) {
                        int index = heightStr.indexOf(".");
                        if (index > 0) {
                            heightStr = heightStr.substring(0, index);
                        }
                    }
                    if (AppUtil.isNumric(heightStr)) {
                        height = reviewImgsHeightSizes.getInt(0);
                    }
                }

                if (reviewImgsWidthSizes != null && reviewImgsWidthSizes.length() > 0) {
                    String widthStr = reviewImgsWidthSizes.getString(0);
                    if (!TextUtils.isEmpty(widthStr)) {
                        int index = widthStr.indexOf(".");
                        if (index > 0) {
                            widthStr = widthStr.substring(0, index);
                        }
                    }
                    if (AppUtil.isNumric(widthStr)) {
                        width = reviewImgsWidthSizes.getInt(0);
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            if (height != 0 && width != 0) {
                this.hasMobleImg = true;
            }
            // This reads the same keys as above, so the arrays are the same as the ones already
            // read.
            reviewImgsWidthSizes = object.optJSONArray("reviewImgsWeightSizes");
            reviewImgsHeightSizes = object.optJSONArray("reviewImgsHeightSizes");
            JSONArray reviewImgs = object.optJSONArray("review_imgs");


            if (reviewImgs != null && reviewImgs.length() > 0) {
                try {
                    BabyReview.ReviewImg[] reviewImgArray = new BabyReview.ReviewImg[reviewImgs.length()];
                    for (int i = 0; i < reviewImgs.length(); i++) {
                        BabyReview.ReviewImg reviewImg = BabyReview.ReviewImg.parse(reviewImgs.getJSONObject(i));
                        // one size entry applies to every image, otherwise sizes are per image
                        int sizeCount = reviewImgsWidthSizes == null ? 0 : reviewImgsWidthSizes.length();

                        try {
                            // The height array is indexed like the width array. An entry that is
                            // missing or not a number throws, the error is caught for that image
                            // only, and the sizes parsed from the image are kept.
                            if (sizeCount == 1) {
                                reviewImg.width = reviewImgsWidthSizes.getInt(0);
                                reviewImg.height = reviewImgsHeightSizes.getInt(0);
                            } else if (sizeCount > 1) {
                                reviewImg.width = reviewImgsWidthSizes.getInt(i);
                                reviewImg.height = reviewImgsHeightSizes.getInt(i);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The part of img_id before the first "/" is parsed as an int and compared
                        // with 201607. For example, "201608/x.jpg" gives 201608, and the mobile
                        // URL becomes the big image.
                        if (!AppUtil.isEmptyString(reviewImg.img_id)) {
                            int index2 = reviewImg.img_id.indexOf("/");
                            String yearDate = "";

                            if (index2 != -1) {
                                yearDate = reviewImg.img_id.substring(0, index2);
                            }

                            if (!AppUtil.isEmptyString(yearDate)
                                    && AppUtil.isNumric(yearDate)) {
                                int dateInteger = Integer.parseInt(yearDate);
                                if (dateInteger >= 201607 && !TextUtils.isEmpty(reviewImg.mobile_img_url)) {
                                    reviewImg.big_img_url = reviewImg.mobile_img_url;
                                }
                            }
                        }

                        // When hasMobleImg is set, any image with a mobile URL uses it as the big
                        // image, whatever its img_id prefix.
                        if (hasMobleImg && !TextUtils.isEmpty(reviewImg.mobile_img_url)) {
                            reviewImg.big_img_url = reviewImg.mobile_img_url;
                        }

                        reviewImgArray[i] = reviewImg;
                    }
                    // This is assigned only after every image parses. An exception partway through
                    // leaves review_imgs unchanged.
                    this.review_imgs = reviewImgArray;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                if (reviewReplies != null && reviewReplies.length() > 0) {
                    BabyReview.ReviewReply[] replies = new BabyReview.ReviewReply[reviewReplies.length()];

                    for (int i = 0; i < reviewReplies.length(); i++) {
                        replies[i] = BabyReview.ReviewReply.parse(reviewReplies.getJSONObject(i));
                    }
                    this.review_replies = replies;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * createFromParcel must read fields in exactly the order writeToParcel writes them. Fields
     * that are not parcelled come back with their declared defaults.
     */
    public static final Creator<UserReview> CREATOR = new Creator<UserReview>() {
        public UserReview createFromParcel(Parcel source) {
            UserReview userReview = new UserReview();
            userReview.pid = source.readString();
            userReview.item_url_pc = source.readString();
            userReview.reviewId = source.readString();
            userReview.productDetail = source.readString();
            userReview.productPrice = source.readString();
            userReview.productImgUrl = source.readString();
            userReview.customerName = source.readString();
            userReview.reviewRating = source.readFloat();
            userReview.reviewText = source.readString();
            userReview.product_image_url = source.readString();
            // The boolean travels as an int, 1 or 0.
            userReview.hasImgs = source.readInt() == 1;
            // The whole image array goes through writeSerializable and comes back by cast.
            userReview.review_imgs = (BabyReview.ReviewImg[]) source.readSerializable();
            userReview.item_name = source.readString();
            userReview.sale_price = source.readDouble();
            return userReview;
        }

        public UserReview[] newArray(int size) {
            return new UserReview[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here needs a matching read at the same position in createFromParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        dest.writeString(item_url_pc);
        dest.writeString(reviewId);
        dest.writeString(productDetail);
        dest.writeString(productPrice);
        dest.writeString(productImgUrl);
        dest.writeString(customerName);
        dest.writeFloat(reviewRating);
        dest.writeString(reviewText);
        dest.writeString(product_image_url);
        dest.writeInt(hasImgs ? 1 : 0);
        dest.writeSerializable(review_imgs);
        dest.writeString(item_name);
        dest.writeDouble(sale_price);
    }
}
