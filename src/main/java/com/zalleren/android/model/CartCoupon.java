/*
 * Models a cart coupon parsed from JSON, with an optional list of restricted products or
 * categories, each parsed by the nested RestricItem. Instances are Serializable, and mExpanded is
 * UI state that parsing never sets.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartCoupon implements Serializable {
	/**
	 * The default 1 only lasts for coupons built with the constructor; parseItem overwrites it
	 * with 0 when "coupon_kind" is missing.
	 */
	public int mCouponType = 1;
	public String mCouponId;
	//服务端不返回，UI 使用的字段
	public boolean mExpanded = false;
	public String mCouponCurrency;
	public String mCouponCode;//优惠码ID
	public String mCouponContent;
	//最小消费金额
	public String mOrderMinAmount;
	//优惠的金额
	public String mCouponShowAmount;
	public String mCouponMaxDiscountAmount;
	//优惠打折的百分比
	public String mCouponShowDiscount;
	public String mCouponUsageRange;
	public String mCouponValidShippings;
	public String mCouponProductOrCategoriesRange;
	public String mCouponValue;
	public ArrayList<RestricItem> mRestrictItems;
	public CartCoupon() {

	}

	public static class RestricItem implements Serializable {
		public String mItemName;
		public String mItemUrl;
		public long mItemId;
		public boolean mIsCategory;

		public RestricItem() {

		}

		/**
		 * A null jsonObj still yields an item, with mItemId 0, the strings null and mIsCategory
		 * false; in a non-null object, missing keys give 0, "" or false.
		 */
		public static RestricItem parseItem(JSONObject jsonObj) {
			RestricItem item = new RestricItem();
			if (jsonObj != null) {
				item.mItemId = jsonObj.optLong("item_id");
				item.mItemUrl = jsonObj.optString("item_url");
				item.mItemName = jsonObj.optString("item_name");
				item.mIsCategory =  jsonObj.optBoolean("cate");
			}
			return item;
		}
	}

	/**
	 * Returns null for a null jsonObj or when any exception is thrown while parsing, so callers
	 * must handle a null coupon.
	 */
	public static CartCoupon parseItem(JSONObject jsonObj) {
		if (jsonObj != null) {
			try {
				CartCoupon coupon = new CartCoupon();
				coupon.mCouponType = jsonObj.optInt("coupon_kind");
				coupon.mCouponId = jsonObj.optString("coupon_id");
				coupon.mCouponCode = jsonObj.optString("coupon_code");
				coupon.mCouponCurrency = jsonObj.optString("currency");
				coupon.mOrderMinAmount = jsonObj.optString("order_mini_amount");
				coupon.mCouponShowAmount = jsonObj.optString("coupon_show_amount");
				coupon.mCouponMaxDiscountAmount = jsonObj.optString("max_discount_amount");
				coupon.mCouponShowDiscount = jsonObj.optString("coupon_show_discount");
				coupon.mCouponValidShippings = jsonObj.optString("valid_shippings");
				// mRestrictItems stays null when "restrictItem" is absent or not an array, and
				// becomes an empty list for an empty array; an element that is not an object
				// becomes a blank RestricItem rather than being skipped.
				JSONArray config = jsonObj.optJSONArray("restrictItem");
				if (config != null) {
					coupon.mRestrictItems = new ArrayList<RestricItem>();
					if (config.length() > 0) {
						for (int position = 0; position < config.length(); position++) {
							RestricItem item = RestricItem.parseItem(config.optJSONObject(position));
							if(item!=null) {
								coupon.mRestrictItems.add(item);
							}
						}
					}
				}
				return coupon;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
