/*
 * Asks the message center whether new messages, flash sales, community posts or customer-service
 * replies exist, and returns them as a DialogMessage. get sends the session key and three locally
 * stored last-refresh times, each only when it is non-empty. Parsing merges four boolean flags
 * into the DialogMessage built from the info object.
 */
package com.zalleren.android.request.msgCenter;

import android.text.TextUtils;

import com.zalleren.android.model.Message.DialogMessage;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

/**
 * 获取消息状态
 */
public class MsgStatusRequest extends ZeusJsonObjectRequest{

	public MsgStatusRequest(RequestResultListener listener) {
		super(RequestType.TYPE_MSGCENTER_STATUS_GET, listener);
	}
	
	public void get() {
		String sessionKey = AppUtil.handleSessionKey(null, 0, "");
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		}
		
		// Each stored refresh time is loaded by its preference key and sent only when non-empty. A
		// first call, with nothing stored yet, sends none of the three.
		String flashSaleTime = FileUtil.loadString("pref_last_refresh_deals_time");
		if (!TextUtils.isEmpty(flashSaleTime)) {
			addRequiredParam("flashSaleTime", flashSaleTime);
		}
		
		String communityTime = FileUtil.loadString("pref_last_refresh_community_time");
		if(!AppUtil.isEmptyString(communityTime)){
			addRequiredParam("communityTime",communityTime);
		}
		String customerServiceTime = FileUtil.loadString("pref_last_refresh_customer_service");
		if(!AppUtil.isEmptyString(customerServiceTime)){
			addRequiredParam("customerServiceTime",customerServiceTime);
		}
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object obj) {
		// The empty DialogMessage is created before the try, so an exception during the cast or
		// the first reads still returns a non-null object without parsed data.
		DialogMessage dialogMessage = new DialogMessage();
		try {
			JSONObject jsonObject = (JSONObject) obj;
			
			// optBoolean returns false for a missing key, so an absent flag reads as "nothing
			// new".
			boolean isMsg =jsonObject.optBoolean("isHaveNewMsgs");
			boolean isFlashSale = jsonObject.optBoolean("isHaveNewFlashSale");
			boolean isCommunity = jsonObject.optBoolean("isHaveNewCommunity");
			boolean isCustomerService = jsonObject.has("isHaveNewCustomerService") ? jsonObject.optBoolean("isHaveNewCustomerService") : false;
			
			JSONObject infoJsonObj = jsonObject.optJSONObject("info");
			dialogMessage = DialogMessage.parseMessage(infoJsonObj);
			
			// The four flags are written after parseMessage runs, so they replace whatever values
			// that parser set.
			dialogMessage.isHaveNewMsgs = isMsg;
			dialogMessage.isHaveNewFlashSale = isFlashSale;
			dialogMessage.isHaveNewCommunity = isCommunity;
			dialogMessage.isHaveNewCustomerService = isCustomerService;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dialogMessage;
	}

	@Override
	public String getRequestMethod() {
		return "/msgCenter/msgStatus";
	}

}
