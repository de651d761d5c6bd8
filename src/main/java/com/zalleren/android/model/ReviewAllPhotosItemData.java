/*
 * Builds a review record from one JSON object, filling public fields that callers read directly.
 * parseProductReviewItem reads the flat fields first and accepts alternate key spellings for
 * language, like state, counts and replies. It hands each image entry to
 * ReviewImgs.parseReviewImgs, each reply to BabyReview.ReviewReply.parse, and the product's small
 * images to parserImageList, which calls parseImage for each entry. Failures are caught and
 * printed rather than thrown, so a caller gets an item whose later fields keep their defaults once
 * an exception ends parsing.
 */
package com.zalleren.android.model;

import android.text.Html;
import android.text.TextUtils;

import com.zalleren.android.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Serializable, so any field type added here must also be serializable for instances to
 * serialize.
 */
public class ReviewAllPhotosItemData implements Serializable, IType {

    public int order;
    public int customerId;
    public int productId;
    public String languageId;
    public int rate;
    public String dateAdded;
    public String customerName;
    public String customerPhotoUrl;
    public String content;
    public String destContent;
    public int reviewId;
    public int approved;
    public int shareType;
    /**
     * Set by the parser from destContent: true only when a non-empty translation survives the
     * "null" cleanup.
     */
    public boolean hasBeenTranslated = false;
    public ArrayList<ReviewImgs> reviewImgsList = new ArrayList<ReviewImgs>();
    /**
     * Only the first value of the server's reviewImgsHeightSizes array is kept, and it stays 0
     * when the array is absent or empty.
     */
    public int reviewImgsHeightSize = 0;
    /**
     * Same rule as the height field, read from reviewImgsWeightSizes.
     */
    public int reviewImgsWeightSize = 0;
    public String customerCountryImg = "";
    public String product_id;
    public double product_price = 0d;
    public String product_name;
    public ArrayList<ItemImg> product_imgs;
    public int like, reply, reviewType;
    public boolean top_order = false;//这个是字段决定review 是否排在首位
    public int share;
    public boolean isLike;
    public String shareUrl;
    public ArrayList<BabyReview.ReviewReply> reviewReplies = new ArrayList<>(); // 回复列表
    public boolean is_insider = false;//是否为小编
    public int is_feature = 0;// 是否为有态度
    /**
     * The key is the position in the customer_group array and the value is the integer at that
     * position, so [3, 7] becomes {0=3, 1=7}.
     */
    public HashMap<Integer, Integer> customerGroup = new HashMap<Integer, Integer>();//按下标保存用户的group
    public String currency;


