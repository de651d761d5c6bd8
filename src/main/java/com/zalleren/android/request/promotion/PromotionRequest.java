/*
 * Loads today's sales and sorts the promotions into three lists on a PromotionData: all current
 * sales, the current sales that started yesterday, and those ending soon. The constructor calls
 * setSid before any request is sent. get hands the request to HttpManager, and parseSuccessResult
 * delegates to the static parsePromotionData, which can also be called on a raw JSON object. Any
 * exception during parsing is printed, and the whole result becomes null.
 */
package com.zalleren.android.request.promotion;

import com.zalleren.android.model.PromotionData;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromotionRequest extends VelaJsonObjectRequest {

	public PromotionRequest(RequestResultListener resultListener) {
		super(RequestType.TYPE_PROMOTION_TODAY_SALES_GET, resultListener);
		setSid();
	}
	
	/**
	 * Returns an empty PromotionData when "today_sales" is absent. It returns null if anything
	 * throws, for example a current-sales entry that lacks "start_time" or has one shorter than
	 * ten characters.
	 */
	public static PromotionData parsePromotionData(Object result){
		try {
			PromotionData data = new PromotionData();
			JSONObject jsonObject = (JSONObject) result;
			JSONObject today_sales = jsonObject.optJSONObject("today_sales");
			if (today_sales != null) {
				JSONArray current_sales = today_sales
						.optJSONArray("current_sales");
				// yesterday's date, formatted in Los Angeles time
				Calendar calendar = Calendar.getInstance();
				// A lenient Calendar, the default, rolls DATE minus one back across month
				// boundaries, so the first of a month becomes the last day of the previous month.
				calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
				TimeZone gmtTimeZone = TimeZone
						.getTimeZone("America/Los_Angeles");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
						Locale.US);
				// The day is subtracted in the device's time zone and only the printing uses Los
				// Angeles time. The string is therefore the Los Angeles calendar date of the
				// instant one day before now.
				sdf.setTimeZone(gmtTimeZone);
				String yesterday = sdf.format(calendar.getTime());
				if (current_sales != null) {
					int size = current_sales.length();
					for (int i = 0; i < size; i++) {
						JSONObject promotion = current_sales.optJSONObject(i);
						// The first ten characters of start_time are compared with the yyyy-MM-dd
						// string, so any start time whose date part equals yesterday matches,
						// whatever time of day follows it.
						if (yesterday.equals(new StringBuilder(promotion
								.getString("start_time")).substring(0, 10))) {
							data.yesterday_list
									.add(PromotionData
											.parsePromotionItem(promotion));
						}
						// Every current sale is added here, including those already added to
						// yesterday_list, so yesterday's items appear in both lists and
						// parsePromotionItem runs twice for each of them.
						data.current_sales_list.add(PromotionData
								.parsePromotionItem(promotion));
					}
				}
				JSONArray ending_soon = today_sales
						.optJSONArray("ending_soon");
				// ending_soon is read separately from current_sales, so either array may be
				// missing without affecting the other list.
				if (ending_soon != null) {
					int size = ending_soon.length();
					for (int i = 0; i < size; i++) {
						JSONObject promotion = ending_soon.optJSONObject(i);
						data.ending_soon_list.add(PromotionData
								.parsePromotionItem(promotion));
					}
				}
			}
			return data;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public void get() {
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		return parsePromotionData(result);
	}

	@Override
	public String getRequestMethod() {
		return "vela.promotion.todaysales.get";
	}

}
