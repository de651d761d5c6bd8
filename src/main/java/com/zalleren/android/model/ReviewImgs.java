/*
 * Holds one review image, its optional video and an optional product card. parseReviewImgs builds
 * the object from JSON, and the IReviewImage getters expose it to the image grid. When dimension
 * info is present, the parser rounds the height-to-width ratio to two decimals, snaps it to an
 * entry of itemImageRatio, and stores the matching scale and size label. The static ratio array is
 * shared by all instances, and the snapping loop relies on its largest-first order.
 */
package com.zalleren.android.model;

import com.zalleren.android.ui.widget.nineGridView.IReviewImage;
import com.zalleren.android.util.AppUtil;

import java.io.Serializable;
import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReviewImgs implements Serializable, IReviewImage {
    // 评论图片
    public int approved;// 审核状态 0表示等待审核 1表示审核通过 2表示不通过
    public String bigimage;// 图片地址
    public String middleimage;
    public String smallimage;
    /**
     * Returned by getImageUrl, and in ReviewAllPhotosItemData it may overwrite bigimage for some
     * image ids.
     */
    public String moblieimage;
    public String imgId;    //图片ID
    public int position;// 图片位置
    //评论视频
    public String videoThumb;
    //评论产品
    public String product_id;// 产品ID
    public String price;
    public String currency;
    public String product_name;// 产品名称
    public String product_img;// 产品图片
    public String video;// Youtube 视频地址
    //评论图片宽高
    public int width;
    public int height;
    // 图片 高/宽 的比例 将图片比例四舍五入保留两位小数，且比例必须是以下几种情况
    public static float[] itemImageRatio = {1.785714F, 1.666667F, 1.351351f, 1.25f, 1.0f, 0.833333f};

    /**
     * Stays -1 when there is no item_images_info object or when the width is zero or negative.
     */
    public float image_scale = -1f;
    public String image_scale_text;
    public String server_image_url;     //服务端返回的图片链接
    public String server_image_host;    //服务端返回的图片链接前缀

    //判断图片是否是未审批的状态
    @Override
    public boolean isUnApproved() {
        return approved == 0;
    }

    /**
     * Returns null only for a null object; an exception is printed and the partly filled image is
     * returned.
     */
    public static ReviewImgs parseReviewImgs(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        ReviewImgs img = new ReviewImgs();
        try {
            img.moblieimage = jo.optString("mobile_image_url");
            img.bigimage = jo.optString("big_img_url", "");
            img.middleimage = jo.optString("middle_image_url", "");
            img.smallimage = jo.optString("small_image_url", "");
            img.imgId = jo.optString("img_id", "");
            img.position = jo.optInt("position");
            // The server's "status" value becomes approved, and isUnApproved reports true for 0.
            img.approved = jo.optInt("status");
            img.video = jo.optString("video");
            // A JSON null arrives as the text "null"; clearing it keeps isVideo false for such
            // images.
            if ("null".equalsIgnoreCase(img.video))
                img.video = "";
            if (jo.optJSONObject("item_images_info") != null) {
                JSONObject jo2 = jo.optJSONObject("item_images_info");
                // This block runs only when item_images_info is an object, so jo2 is not null
                // here.
                img.width = jo2.optInt("width");
                img.height = jo2.optInt("height");
                // The width check prevents division by zero, and it also means the server URL
                // fields below are set only when the width is positive.
                if (img.width > 0) {
                    float ratio = ((float) img.height) / img.width;
                    // Rounds half up to two decimals, so 1000x1333 gives 1.333, which rounds to
                    // 1.33.
                    ratio = new BigDecimal(ratio).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    //将比例对齐到最接近的预定义比例
                    int index = -1;
                    // Example with ratio 1.33: the first entry not above it is 1.25 at index 3.
                    // The larger neighbour 1.351351 is 0.021 away and 1.25 is 0.08 away, and 0.021
                    // is below 1.351351*0.1*1.33, about 0.18, so the index moves to 2. A ratio of
                    // 2.0 stops at index 0 with no neighbour check.
                    for (int j = 0; j < itemImageRatio.length; j++) {
                        if (itemImageRatio[j] <= ratio) {
                            index = j;
                            if (j > 0) {
                                float upperDiff = Math.abs(itemImageRatio[j - 1] - ratio);
                                float lowerDiff = Math.abs(itemImageRatio[j] - ratio);
                                if ((upperDiff < lowerDiff && upperDiff < itemImageRatio[j - 1] * 0.1 * ratio)
                                        || (Math.abs(upperDiff - lowerDiff) < 0.05))
                                    index = j - 1;
                            }
                            break;
                        }
                    }
                    // When every entry exceeds the ratio (for example 0.5), the index stays -1,
                    // the ratio is left unsnapped, and the final branch below still maps it to
                    // 0.833333.
                    if (index != -1) {
                        ratio = itemImageRatio[index];
                    }
                    // Each range maps to one scale and label; for example, a snapped 1.351351
                    // gives "500x675", and anything below 1.0 gives 0.833333 with "500x416".
                    if (ratio >= 1.785714F) {
                        img.image_scale = 1.785714F;
                        img.image_scale_text = "500x890";
                    } else if (ratio < 1.785714F && ratio >= 1.666667F) {
                        img.image_scale = 1.666667F;
                        img.image_scale_text = "500x830";
                    } else if (ratio < 1.666667F && ratio >= 1.351351F) {
                        img.image_scale = 1.351351F;
                        img.image_scale_text = "500x675";
                    } else if (ratio < 1.351351F && ratio >= 1.25F) {
                        img.image_scale = 1.25F;
                        img.image_scale_text = "500x625";
                    } else if (ratio < 1.25F && ratio >= 1.0F) {
                        img.image_scale = 1.0F;
                        img.image_scale_text = "500x500";
                    } else if (ratio < 1.0F) {
                        img.image_scale = 0.833333F;
                        img.image_scale_text = "500x416";
                    }
                    img.server_image_url = jo2.optString("images_url");
                    img.server_image_host = jo2.optString("images_url_pre");
                }
            }
            // 晒图
            if (jo.has("productRetrenchedDto")) {
                // optJSONObject yields null for a non-object value, leaving every product field
                // null.
                JSONObject goods = jo.optJSONObject("productRetrenchedDto");
                if (goods != null) {
                    if (goods.has("sale_price"))
                        img.price = goods.optString("sale_price");
                    if (goods.has("item_name"))
                        img.product_name = goods.optString("item_name");
                    if (goods.has("item_id"))
                        img.product_id = goods.optString("item_id");
                    if (goods.has("currency"))
                        img.currency = goods.optString("currency");
                    if (goods.has("item_imgs_small")) {
                        JSONArray item_imgs_small = goods.optJSONArray("item_imgs_small");
                        // Only the URL of the first small product image is kept.
                        img.product_img = item_imgs_small.optJSONObject(0).optString("img_url");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return img;
    }

    @Override
    public String getImageUrl() {
        return moblieimage;
    }

    @Override
    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }
    @Override
    public String getVideoThumb() {
        return videoThumb;
    }

    @Override
    public String getYouTubeVideoId() {
        return video;
    }

    @Override
    public String getLocalVideoPath() {
        // This type never has a local video path.
        return null;
    }

    @Override
    public boolean isVideo() {
        // True whenever a video value remains after the "null" text was cleared in parsing.
        return !AppUtil.isEmptyString(video);
    }
}
