/*
 * Builds a coupon summary for a category from JSON, keeping the campaign key and only the first
 * entry of the coupons array.
 */
package com.zalleren.android.model;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryCoupon {
    public String campaignKey;
    public String couponTotal;//满足条件的优惠券总额；
    public String couponId;// 优惠券id
    public String couponCode;//优惠券码
    public double couponAmount;//优惠券类型对应的金额
    public int couponKind;//优惠券类型
    public String currency;//优惠券金额对应的货币符号
    public String couponShowAmount;//优惠券金额的形式，带货币符号
    public String couponShowDiscount;//优惠券折扣形式，取整
    /**
     * Stays -1 when there is no coupon entry; with an entry but no order_mini_amount key,
     * optDouble sets NaN instead.
     */
    public double orderMiniAmout = -1;//优惠券满足条件的订单值
    /**
     * Requires a non-null jsonObject.
     */
    public static CategoryCoupon parse(JSONObject jsonObject) {
        CategoryCoupon categoryCoupon = new CategoryCoupon();
        categoryCoupon.campaignKey = jsonObject.optString("campaignKey");
        JSONArray couponJSA = jsonObject.optJSONArray("coupons");
        // A missing or empty coupons array, or a non-object first entry, leaves the coupon fields
        // null, 0 or -1.
        if (couponJSA != null && couponJSA.length() > 0) {
            JSONObject couponJSO = couponJSA.optJSONObject(0);
            if (couponJSO != null) {
                categoryCoupon.couponTotal = couponJSO.optString("coupon_total");
                categoryCoupon.couponId = couponJSO.optString("coupon_id");
                categoryCoupon.couponCode = couponJSO.optString("coupon_code");
                // Missing numeric keys give NaN for coupon_amount and 0 for coupon_kind.
                categoryCoupon.couponAmount = couponJSO.optDouble("coupon_amount");
                categoryCoupon.couponKind = couponJSO.optInt("coupon_kind");
                categoryCoupon.currency = couponJSO.optString("currency");
                categoryCoupon.couponShowAmount = couponJSO.optString("coupon_show_amount");
                categoryCoupon.couponShowDiscount = couponJSO.optString("coupon_show_discount");
                categoryCoupon.orderMiniAmout = couponJSO.optDouble("order_mini_amount");
            }
        }
        return categoryCoupon;
    }
}
