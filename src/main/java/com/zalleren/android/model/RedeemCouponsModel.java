/*
 * Builds one coupon offer of the redeem-for-points page from JSON in its constructor: the point
 * cost, campaign key and total amount, the coupons of the offer, and the category and product
 * names they are restricted to. isShowAllInfo and hasThreeLine are not read from JSON.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One coupon offer of the redeem-for-points page: what it costs in points, the coupons it gives
 * and the products or categories they are restricted to. isShowAllInfo and hasThreeLine are the
 * list row's expand state.
 */
public class RedeemCouponsModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public int point;
    public String campaignKey;
    public double couponTotalAmount;
    public List<CouponOutSideNameValuePairs> coupons = new ArrayList<>();
    public ArrayList<String> restrictCNames = new ArrayList<>();
    public ArrayList<String> restrictPNames = new ArrayList<>();
    public boolean isShowAllInfo;
    public boolean hasThreeLine;

    /**
     * json must not be null; the first optInt call would throw NullPointerException. Missing keys
     * give 0, empty text or empty lists.
     */
    public RedeemCouponsModel(JSONObject json) {
        point = json.optInt("point");
        campaignKey = json.optString("campaignKey");
        couponTotalAmount = json.optDouble("couponTotalAmount", 0);
        JSONArray array = json.optJSONArray("coupons");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                // Entries of coupons that are not JSON objects are skipped, so the list can be
                // shorter than the array.
                if (object != null) {
                    coupons.add(new CouponOutSideNameValuePairs(object));
                }
            }
        }
        readNames(json.optJSONArray("restrictCNames"), restrictCNames);
        readNames(json.optJSONArray("restrictPNames"), restrictPNames);
    }

    /**
     * Appends every array entry as text through optString, in array order; a null array leaves the
     * list unchanged.
     */
    private static void readNames(JSONArray array, ArrayList<String> names) {
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                names.add(array.optString(i));
            }
        }
    }

    /** One coupon of the offer. */
    public static class CouponOutSideNameValuePairs implements Serializable {
        private static final long serialVersionUID = 1L;

        public double minimumOrder;

        /**
         * minimumOrder is read from the key order_mini_amount, which differs from the field name,
         * and is 0 when missing; json must not be null.
         */
        public CouponOutSideNameValuePairs(JSONObject json) {
            minimumOrder = json.optDouble("order_mini_amount", 0);
        }
    }
}
