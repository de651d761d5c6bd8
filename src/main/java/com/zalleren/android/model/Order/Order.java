/*
 * Parses one order JSON into flat fields and nested models: addresses, coupon, totals, items,
 * packages, status history and a countdown. It sets is_groupbuying_ongoing when any top-level item
 * or package reports group buying still running. It records the local parse time in seconds, so
 * getCountDownTimer can age the countdowns the server gives in seconds. The status helpers combine
 * newOrder, current_order_status_id, payment_method_code and the shown payment method to choose
 * the pay and delete actions. getOrderItems falls back to the first package's items when the order
 * has none of its own.
 */
package com.zalleren.android.model.Order;

import android.text.TextUtils;

import com.zalleren.android.model.AddressFormat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Order implements Serializable {
	// base
	public boolean newOrder;
	public String order_id;
	public String customers_id;
	public String unique_preorder_id;
	public String display_order_id;
	public String display_order_date;
	public String display_order_total;
	public int total_items_count;
	public AddressFormat formated_billing_address;
	public AddressFormat formated_shipping_address;
	public String display_shipping_method;
	public String display_payment_method;
	public Coupon coupon;
	// allow
	public boolean allow_complete_checkout;
	public boolean allow_edit;
	public boolean allow_complete_payment;
	/**
	 * Null after parsing when the server sent no detail, or sent one with all four fields empty.
	 */
	public OfflinePaymentDetail offline_payment_detail = null;
	public String payment_method_code;
	public long last_modified;
	// items
	public ArrayList<OrderTotal> order_totals;
	public int order_items_count;
	/**
	 * Private; read through getOrderItems, which can substitute the first package's items.
	 */
	private ArrayList<OrderItem> order_items;
	public ArrayList<String> order_latest_status;
	/**
	 * Only ever set to true, by an item whose groupbuying_status is 1 or by a package that is
	 * itself ongoing.
	 */
	public boolean is_groupbuying_ongoing = false;
	/*************************************************************************************
	 * Group buy
	 ************************************************************************************/
	public int group_count;
	public String group_buying_order_status;
	public String group_buying_order_status_code;
	public String group_buying_order_status_tps;
	// package
	public int order_packages_count;
	public String currencyCode;
	public ArrayList<OrderPackage> order_packages;
	// status
	public ArrayList<OrderStatus> order_statuses_history;
	// current status
	public String current_order_status;
	public int current_order_status_id;
	public String current_order_status_title;
	public String current_order_status_estimate_time;
	// after payment
	//对应线上倒计时接口内容
	public OrderFlashImageDto flashImageDto;
	/**
	 * Countdown seconds from "timeLeft"; stays 0 when the key is missing or 0, which
	 * getCountDownTimer treats as no plain countdown.
	 */
	public long  timeLeft;
	/**
	 * Local clock in seconds at parse time; getCountDownTimer subtracts the seconds elapsed since
	 * then from the server countdowns.
	 */
	public long orderCreateTime;
	// Local time in seconds when getCountDownTimer last wrote into flashImageDto; 0 until then.
	private long flashCountdownTime;

	public Order(JSONObject json) {
		// Returning here also leaves orderCreateTime at 0.
		if (json == null) {
			return;
		}
		newOrder = json.optBoolean("newOrder");
		this.order_id = json.optString("order_id");
		this.customers_id = json.optString("customers_id");
		this.unique_preorder_id = json.optString("unique_preorder_id");
		this.display_order_id = json.optString("display_order_id");
		this.display_order_date = json.optString("display_order_date");
		this.display_order_total = json.optString("display_order_total");
		this.total_items_count = json.optInt("total_items_count");
		// Address and coupon objects are built even from a missing JSON object, so after a
		// non-null parse these fields are never null.
		this.formated_billing_address = new AddressFormat(
				json.optJSONObject("formated_billing_address"));
		this.formated_shipping_address = new AddressFormat(
				json.optJSONObject("formated_shipping_address"));
		this.display_shipping_method = json
				.optString("display_shipping_method");
		this.display_payment_method = json.optString("display_payment_method");
		this.coupon = new Coupon(json.optJSONObject("coupon"));
		this.allow_complete_checkout = json
				.optBoolean("allow_complete_checkout");
		this.allow_edit = json.optBoolean("allow_edit");
		this.allow_complete_payment = json
				.optBoolean("allow_complete_payment");
		// Always constructed first, then replaced by null below if isEmpty reports all four fields
		// blank.
		this.offline_payment_detail = new OfflinePaymentDetail(
				json.optJSONObject("offline_payment_detail"));
		// Group-buy fields are filled only when the key holds an object; otherwise group_count is
		// 0 and the strings stay null.
		if (json.has("group_buying")) {
			JSONObject group_buying = json.optJSONObject("group_buying");
			if(group_buying != null) {
				group_count = group_buying.optInt("group_count");
				group_buying_order_status = group_buying.optString("order_status");
				group_buying_order_status_code = group_buying.optString("order_status_code");
				group_buying_order_status_tps = group_buying.optString("order_status_tips");
			}
		}
		if (this.offline_payment_detail.isEmpty()) {
			this.offline_payment_detail = null;
		}
		payment_method_code = json.optString("payment_method_code");
		last_modified = json.optLong("last_modified");

		JSONArray total_arr = json.optJSONArray("order_totals");
		if (total_arr != null) {
			order_totals = new ArrayList<OrderTotal>();
			// Each element, or null for a non-object element, is passed to OrderTotal as is.
			for (int i = 0; i < total_arr.length(); i++) {
				JSONObject total_obj = total_arr.optJSONObject(i);
				OrderTotal total = new OrderTotal(total_obj);
				order_totals.add(total);
			}
		}
		this.order_items_count = json.optInt("order_items_count");
		JSONArray order_items_arr = json.optJSONArray("order_items");

		if (order_items_arr != null) {
			order_items = new ArrayList<OrderItem>();
			for (int i = 0; i < order_items_arr.length(); i++) {
				JSONObject items_obj = order_items_arr.optJSONObject(i);
				// Non-object elements are skipped, so the list can be shorter than the array and
				// than order_items_count.
				if(items_obj == null) continue;
				OrderItem item = new OrderItem(items_obj);
				order_items.add(item);
				if(item.groupbuying_status == 1) is_groupbuying_ongoing = true;
			}
		}
		JSONArray order_latest_status = json
				.optJSONArray("order_latest_status");
		if (order_latest_status != null) {
			this.order_latest_status = new ArrayList<>();
			for (int i = 0; i < order_latest_status.length(); i++) {
				String st = order_latest_status.optString(i);
				this.order_latest_status.add(st);
			}
		}
		this.order_packages_count = json.optInt("order_packages_count");
		this.currencyCode = json.optString("currencyCode");
		JSONArray order_packages_arr = json.optJSONArray("order_packages");
		if (order_packages_arr != null) {
			order_packages = new ArrayList<OrderPackage>();
			for (int i = 0; i < order_packages_arr.length(); i++) {
				JSONObject package_obj = order_packages_arr.optJSONObject(i);
				// The order id and currency are read before this loop, so each package is stamped
				// with the parent's values.
				OrderPackage package_item = new OrderPackage(this.order_id,
						this.currencyCode, package_obj);
				order_packages.add(package_item);
				if(package_item.is_groupbuying_ongoing) {
					is_groupbuying_ongoing = true;
				}
			}
		}
		/***********************************************************************************
		 * Delivery status json
		 **********************************************************************************/
		JSONObject order_statuses_progress = json
				.optJSONObject("order_statuses_progress");
		if (order_statuses_progress != null) {
			JSONObject current_progress_obj = order_statuses_progress
					.optJSONObject("current_progress");
			if (current_progress_obj != null) {
				JSONObject progress_message_obj = current_progress_obj
						.optJSONObject("progress_message");
				if (progress_message_obj != null) {

					this.current_order_status_title = progress_message_obj.optString("title");		
					if(this.current_order_status_title != null) {
						// Removes "<br/>" in any letter case, e.g. "Shipped<BR/>soon" becomes
						// "Shippedsoon"; the spaced form "<br />" stays.
						this.current_order_status_title = this.current_order_status_title.replaceAll("(?i)<br/>", "");
					}
					this.current_order_status_estimate_time = progress_message_obj
							.optString("estimated_shipping_time");
					
					if(this.current_order_status_estimate_time != null) {
						// Same case-insensitive removal of "<br/>" as for the title.
						this.current_order_status_estimate_time = this.current_order_status_estimate_time.replaceAll("(?i)<br/>", "");
					}

				}
			}
		}
		/**************************************************************************************
		 * Current status information
		 *************************************************************************************/
		// Order statuses history
		JSONArray order_statuses_history_arr = json
				.optJSONArray("order_statuses_history");
		if (order_statuses_history_arr != null) {
			order_statuses_history = new ArrayList<OrderStatus>();
			for (int i = 0; i < order_statuses_history_arr.length(); i++) {
				JSONObject order_statuses_obj = order_statuses_history_arr
						.optJSONObject(i);
				OrderStatus smallTitle = new OrderStatus(order_statuses_obj);
				order_statuses_history.add(smallTitle);
			}

		}
		// current order status
		this.current_order_status = json.optString("current_order_status");
		this.current_order_status_id = json
				.optInt("current_order_status_id");

		//倒计时弹框
		JSONObject flashImageDtoJs = json.optJSONObject("flashImageDto");
		// Built only when the object is present; the server's timeToCancel becomes countdownToEnd,
		// which getCountDownTimer counts down.
		if(flashImageDtoJs != null){
			flashImageDto = new OrderFlashImageDto();
			flashImageDto.setIconUrl(flashImageDtoJs.optString("iconUrl"));
			flashImageDto.setCreateTime(flashImageDtoJs.optLong("createTime"));
			flashImageDto.setEndTime(flashImageDtoJs.optLong("endTime"));
			flashImageDto.setHour(flashImageDtoJs.optInt("hour"));
			flashImageDto.setCountdownToStart(flashImageDtoJs.optLong("countdownToStart"));
			flashImageDto.setCountdownToEnd(flashImageDtoJs.optLong("timeToCancel"));
		}
		final long DEFAULT_TIME = 0;
		// Taken at each parse, so countdowns are aged from when this response was parsed, not from
		// a server clock.
		orderCreateTime = System.currentTimeMillis() / 1000;
		long tempTime = json.optLong("timeLeft");
		if(tempTime != DEFAULT_TIME){
			timeLeft = tempTime;
		}
	}

	public Order( ) {
	}

	/**
	 * Returns null when there is neither a flash object nor timeLeft. Otherwise it returns the
	 * flash object or a fresh one holding timeLeft, after subtracting the elapsed seconds, with
	 * the result floored at 0. Example: timeLeft 600 and no flash object, parsed at 1000, called
	 * at 1030, gives 570. A fresh object is built on each call, so a later call at 1050 gives 550.
	 */
	public OrderFlashImageDto getCountDownTimer(){
		if (flashImageDto != null || timeLeft != 0){
			long serverCurrentTime = System.currentTimeMillis() / 1000;
			long timeDurationFromPreviousServerResponse = serverCurrentTime-orderCreateTime;
			OrderFlashImageDto countDownDto = flashImageDto;
			if(countDownDto == null ){
				countDownDto = new OrderFlashImageDto();
				countDownDto.setCountdownToEnd(timeLeft);
			}else {
				long countdown = countDownDto.getCountdownToEnd();
				// The flash countdown is dropped for timeLeft when it has run out, or when
				// timeLeft is positive and no larger than it. Example: flash 300 with timeLeft 600
				// keeps the flash object; flash 900 with timeLeft 600 switches to 600.
				if(countdown <= 0 || (timeLeft > 0 && countdown >= timeLeft)){
					countDownDto = new OrderFlashImageDto();
					countDownDto.setCountdownToEnd(timeLeft);
				}
			}
			// A flash object that an earlier call has already aged only loses the time since that
			// call. Example: flash 300, parse at 1000, calls at 1030 and 1050 give 270 and then
			// 250.
			if(countDownDto == flashImageDto && flashCountdownTime != 0){
				timeDurationFromPreviousServerResponse = serverCurrentTime-flashCountdownTime;
			}
			long remainTime = countDownDto.getCountdownToEnd()-timeDurationFromPreviousServerResponse;
			long delta = 0;
			// When flashImageDto is kept, this writes into the shared object, so later calls age
			// the stored countdown only from this call's time.
			countDownDto.setCountdownToEnd((remainTime>0)?remainTime:delta);
			if(countDownDto == flashImageDto){
				flashCountdownTime = serverCurrentTime;
			}
			return countDownDto;
		}
			return null;
	}

	public String getDisplayPaymentMethod() {
        // Null or empty gives ""; only the exact-case forms "<br/>" and "<br />" are removed, e.g.
        // "Wire<br />Transfer" becomes "WireTransfer".
        String temp = TextUtils.isEmpty(display_payment_method) ? "" : display_payment_method;
        return temp.replaceAll("<br/>", "").replaceAll("<br />", "");
    }

	/** The shown payment method in upper case, as the order screens match it ("WIRE TRANSFER", "OXXO" ...). */
	public String getDisplayPaymentMethodUpCase() {
		// Locale.ROOT keeps the upper-casing the same on every device language, so the fixed
		// keywords below still match.
		return getDisplayPaymentMethod().toUpperCase(Locale.ROOT);
	}
	/** Waiting for payment: the statuses for which the order detail shows its pay area. */
	private boolean isWaitingForPayment() {
		return current_order_status_id == -1 || current_order_status_id == 1
				|| current_order_status_id == 26 || current_order_status_id == 27;
	}

	/** A new-system order that still waits for payment. */
	public boolean newOrderStatus() {
		return newOrder && isWaitingForPayment();
	}

	/**
	 * Paid offline: the method is one the screens give a ticket, reference or transfer page
	 * (wire transfer, OXXO, Boleto, Multibanco). Offline payment details alone don't make it so:
	 * the screens check both and do nothing for details of another method.
	 */
	public boolean showOrderOffline() {
		String method = getDisplayPaymentMethodUpCase();
		// Substring tests on the upper-cased text, so "Boleto Bancario" matches, and both
		// "WIRETRANSFER" and "WIRE TRANSFER" are caught.
		return method.contains("WIRETRANSFER") || method.contains("WIRE TRANSFER")
				|| method.contains("OXXO") || method.contains("BOLETO") || method.contains("MULTIBANCO");
	}

	/** A new-system order waiting for an offline payment: its ticket is asked from the server. */
	public boolean showNewOrderOfflineStatus() {
		return newOrderStatus() && showOrderOffline();
	}

	/** A new-system order waiting for an online payment: it is paid on the native payment screen. */
	public boolean showOrderPay() {
		return newOrderStatus() && !showOrderOffline();
	}

	/**
	 * The order detail's delete entry: for the statuses its delete acts on (-1, 1, 26, 27), never
	 * for cash on delivery (as the order list does).
	 */
	public boolean showDeleteButton() {
		// A null payment_method_code makes equalsIgnoreCase false, so a missing code does not hide
		// the delete entry.
		return isWaitingForPayment() && !"cod".equalsIgnoreCase(payment_method_code);
	}

	/**
	 * Returns order_items when it is non-empty. Otherwise it returns the first package's
	 * package_items, if that package exists, ignoring any later packages. The result can still be
	 * null when neither source has items.
	 */
	public ArrayList<OrderItem> getOrderItems() {
		if ((order_items == null || order_items.isEmpty())
				&& (order_packages != null && !order_packages.isEmpty() && order_packages.get(0) != null)) {
			return order_packages.get(0).package_items;
		}
		return order_items;
	}

}
