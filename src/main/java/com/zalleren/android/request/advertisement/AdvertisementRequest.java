/*
 * Builds an ad-detail request and turns the JSON reply into one Advertisement holding three lists
 * of ad items. A caller constructs it, which also sets the session id, may set position ids, then
 * calls get, get(cid) or shoppingMallGet; each adds its params and hands the request to the shared
 * HttpManager. On success, parseSuccessResult reads the optional brand_banner and the
 * main_carousel, main_slim and main_banner arrays. Carousel and banner items also get an ad_type
 * telling whether they open a product, a category or a URL. Any exception while parsing discards
 * the whole result and yields null.
 */
package com.zalleren.android.request.advertisement;

import android.text.TextUtils;

import com.zalleren.android.model.Advertisement;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvertisementRequest extends VelaJsonObjectRequest {

    /**
     * Passes a null listener on to the listener constructor, so setSid runs on this path too.
     */
    public AdvertisementRequest() {
        this(null);
    }

    public AdvertisementRequest(RequestResultListener l) {
        super(RequestType.TYPE_AD_DETAIL_GET, l);
        setSid();
    }

    @Override
    public String getRequestMethod() {
        return "vela.ad.detail.get";
    }

    /**
     * Sends cid "-1" with isRecommendRelated on; the request goes out at once, so position ids
     * must be set before this call.
     */
    public void get() {

        addRequiredParam("cid", "-1");
        addRequiredParam("isRecommendRelated", true);
        HttpManager.getInstance().get(this);
    }

    /**
     * Same as get() but with the caller's cid instead of "-1".
     */
    public void get(String cid) {

        addRequiredParam("cid", cid);
        addRequiredParam("isRecommendRelated", true);
        HttpManager.getInstance().get(this);
    }

    /**
     * Adds a param only; it has no effect unless called before one of the methods that send.
     */
    public void setPositionIds(String ids) {
        addRequiredParam("home_ad_position_ids", ids);
    }

    public void setPositionId(String id) {
        addRequiredParam("ad_position_id", id);
    }

    /**
     * Sends cid "0" and, unlike both get methods, no isRecommendRelated param.
     */
    public void shoppingMallGet() {
        addRequiredParam("cid", "0");
        HttpManager.getInstance().get(this);
    }



    @Override
    public Object parseSuccessResult(Object obj) {
        Advertisement advertisement = null;
        try {
            advertisement = new Advertisement();
            JSONObject jsonObject = (JSONObject) obj;

            // When the key is missing, brand_banner keeps whatever default Advertisement gives it.
            if (jsonObject.has("brand_banner")) {
                advertisement.brand_banner = jsonObject.optString("brand_banner");
            }

            JSONArray jsonArrayMainCarousel = jsonObject.optJSONArray("main_carousel");
            if (jsonArrayMainCarousel != null) {
                int length = jsonArrayMainCarousel.length();
                for (int i = 0; i < length; i++) {
                    Advertisement.AdvertisementItem item = new Advertisement.AdvertisementItem();
                    // The cast throws if an entry is not a JSON object; the catch below then turns
                    // the whole reply into null.
                    JSONObject json = (JSONObject) jsonArrayMainCarousel.get(i);
                    item.ad_img_url = json.optString("ad_img_url", "");
                    item.ad_gif_url = json.optString("ad_gif_url", "");
                    item.unique_id = json.optString("ad_id");
                    item.issuesName = json.optString("issuesName");
                    item.showUser = json.optInt("showUser");
                    item.showUserDesc = json.optString("showUserDesc");

                    JSONObject adLink = json.optJSONObject("ad_link");
                    if (adLink != null) {
                        // ad_api and ad_id are only read when ad_link carries a parameters object.
                        JSONObject parameters = adLink.optJSONObject("parameters");
                        if (parameters != null) {
                            item.ad_api = adLink.optString("api");
                            if (item.ad_api != null) {
                                // "vela.item.get" takes ad_id from item_id as a product, and
                                // "vela.items.get" takes it from cid as a category; any other api
                                // leaves ad_id unset.
                                if ("vela.item.get".equals(item.ad_api)) {
                                    item.ad_id = parameters.optString("item_id");
                                    item.ad_type = "ad_product";
                                } else if ("vela.items.get".equals(item.ad_api)) {
                                    item.ad_id = parameters.optString("cid");
                                    item.ad_type = "ad_category";
                                }
                            }
                        }
                    }
                    item.adUrl = json.optString("ad_url", "");
                    // Falls back to ad_url as the id with type ad_deeplink whenever no id was
                    // found. For example, api "vela.items.get" with parameters {"cid":"12"} gives
                    // ad_id "12", but parameters {} gives "" from optString, so ad_url is used
                    // instead.
                    if(TextUtils.isEmpty(item.ad_id)){
                        item.ad_id = item.adUrl;
                        item.ad_type = "ad_deeplink";
                    }
                    advertisement.main_carouselList.add(item);
                }
            }

            JSONArray jsonArrayMainSlim = jsonObject.optJSONArray("main_slim");
            if (jsonArrayMainSlim != null) {
                int length = jsonArrayMainSlim.length();
                for (int i = 0; i < length; i++) {
                    Advertisement.AdvertisementItem item = new Advertisement.AdvertisementItem();
                    JSONObject json = (JSONObject) jsonArrayMainSlim.get(i);
                    // Slim items get only image URLs and the link: no unique_id, showUser, ad_type
                    // or deeplink fallback, so ad_id can stay unset.
                    item.ad_img_url = json.optString("ad_img_url", "");
                    item.ad_gif_url = json.optString("ad_gif_url", "");
                    JSONObject adLink = json.optJSONObject("ad_link");
                    if(adLink != null){
                        // Unlike the other lists, ad_api is kept even without "parameters"; in
                        // that case ad_id is left unset.
                        JSONObject parameters = adLink.optJSONObject("parameters");
                        item.ad_api = adLink.optString("api");
                        if (item.ad_api != null && parameters != null) {
                            if ("vela.item.get".equals(item.ad_api)) {
                                item.ad_id = parameters.optString("item_id");
                            } else if ("vela.items.get".equals(item.ad_api)) {
                                item.ad_id = parameters.optString("cid");
                            }
                        }
                    }
                    advertisement.main_slimList.add(item);
                }
            }

            JSONArray jsonArrayMainBanner = jsonObject.optJSONArray("main_banner");
            if (jsonArrayMainBanner != null) {
                int length = jsonArrayMainBanner.length();
                for (int i = 0; i < length; i++) {
                    Advertisement.AdvertisementItem item = new Advertisement.AdvertisementItem();
                    JSONObject json = (JSONObject) jsonArrayMainBanner.get(i);
                    // Repeats the carousel parsing field for field, including the deeplink
                    // fallback, but adds to main_banner.
                    item.ad_img_url = json.optString("ad_img_url", "");
                    item.ad_gif_url = json.optString("ad_gif_url", "");
                    item.unique_id = json.optString("ad_id");
                    item.issuesName = json.optString("issuesName");
                    item.showUser = json.optInt("showUser");
                    item.showUserDesc = json.optString("showUserDesc");

                    JSONObject adLink = json.optJSONObject("ad_link");
                    if (adLink != null) {
                        JSONObject parameters = adLink.optJSONObject("parameters");
                        if (parameters != null) {
                            item.ad_api = adLink.optString("api");
                            if (item.ad_api != null) {
                                if ("vela.item.get".equals(item.ad_api)) {
                                    item.ad_id = parameters.optString("item_id");
                                    item.ad_type = "ad_product";
                                } else if ("vela.items.get".equals(item.ad_api)) {
                                    item.ad_id = parameters.optString("cid");
                                    item.ad_type = "ad_category";
                                }
                            }
                        }
                    }
                    item.adUrl = json.optString("ad_url", "");
                    if(TextUtils.isEmpty(item.ad_id)){
                        item.ad_id = item.adUrl;
                        item.ad_type = "ad_deeplink";
                    }
                    advertisement.main_banner.add(item);
                }
            }
        } catch (Exception e) {
            // Returning null here also drops items already parsed from earlier arrays.
            e.printStackTrace();
            return null;
        }
        return advertisement;
    }

}
