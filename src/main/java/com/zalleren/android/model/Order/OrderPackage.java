/*
 * Parses one package of an order into its shipping fields and its item list. It stamps the package
 * with the parent order's id and currency, which the caller passes in. It sets
 * is_groupbuying_ongoing when any of its items reports group buying status 1.
 */
package com.zalleren.android.model.Order;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderPackage implements Serializable {
	public static final String PACKAGE_TRACKURL = "http://www.17track.net/externalcall?";

	public String order_package_id;
	public String package_id;

	public boolean is_package_received;
	public boolean is_status_shipped;
	public boolean is_groupbuying_ongoing = false;

	public String delivery_vendor;
	public String display_shipping_method;

	public String package_message;
	public String package_status;
	public String packagePaymentAmount;
	public ShippedPackageInfo shipped_package_info;
	public String shipping_method_code;
	/**
	 * Null when package_items is missing or empty, and Order.getOrderItems can then return null
	 * through it.
	 */
	public ArrayList<OrderItem> package_items;
	

	public String order_id;
	public String currencyCode;
	public OrderPackage( ) {

	}

	public OrderPackage(String order_id, String currencyCode, JSONObject json) {
		if (json == null)
			return;
		this.currencyCode = currencyCode;
		this.order_id     = order_id;
		
		this.order_package_id = json.optString("order_package_id");
		this.package_id       = json.optString("package_id");
		this.is_package_received = json.optBoolean("is_package_received");
		this.is_status_shipped = json.optBoolean("is_status_shipped");
		this.delivery_vendor   = json.optString("delivery_vendor");
		this.display_shipping_method = json.optString("display_shipping_method");
		this.package_message  = json.optString("package_message");
		this.package_status   = json.optString("package_status");
		this.packagePaymentAmount  = json.optString("packagePaymentAmount");
		// Built even when the key is missing, so this field is never null after a non-null parse.
		this.shipped_package_info    = new ShippedPackageInfo(json.optJSONObject("shipped_package_info"));
		this.shipping_method_code    = json.optString("shipping_method_code");
		
		JSONArray order_items_arr = json.optJSONArray("package_items");
		if (order_items_arr != null && order_items_arr.length() > 0) {
			package_items = new ArrayList<OrderItem>();
			for (int i = 0; i < order_items_arr.length(); i++) {
				JSONObject items_obj = order_items_arr.optJSONObject(i);
				// Non-object elements are not skipped: OrderItem gets null, returns an all-default
				// item with groupbuying_status -1, and that item is still added.
				OrderItem item = new OrderItem(items_obj);
				package_items.add(item);
				if(item.groupbuying_status == 1) is_groupbuying_ongoing = true;
			}
		}
			
	}
}
