/*
 * Parses one order line from JSON, including its SKU labels and a SKU key-to-value map merged from
 * an array of objects. It also reads free-gift lines as nested OrderItems, plus group-buying and
 * presale blocks. Order and OrderPackage read groupbuying_status 1 as group buying still running.
 * The default of -1 marks an item with no group_buying object.
 */
package com.zalleren.android.model.Order;

import com.telnedor.litbcore.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderItem implements Serializable {
	// base
	public String order_item_id;
	public String item_id;
	/**
	 * Null unless display_skus is a non-empty array.
	 */
	public ArrayList<String> display_skus;
	/**
	 * Null unless products_sku is a non-empty array.
	 */
	public HashMap<String, String> products_sku;
	// price
	public String item_name;
	public String item_title;
	public String item_url;
	public String thumbnail_img_url;
	public String item_qty;
	public String original_price;
	public String sale_price;
	public String sale_price_usd;
	public String total_price;
	public String currency;
	// ext price
	public String is_discount;
	public String discount;
	public Boolean has_fba_sku;
	public PresellInfo product_presell_info;

	//sub total free gift
	public boolean is_subtotal_free_gift;
	public String subTotalFreeGiftPrice;
	public String dateStart;
	public String dateEnd;
	public int discount_rule_id;
	//bundle包
	public ArrayList<OrderItem> freegifts;
	public Boolean has_reviewed = false;

	/**
	 * Read from "is_gift"; false when the key is missing.
	 */
	public boolean is_gift;

	public static class PresellInfo  implements Serializable {
		 public boolean presellProduct;
		 public long presellTime;
		 public String presellTimeStr;
	}

	// group buy
	// 1 means the group buying is still ongoing
	public int groupbuying_status = -1;

	public int accomplish_nums;
	public String group_buy_code;

	public String groupbuying_id;
	public int is_sponsor;
	public int joined_nums;
	public String groupbuying_orders_id;
	public String groupbuying_status_name;
	public String groupbuying_status_tips;
	//goods
	public int floatItem_qty;


	public OrderItem( ) {

	}

	public OrderItem(JSONObject json) {
		// Returning here happens before freegifts is created, so an item built from null JSON has
		// freegifts null, unlike a parsed item.
		if (json == null) {
			return;
		}

		this.order_item_id = json.optString("order_item_id");
		this.item_id = json.optString("item_id");

		JSONArray displaySkusJsonArray = json.optJSONArray("display_skus");
		if (displaySkusJsonArray != null && displaySkusJsonArray.length() > 0) {
			display_skus = new ArrayList<>();
			for (int i = 0; i < displaySkusJsonArray.length(); i++) {
				display_skus.add(displaySkusJsonArray.optString(i));
			}
		}

		JSONArray productsSkuJsonArray = json.optJSONArray("products_sku");
        LogUtils.d("productsSku  =  " + productsSkuJsonArray);
		if (productsSkuJsonArray != null && productsSkuJsonArray.length() > 0) {
			products_sku = new HashMap<>();
			for (int i = 0; i < productsSkuJsonArray.length(); i++) {
				JSONObject productsSkuJsonObject = productsSkuJsonArray.optJSONObject(i);
				// Every key of every object goes into one map with its value as a string, and
				// later objects win on a repeated key. Example:
				// [{"Color":"Red"},{"Size":"M","Color":"Blue"}] gives {Color=Blue, Size=M}.
				Iterator<String> it = productsSkuJsonObject.keys();
				while(it.hasNext()) {
					String key = String.valueOf(it.next());
					products_sku.put(key,  productsSkuJsonObject.optString(key));
                    LogUtils.d(" products_sku   key = " + key + " , value = " + productsSkuJsonObject.optString(key));

				}
			}
		}

		// optBoolean gives false for a missing key, so this Boolean is never null after a non-null
		// parse.
		this.has_fba_sku = json.optBoolean("has_fba_sku");
		this.item_name = json.optString("item_name");
		this.item_title = json.optString("item_title");
		this.item_url = json.optString("item_url");
		this.thumbnail_img_url = json.optString("thumbnail_img_url");
		this.item_qty = json.optString("item_qty");
		this.original_price = json.optString("original_price");
		this.sale_price = json.optString("sale_price");
		this.sale_price_usd = json.optString("sale_price_usd");
		this.total_price = json.optString("total_price");
		this.currency = json.optString("currency");
		this.is_discount = json.optString("is_discount");
		this.discount = json.optString("discount");
        // Created before the array is read, so a parsed item always has a list, empty when there
        // are no gifts; each gift is parsed recursively as a full OrderItem.
        freegifts = new ArrayList<OrderItem>();
        JSONArray giftsArray = json.optJSONArray("freegifts");
        if(giftsArray != null){
            for(int i=0; i<giftsArray.length();++i){

                try {
                    // A JSONException on one element skips that gift and keeps the others.
                    JSONObject s = (JSONObject) giftsArray.get(i);
                    OrderItem orderItem = new OrderItem(s);
                    freegifts.add(orderItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // group buy
		if (json.has("group_buying")) {
			JSONObject gp = json.optJSONObject("group_buying");
			if(gp != null) {
				this.accomplish_nums  = gp.optInt("accomplish_nums");
				this.group_buy_code = gp.optString("group_buy_code");
				this.groupbuying_id = gp.optString("groupbuying_id");
				this.is_sponsor = gp.optInt("is_sponsor");
				this.joined_nums = gp.optInt("joined_nums");
				this.groupbuying_orders_id = gp.optString("orders_id");
				// Order and OrderPackage mark group buying as ongoing when this is 1.
				this.groupbuying_status = gp.optInt("status");
				this.groupbuying_status_name = gp.optString("status_name");
				this.groupbuying_status_tips = gp.optString("status_tips");
			}
		}

		is_gift = json.optBoolean("is_gift");
        is_subtotal_free_gift = json.optBoolean("is_subtotal_free_gift");
        subTotalFreeGiftPrice = json.optString("subTotalFreeGiftPrice");
        dateStart = json.optString("dateStart");
		dateEnd = json.optString("dateEnd");
		discount_rule_id = json.optInt("discount_rule_id");
		JSONObject presellInfo = json.optJSONObject("product_presell_info");
		// Presale info stays null when the key is missing or does not hold an object.
		if(presellInfo  != null){
			product_presell_info = new PresellInfo();
			// Presale flag is read from the presellProduct key.
			product_presell_info.presellProduct = presellInfo.optBoolean("presellProduct");
			product_presell_info.presellTime = presellInfo.optLong("presellTime");
			product_presell_info.presellTimeStr = presellInfo.optString("presellTimeStr");
		}

		// An int read of the quantity, 0 when missing; item_qty keeps the string form separately.
		this.floatItem_qty = json.optInt("floatItem_qty");
	}
}
