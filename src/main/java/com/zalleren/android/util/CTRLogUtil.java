/*
 * Builds click-through tracking parameter maps on the caller's thread and sends them over HTTP
 * from one background HandlerThread. getInstance lazily creates a shared instance under a lock,
 * and the constructor starts the thread and binds a Handler to its looper. Both sendCTRLog
 * overloads gather language, country, currency, identifiers, session and version values from
 * stored preferences and app state, and merge the caller's extra values last. They then post the
 * map as a MSG_SEND_CTR_LOG_GET message. The handler turns that message into a query string, or
 * for MSG_SEND_CTR_LOG_POST sends the map as a JSON body, and prints and drops any error.
 */
package com.zalleren.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.telnedor.litbcore.utils.LogUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.zalleren.android.analytics.v2.TrackerService;
import com.zalleren.android.application.AppInfoManager;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.Country;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CTRLogUtil {

	/**
	 * The POST address receives a JSON body; the GET form ends with '?' so the handler can append
	 * key=value pairs directly.
	 */
	public static final String CTR_URL_POST = "https://ctr.tracking.example/ctr_tracking_mobile.php";
	public static final String CTR_URL_GET = "https://ctr.tracking.example/ctr_tracking_mobile.php?";

	private static final ILogger logger = LoggerFactory.getLogger("CTRLogUtil");
	
	/**
	 * Guards creation of the shared instance in getInstance.
	 */
	private static final Object mLock = new Object();

	/** Message types handled by the send thread */
	public static final int MSG_SEND_CTR_LOG_POST = 1;
	/**
	 * For both message types msg.obj must be a ConcurrentHashMap<String, Object>, which the
	 * handler casts without checking.
	 */
	public static final int MSG_SEND_CTR_LOG_GET = 2;

	private HandlerThread mSendCTRLogThread;
	private Handler mSendCTRLogHandler;
	
	private static CTRLogUtil mCTRLogUtilInstance;
	private final Context mContext;
	
	private static String mCustValue;
	private static String mCustString;

	/**
	 * Creation is serialized on mLock, so concurrent first calls through this method start only
	 * one send thread.
	 */
	public static CTRLogUtil getInstance() {
		synchronized (mLock) {
			if (mCTRLogUtilInstance == null) {
				mCTRLogUtilInstance = new CTRLogUtil();
			}
		}
		return mCTRLogUtilInstance;
	}

	public CTRLogUtil() {
		mContext = AppUtil.getAppContext();
		initSendCTRLogThread();
	}

	/**初始化线程*/
	private void initSendCTRLogThread() {
		// One HandlerThread processes messages in posting order, so requests go out one at a time
		// and never on the caller's thread.
		mSendCTRLogThread = new HandlerThread("SendCTRLogThread");
		mSendCTRLogThread.start();
		mSendCTRLogHandler = new Handler(mSendCTRLogThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_SEND_CTR_LOG_POST: {
					ConcurrentHashMap<String, Object> map = (ConcurrentHashMap<String, Object>) msg.obj;
					HttpURLConnection conn = null;
					OutputStream os = null;
					try {
						URL url = new URL(CTR_URL_POST);
						// The connection is wrapped by Firebase Performance instrumentation;
						// setDoOutput is needed to write the body, and only a 3000 ms connect
						// timeout is set.
						conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
						conn.setDoOutput(true);
						conn.setDoInput(true);
						conn.setConnectTimeout(3000);
						conn.setRequestMethod("POST");
						conn.setRequestProperty("Content-Type", "text/json; charset=UTF-8");
						//custCookie增加
						String custCookie = TrackerService.INSTANCE.custCookieString();
						if (!TextUtils.isEmpty(custCookie)) {
							conn.setRequestProperty("Cookie", custCookie);
						}
						os = conn.getOutputStream();
						os.write(new Gson().toJson(map).getBytes(StandardCharsets.UTF_8));
						os.flush();
						// Waits for the server's status so the exchange completes; the response
						// body is not read.
						conn.getResponseCode();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (os != null) {
							try {
								os.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						if (conn != null) {
							conn.disconnect();
						}
					}
				}
					break;
				case MSG_SEND_CTR_LOG_GET: {
					ConcurrentHashMap<String, Object> map = (ConcurrentHashMap<String, Object>) msg.obj;
					// Each entry becomes key=value& with the value's toString() appended as is, so
					// values must already be URL-safe, e.g. page=home and pageNum=1 give
					// ?page=home&pageNum=1& before the last & is removed; entry order is not
					// fixed.
					Iterator<Map.Entry<String, Object>> itor = map.entrySet().iterator();
					StringBuilder stringBuilder = new StringBuilder(CTR_URL_GET);
					while (itor.hasNext()) {
						Map.Entry<String, Object> entry = itor.next();
						stringBuilder.append(entry.getKey() + "=" + entry.getValue().toString() + "&");
					}
					// Removes the trailing '&'; an empty map would make lastIndexOf return -1 and
					// deleteCharAt throw, but both overloads always put merchant and client.
					stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("&"));
					HttpURLConnection conn = null;
					try {
						String url = stringBuilder.toString();
						conn = (HttpURLConnection) FirebasePerfUrlConnection
								.instrument (new URL(url).openConnection());
						// the query carries session data, so only the endpoint is logged
						LogUtils.d("CTRLogUtil", CTR_URL_GET);
						conn.setConnectTimeout(3000);
						conn.setRequestMethod("GET");
						String cookieString = TrackerService.INSTANCE.custCookieString();
						if (!TextUtils.isEmpty(cookieString)) {
							conn.setRequestProperty("Cookie", cookieString);
						}
						conn.getResponseCode();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (conn != null) {
							conn.disconnect();
						}
					}
				}
					break;
				}
			}
		};
	}

	//GET拼接商品信息时，需要用到cust
	public String getCustCookieValueString() {
		// A null or empty result makes both overloads leave __cust out.
		return TrackerService.INSTANCE.getCust();
	}

	/**
	 * 发送CTR数据GET  发送网络请求
	 * @param page 页面名称
	 * @param area 区域名称
	 * @param action 行为点(类似:click、show等)
	 * @param pageSize pid列表的大小
	 * @param pageNum 页数
	 * @param pids pid列表(注意pid列表大小)，一般为'item_id1,item_id2'的形式
	 * @param pid 点击的pid(注意:部分需要)，一般为'item_id'的形式
	 * @param featureKeys 区域名称对应的特征串，一般为'productInfo.feature_id'
	 * @param otherValues 除了上面固定参数以外的其它参数
	 */
	public void sendCTRLog(String page, String area, String action, int pageSize,
		int pageNum, String pids, String pid, String featureKeys,
		ConcurrentHashMap<String, Object> otherValues) {
		// A new map per call is handed to the send thread, which then owns it.
		ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
		map.put("merchant", 1);
		map.put("client", "android");
		String language = FileUtil.loadString("pref_language");
		if (TextUtils.isEmpty(language)) {
			language = "en";
		}
		map.put("language", language);
		// A stored country code is looked up in the config country map and replaced by its
		// three-letter ISO code; no stored code, an unknown code, or an entry missing either ISO
		// code falls back to USA.
		String country = FileUtil.loadString("pref_country");
		if (TextUtils.isEmpty(country)) {
			country = "USA";
			map.put("country", country);
		} else {
			Country countryModel = AppConfigUtil.getInstance().getCountryMap().get(country);
			if (countryModel != null && !TextUtils.isEmpty(countryModel.country_iso_code_2) && !TextUtils.isEmpty(countryModel.country_iso_code_3)) {
				map.put("country", countryModel.country_iso_code_3);
			} else {
				map.put("country", "USA");
			}
		}
		String currency = FileUtil.loadString("pref_currency");
		if (TextUtils.isEmpty(currency)) {
			currency = "USD";
		}
		map.put("currency", currency);
		String uuid = FileUtil.loadString("appsflyer_uid");
		if (!TextUtils.isEmpty(uuid)) {
			map.put("uuid", uuid);
		}
		// ConcurrentHashMap rejects null values, so a null from getUniqueId throws
		// NullPointerException here on the caller's thread and nothing is queued.
		map.put("device_uid", AppUtil.getUniqueId(mContext));
		String cust = getCustCookieValueString();
		if (!TextUtils.isEmpty(cust)) {
			map.put("__cust", cust);
		}

		String sessionkey = AppUtil.handleSessionKey(null, 0, "");
		if (!TextUtils.isEmpty(sessionkey)) {
			map.put("sessionkey", sessionkey);
		}
		String customerId = FileUtil.loadString("pref_customer_id");
		if (!TextUtils.isEmpty(customerId)) {
			map.put("customer_id", customerId);
		}
		//最重要的三个参数:page、area、feature部分
		map.put("featureKeys", featureKeys);
		// page, area, action and featureKeys are put unconditionally, so each must be non-null for
		// the same reason.
		map.put("page", page);
		map.put("area", area);
		//一些可选的参数
		String birth = FileUtil.loadString("pref_birthday");
		if (!TextUtils.isEmpty(birth)) {
			map.put("birth", birth);
		}
		String gender = FileUtil.loadString("pref_gender");
		if (!TextUtils.isEmpty(gender)) {
			map.put("gender", gender);
		}
		//行为点
		map.put("action", action);
		//Pid相关参数
		map.put("pageSize", pageSize);
		map.put("pageNum", pageNum);
		// Unlike the required fields, pids and pid are skipped when null, e.g. a show event with a
		// pid list can leave pid null.
		if (pids != null) {
			map.put("pids", pids);
		}
		if (pid != null) {
			map.put("pid", pid);
		}
		// -1 from loadInt means no recommendation source; any other stored value is sent as
		// recommend_type.
		int recommendType = FileUtil.loadInt("pref_recommend_type");
		if (recommendType != -1) {
			//说明是从推荐点击进来的
			map.put("recommend_type", recommendType);
		}

		String version = "";
		try {
			// A missing package or an empty versionName leaves version out of the map.
			PackageInfo info = mContext.getPackageManager().getPackageInfo(
				mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			if (!TextUtils.isEmpty(info.versionName)) {
				version = info.versionName;
				map.put("version", version);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		//make other parameters
		if (otherValues != null && otherValues.size() > 0) {
			Set<Map.Entry<String, Object>> set = otherValues.entrySet();
			Iterator<Map.Entry<String, Object>> iterator = set.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, Object> entry = iterator.next();
				map.put(entry.getKey(), entry.getValue());
			}
		}
		Message message = new Message();
		message.what = MSG_SEND_CTR_LOG_GET;
		message.obj = map;
		mSendCTRLogHandler.sendMessage(message);
	}

	/**
	 * 发送CTR数据GET  发送网络请求
	 *
	 * @param otherValues 其它参数
	 */
	public void sendCTRLog(ConcurrentHashMap<String, Object> otherValues) {
		// Builds the same common fields as the other overload but no page, area, action, pid,
		// featureKeys, birth, gender or recommend_type, adding litb_from from the app info when
		// set; callers supply the rest through otherValues.
		ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
		map.put("merchant", 1);
		map.put("client", "android");
		String language = FileUtil.loadString("pref_language");
		if (TextUtils.isEmpty(language)) {
			language = "en";
		}
		map.put("language", language);
		String country = FileUtil.loadString("pref_country");
		if (TextUtils.isEmpty(country)) {
			country = "USA";
			map.put("country", country);
		} else {
			Country countryModel = AppConfigUtil.getInstance().getCountryMap().get(country);
			if (countryModel != null && !TextUtils.isEmpty(countryModel.country_iso_code_2) && !TextUtils.isEmpty(countryModel.country_iso_code_3)) {
				map.put("country", countryModel.country_iso_code_3);
			} else {
				map.put("country", "USA");
			}
		}
		String currency = FileUtil.loadString("pref_currency");
		if (TextUtils.isEmpty(currency)) {
			currency = "USD";
		}
		map.put("currency", currency);

		String sessionkey = AppUtil.handleSessionKey(null, 0, "");
		if (!TextUtils.isEmpty(sessionkey)) {
			map.put("sessionkey", sessionkey);
		}
		String customerId = FileUtil.loadString("pref_customer_id");
		if (!TextUtils.isEmpty(customerId)) {
			map.put("customer_id", customerId);
		}
		String uuid = FileUtil.loadString("appsflyer_uid");
		if (!TextUtils.isEmpty(uuid)) {
			map.put("uuid", uuid);
		}
		map.put("device_uid", AppUtil.getUniqueId(mContext));
		String cust = getCustCookieValueString();
		if (!TextUtils.isEmpty(cust)) {
			map.put("__cust", cust);
		}
		// litb_from is sent only when the app info holds a non-empty value.
		String littFrom = AppInfoManager.Companion.getInstance().getLitb_from();
		if (!TextUtils.isEmpty(littFrom)) {
			map.put("litb_from", littFrom);
		}
		String version = "";
		try {
			PackageInfo info = mContext.getPackageManager().getPackageInfo(
				mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			if (!TextUtils.isEmpty(info.versionName)) {
				version = info.versionName;
				map.put("version", version);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		//make other parameters
		if (otherValues != null && otherValues.size() > 0) {
			Set<Map.Entry<String, Object>> set = otherValues.entrySet();
			Iterator<Map.Entry<String, Object>> iterator = set.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, Object> entry = iterator.next();
				map.put(entry.getKey(), entry.getValue());
			}
		}
		// Queued on the same send thread, so this request goes out after any earlier one.
		Message message = new Message();
		message.what = MSG_SEND_CTR_LOG_GET;
		message.obj = map;
		mSendCTRLogHandler.sendMessage(message);
	}
}