    /**
     * Returns null only for a null object; otherwise it always returns an item, even when an
     * exception stops parsing partway.
     */
    public static ReviewAllPhotosItemData parseProductReviewItem(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        ReviewAllPhotosItemData reviewItem = new ReviewAllPhotosItemData();
        try {
            reviewItem.customerId = jo.optInt("customerId", 0);
            reviewItem.productId = jo.optInt("productId", 0);
            // The camelCase key wins over the snake_case key, and the value falls back to an empty
            // string when neither key is present.
            if (jo.has("languageId")) {
                reviewItem.languageId = jo.optString("languageId");
            } else if (jo.has("language_id")) {
                reviewItem.languageId = jo.optString("language_id");
            } else {
                reviewItem.languageId = "";
            }
            reviewItem.rate = jo.optInt("rate", 0);
            reviewItem.dateAdded = jo.optString("dateAdded", "");
            reviewItem.customerName = jo.optString("customerName", "");
            reviewItem.reviewId = jo.optInt("reviewId", 0);
            reviewItem.customerPhotoUrl = jo.optString("customerPhotoUrl", "");
            reviewItem.approved = jo.optInt("approved");
            String content = jo.optString("content", "");
            try {
                // Newlines become <br /> first because HTML parsing collapses raw line breaks;
                // fromHtml then drops tags and decodes entities, turning each <br /> back into a
                // newline.
                reviewItem.content = android.text.Html.fromHtml(content.replace("\n", "<br />")).toString();
            } catch (Exception e) {
                e.printStackTrace();
                // If HTML conversion throws, the raw server text is kept unchanged.
                reviewItem.content = content;
            }
            // When this key is absent, destContent stays null and hasBeenTranslated below becomes
            // false.
            if (jo.has("dest_content")) {
                String contentTrans = jo.optString("dest_content", "");
                try {
                    reviewItem.destContent = android.text.Html.fromHtml(contentTrans.replace("\n", "<br />")).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    reviewItem.destContent = contentTrans;
                }
                // optString turns a JSON null into the text "null", so that text is cleared here
                // to keep it from counting as a translation.
                if ("null".equalsIgnoreCase(reviewItem.destContent))
                    reviewItem.destContent = "";
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing or cleared translation both
            // give false.
            reviewItem.hasBeenTranslated = !TextUtils.isEmpty(reviewItem.destContent);
            reviewItem.customerCountryImg = jo.optString("customer_country_image_name");
            reviewItem.order = jo.optInt("order");
            reviewItem.is_insider = jo.optBoolean("is_insider");

            reviewItem.is_feature = jo.optInt("is_feature");

            JSONArray user_groups = jo.optJSONArray("customer_group");
            // Each group value is stored under its array index, so the order from the server is
            // kept.
            if (user_groups != null && user_groups.length() > 0) {
                for (int i = 0; i < user_groups.length(); i++) {
                    try {
                        int is_like = (Integer) user_groups.get(i);
                        reviewItem.customerGroup.put(i, is_like);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            JSONArray reviewImgs = jo.optJSONArray("reviewImgs");
            if (reviewImgs != null) {
                for (int i = 0; i < reviewImgs.length(); i++) {
                    // Each entry is parsed into a ReviewImgs before the large-image substitution
                    // below.
                    ReviewImgs img = ReviewImgs.parseReviewImgs((JSONObject) reviewImgs.get(i));
                    // For an id such as "201608/abc.jpg", the part before the first slash is
                    // "201608"; because it is numeric and at least 201607, bigimage is replaced by
                    // the mobile image when one exists. Ids without a slash or with a non-numeric
                    // prefix keep their bigimage.
                    if (!AppUtil.isEmptyString(img.imgId) && img.imgId.contains("/")) {
                        String imageId = img.imgId.substring(0, img.imgId.indexOf("/"));
                        if (AppUtil.isNumric(imageId)) {
                            int id = Integer.parseInt(imageId);
                            if (id >= 201607 && !TextUtils.isEmpty(img.moblieimage)) {
                                img.bigimage = img.moblieimage;
                            }
                        }
                    }
                    reviewItem.reviewImgsList.add(img);
                }
            }
            try {
                // Each size array is read only if present, and only its first element is used.
                if (jo.has("reviewImgsHeightSizes")) {
                    JSONArray array = jo.optJSONArray("reviewImgsHeightSizes");
                    if (array != null && array.length() > 0)
                        reviewItem.reviewImgsHeightSize = array.optInt(0);
                }

                if (jo.has("reviewImgsWeightSizes")) {
                    JSONArray array = jo.optJSONArray("reviewImgsWeightSizes");
                    if (array != null && array.length() > 0)
                        reviewItem.reviewImgsWeightSize = array.optInt(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // currentUserLike takes precedence over is_like, and isLike defaults to false when
            // neither key is present.
            if (jo.has("currentUserLike")) reviewItem.isLike = jo.optBoolean("currentUserLike");
            else if (jo.has("is_like")) reviewItem.isLike = jo.optBoolean("is_like");
            else reviewItem.isLike = false;

            // replyCount takes precedence over reply; likeCount below takes precedence over like
            // in the same way.
            if (jo.has("replyCount")) reviewItem.reply = jo.optInt("replyCount");
            else if (jo.has("reply")) reviewItem.reply = jo.optInt("reply");
            else reviewItem.reply = 0;

            if (jo.has("likeCount")) reviewItem.like = jo.optInt("likeCount");
            else if (jo.has("like")) reviewItem.like = jo.optInt("like");
            else reviewItem.like = 0;

            reviewItem.share = jo.optInt("share");

            // When these keys are absent, reviewType stays 0, top_order stays false and shareUrl
            // stays null.
            if (jo.has("reviewType")) reviewItem.reviewType = jo.optInt("reviewType");
            if (jo.has("top_order")) reviewItem.top_order = jo.optBoolean("top_order");
            if (jo.has("shareUrl")) reviewItem.shareUrl = jo.optString("shareUrl");

            // The reply array is located here but parsed only after the product block;
            // reviewReplies takes precedence over review_replies.
            JSONArray reviewRepliesJson = null;
            if (jo.has("reviewReplies")) {
                reviewRepliesJson = jo.optJSONArray("reviewReplies");
            } else if (jo.has("review_replies")) {
                reviewRepliesJson = jo.optJSONArray("review_replies");
            }

            //解析产品详情
            if (jo.has("productRetrenchedDto")) {
                // optJSONObject yields null when the value is not an object, in which case every
                // product field keeps its default.
                JSONObject productJson = jo.optJSONObject("productRetrenchedDto");
                if (productJson != null) {
                    if (productJson.has("item_name"))
                        reviewItem.product_name = productJson.optString("item_name");
                    if (productJson.has("sale_price"))
                        reviewItem.product_price = productJson.optDouble("sale_price");
                    if (productJson.has("item_id"))
                        reviewItem.product_id = productJson.optString("item_id");
                    if (productJson.has("currency"))
                        reviewItem.currency = productJson.optString("currency");
                    // product_imgs stays null unless item_imgs_small is present.
                    if (productJson.has("item_imgs_small"))
                        reviewItem.product_imgs = parserImageList(productJson
                                .optJSONArray("item_imgs_small"));
                }
            }

            if (jo.has("shareType"))
                reviewItem.shareType = jo.optInt("shareType");

            // 回复列表
            try {
                // The parsed list replaces the empty default only after every reply has been
                // parsed. A JSONException from any entry therefore leaves reviewReplies as the
                // empty list, discarding the replies read before it.
                if (reviewRepliesJson != null && reviewRepliesJson.length() > 0) {
                    ArrayList<BabyReview.ReviewReply> reviewReplieList = new ArrayList<BabyReview.ReviewReply>();
                    for (int i = 0; i < reviewRepliesJson.length(); i++) {
                        reviewReplieList.add(BabyReview.ReviewReply.parse(reviewRepliesJson
                                .getJSONObject(i)));
                    }
                    reviewItem.reviewReplies = reviewReplieList;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            // Any other exception ends parsing here, and the partly filled item is still returned.
            e.printStackTrace();
        }
        return reviewItem;
    }

    /**
     * Returns null for a null array; otherwise it returns one ItemImg per entry, in array order.
     */
    public static ArrayList<ItemImg> parserImageList(JSONArray imgs) {
        if (imgs == null) {
            return null;
        }
        ArrayList<ItemImg> imgList = new ArrayList<ItemImg>();
        for (int i = 0; i < imgs.length(); i++) {
            ItemImg item = parseImage(imgs.optJSONObject(i));
            imgList.add(item);
        }
        return imgList;
    }

    /**
     * Copies three fields; optString gives "" and optInt gives 0 for missing keys.
     */
    public static ItemImg parseImage(JSONObject img) {
        ItemImg ff = new ItemImg();
        ff.img_id = img.optString("img_id");
        ff.img_url = img.optString("img_url");
        ff.postion = img.optInt("position");
        return ff;
    }
}
