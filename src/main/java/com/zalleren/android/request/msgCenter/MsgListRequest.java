/*
 * Fetches one page of inbox messages and turns each entry of msgList into an InboxMessage. Any
 * parsing failure is printed and yields null instead of a list.
 */
package com.zalleren.android.request.msgCenter;

import android.text.TextUtils;

import com.zalleren.android.model.Message.InboxMessage;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取消息列表
 */
public class MsgListRequest extends ZeusJsonObjectRequest {

	public MsgListRequest(RequestResultListener listener) {
		super(RequestType.TYPE_MSGCENTER_LIST_GET, listener);
	}

	/**
	 * Adds the session key when one exists, the paging values and need_drop=true, plus the
	 * shipping-decouple parameter from the base class, before sending.
	 */
	public void get(int page_no, int page_size) {
		String sessionKey = AppUtil.handleSessionKey(null, 0, "");
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		}
		addRequiredParam("need_drop", true);
		addRequiredParam("page_no", page_no);
		addRequiredParam("page_size", page_size);
		addUseShippingDecoupleParam();

		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object Obj) {
		try {
			// Re-parsing toString() accepts either a JSONObject or a JSON string as the raw
			// response.
			JSONObject jObj = new JSONObject(Obj.toString());
			// If msgList is missing, msgArr is null and the loop throws, so the caller gets null
			// rather than an empty list.
			JSONArray msgArr = jObj.optJSONArray("msgList");
			List<InboxMessage> msgList = new ArrayList<InboxMessage>();
			for(int i=0; i<msgArr.length(); i++){
				JSONObject msgItem = msgArr.optJSONObject(i);
				// Every entry is wrapped, even a null one, so list order and length follow the
				// server array.
				InboxMessage message = new InboxMessage(msgItem);
				msgList.add(message);
			}
			
			return msgList;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public String getRequestMethod() {
		return "/msgCenter/msgList";
	}
}
