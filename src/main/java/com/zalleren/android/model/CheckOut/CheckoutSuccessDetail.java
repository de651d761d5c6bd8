/*
 * Turns the JSON reply of a finished checkout into a Serializable object graph. parseSuccessResult
 * reads the required checkout_success_detail object into InternalCheckoutSuccessDetail (scalar
 * strings plus order item and order total lists) and the optional checkout_success_detail_extra
 * object into InternalCheckoutSuccessDetailExtra (billing fields and three string lists). Any
 * exception while parsing is printed and makes the whole result null, so callers get either a
 * complete object or nothing.
 */
package com.zalleren.android.model.CheckOut;

import com.zalleren.android.model.Order.OrderItem;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckoutSuccessDetail implements Serializable {

	/**
	 * Created eagerly so parseSuccessResult can append to its lists without null checks.
	 */
	public InternalCheckoutSuccessDetail checkout_success_detail = new InternalCheckoutSuccessDetail();
	
	public InternalCheckoutSuccessDetailExtra checkout_success_detail_extra = new InternalCheckoutSuccessDetailExtra();
	
	/**
	 * Returns null when obj is not a JSONObject, lacks the checkout_success_detail key, or any
	 * step throws. Example: {"checkout_success_detail":{"order_id":"7"}} yields order_id "7",
	 * every other scalar "" and empty lists.
	 */
	public static CheckoutSuccessDetail parseSuccessResult(Object obj) {
		try {
			// A null or non-JSONObject argument fails here or on the next call, and the catch
			// below turns that into a null return.
			JSONObject jsonResult = (JSONObject)obj;
			if(jsonResult.has("checkout_success_detail")) {
				CheckoutSuccessDetail result = new CheckoutSuccessDetail();
				
				String order_id = "";
				String order_total = "";
				String order_ecommerce = "";
				String payment_method_code = "";

				String display_order_id = "";
				String display_order_total = "";
				String display_payment_method = "";
				
				String order_items_count = "";
				
				// If the key holds something other than an object, jsonObj is null and the next
				// optString throws, so the method returns null.
				JSONObject jsonObj = jsonResult.optJSONObject("checkout_success_detail");
				order_id = jsonObj.optString("order_id");
				
				order_total = jsonObj.optString("order_total");
				order_ecommerce = jsonObj.optString("order_ecommerce");
				payment_method_code = jsonObj.optString("payment_method_code");
				display_order_id = jsonObj.optString("display_order_id");
				
				display_order_total = jsonObj.optString("display_order_total");
				display_payment_method = jsonObj.optString("display_payment_method");
				order_items_count = jsonObj.optString("order_items_count");
				
				// Entries that are not JSON objects are skipped, so the list can be shorter than
				// the array and need not match order_items_count, which is kept as the server's
				// string.
				JSONArray jsonOrderItemArray = jsonObj.optJSONArray("order_items");
				
				if(jsonOrderItemArray != null) {
					int order_items_count_int = jsonOrderItemArray.length();

					for(int i=0;i<order_items_count_int;i++) {
						JSONObject jsonOrderitemObj = jsonOrderItemArray.optJSONObject(i);
						
						if(jsonOrderitemObj != null) {
							OrderItem item = new OrderItem(jsonOrderitemObj);
							result.checkout_success_detail.mOrderItemList.add(item);
						}
					}
				}
				
				JSONArray jsonOrderTotalsArray = jsonObj.optJSONArray("order_totals");
				if(jsonOrderTotalsArray != null) {
					int order_totals_count_int = jsonOrderTotalsArray.length();
					
					for(int i=0;i<order_totals_count_int;i++) {
						JSONObject jsonOrderTotalObj = jsonOrderTotalsArray.optJSONObject(i);
						
						if(jsonOrderTotalObj != null) {
							InternalOrderTotalItem item = new InternalOrderTotalItem(jsonOrderTotalObj);
							result.checkout_success_detail.mOrderTotals.add(item);
						}
					}
				}
				
				result.checkout_success_detail.order_id = order_id;
				result.checkout_success_detail.order_total = order_total;
				result.checkout_success_detail.order_ecommerce = order_ecommerce;
				result.checkout_success_detail.payment_method_code = payment_method_code;
				result.checkout_success_detail.display_order_id = display_order_id;
				result.checkout_success_detail.display_order_total = display_order_total;
				result.checkout_success_detail.display_payment_method = display_payment_method;
				result.checkout_success_detail.order_items_count = order_items_count;
				
				
				// The extra block is optional; without it the extra part keeps empty lists and a
				// BillingInfo with null fields.
				JSONObject jsonExtra = jsonResult.optJSONObject("checkout_success_detail_extra");
				if(jsonExtra != null) {
					JSONObject jsonBillingInfo = jsonExtra.optJSONObject("billing_info");
					if(jsonBillingInfo != null) {
						// These keys are matched literally, capitals and spaces included, so
						// "first name" would come back as "".
						String billingBeneficiary = jsonBillingInfo.optString("Beneficiary");
						String billingFirstName = jsonBillingInfo.optString("First Name");
						String billingLastName = jsonBillingInfo.optString("Last Name");
						String billingCountry = jsonBillingInfo.optString("Country");
						String billingAddress = jsonBillingInfo.optString("Address");
						
						
						result.checkout_success_detail_extra.mBillingInfo.beneficiary = billingBeneficiary;
						result.checkout_success_detail_extra.mBillingInfo.first_Name = billingFirstName;
						result.checkout_success_detail_extra.mBillingInfo.last_Name = billingLastName;
						result.checkout_success_detail_extra.mBillingInfo.country = billingCountry;
						result.checkout_success_detail_extra.mBillingInfo.address = billingAddress;
					}
					
					// These string arrays use getString, which throws when it cannot return an
					// element; the outer catch then discards everything parsed so far and returns
					// null.
					JSONArray jsonBillingInfoNoteArr = jsonExtra.optJSONArray("billing_info_note");
					if(jsonBillingInfoNoteArr != null) {
						int length = jsonBillingInfoNoteArr.length();
						for(int i=0;i<length;i++) {
							String billingInfoNote = jsonBillingInfoNoteArr.getString(i);
							result.checkout_success_detail_extra.mBillingInfoNoteList.add(billingInfoNote);
						}
					}
					
					
					JSONArray jsonBillingPrintInfoArr = jsonExtra.optJSONArray("billing_print_info");
					if(jsonBillingPrintInfoArr != null) {
						int length = jsonBillingPrintInfoArr.length();
						
						for(int i=0;i<length;i++) {
							String billingPrintInfo = jsonBillingPrintInfoArr.getString(i);
							result.checkout_success_detail_extra.mBillingPrintInfoList.add(billingPrintInfo);
						}
					}
					
					JSONArray jsonSuccessNoteArr = jsonExtra.optJSONArray("success_note");
					if(jsonSuccessNoteArr != null) {
						int length = jsonSuccessNoteArr.length();
						
						for(int i=0;i<length;i++) {
							String successNote = jsonSuccessNoteArr.getString(i);
							result.checkout_success_detail_extra.mSuccessNoteList.add(successNote);
						}
					}
				}
				
				return result;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Every field is a string copied verbatim from the JSON, with no numeric parsing.
	 */
	public static class InternalCheckoutSuccessDetail implements Serializable {
		private static final long serialVersionUID = 1L;
		public String order_id;
		public String pre_order_id;
		public String order_total;
		public String order_ecommerce;
		public String payment_method_code;
		
		public String display_order_id;
		public String display_order_total;
		public String display_payment_method;
		
		public String order_items_count;
		
		public ArrayList<OrderItem> mOrderItemList = new ArrayList<OrderItem>();
		
		public ArrayList<InternalOrderTotalItem> mOrderTotals = new ArrayList<InternalOrderTotalItem>();
	}
	
	/**
	 * Non-static inner class, so each instance holds a hidden reference to its enclosing
	 * CheckoutSuccessDetail, and serializing it also serializes that outer object.
	 */
	public class InternalCheckoutSuccessDetailExtra implements Serializable {
		private static final long serialVersionUID = 1L;

		public class BillingInfo implements Serializable {
			private static final long serialVersionUID = 1L;

			public String beneficiary;
			public String first_Name;
			public String last_Name;
			public String country;
			public String address;
		}
		
		public ArrayList<BillingInfo> mBillingInfoList = new ArrayList<BillingInfo>();
		
		public ArrayList<String> mBillingInfoNoteList = new ArrayList<String>();
		
		public ArrayList<String> mBillingPrintInfoList = new ArrayList<String>();
		
		public ArrayList<String> mSuccessNoteList = new ArrayList<String>();
		
		/**
		 * Holds the single billing_info object that parseSuccessResult fills field by field.
		 */
		public BillingInfo mBillingInfo = new BillingInfo();
	}
	
	public static class InternalOrderTotalItem implements Serializable {
		private static final long serialVersionUID = 1L;

		public String base_price;
		public long ot_id;
		public String currency;
		public String position;
		public String description;
		public String title;
		public double price;
		public String ot_code;
		public double basePrice;
		public String name;
		
		public InternalOrderTotalItem(JSONObject jsonObj) {
			this.base_price = jsonObj.optString("base_price");
			// optLong gives 0 and optDouble gives NaN when a key is missing or not numeric, so a
			// missing price reads as NaN, not 0.
			this.ot_id = jsonObj.optLong("ot_id");
			this.currency = jsonObj.optString("currency");
			this.position = jsonObj.optString("position");
			this.description = jsonObj.optString("description");
			this.title = jsonObj.optString("title");
			this.price = jsonObj.optDouble("price");
			this.ot_code = jsonObj.optString("ot_code");
			// base_price and basePrice come from two different keys, one kept as text and one
			// parsed as a number, so one can be set while the other is empty or NaN.
			this.basePrice = jsonObj.optDouble("basePrice");
			this.name = jsonObj.optString("name");
		}
	}
}
