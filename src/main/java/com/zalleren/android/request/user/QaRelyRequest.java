/*
 * Posts a customer's follow-up reply to a product question. The item, question, name and reply
 * text go as optional parameters and the saved session key as a required one. The parsed response
 * is handed back unchanged.
 */
package com.zalleren.android.request.user;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

/**
 * 邮件客服回复(用户追问)
 * /qas/qaReply     [POST]
 * @param item_id 商品ID
 * @param question_id 问题ID
 * @param reply_content 回复内容
 * @param customer_name 姓名
 */
public class QaRelyRequest extends ZeusJsonObjectRequest {
	
	public QaRelyRequest(RequestResultListener r){
		super(RequestType.TYPE_QA_REPLY, r);
	}
	
	public void post(String item_id,String question_id,String customer_name,String reply_content){
		addOptionalParam("item_id", item_id);
		addOptionalParam("question_id", question_id);
		addOptionalParam("customer_name", customer_name);
		addOptionalParam("reply_content", reply_content);

		// When no session key is saved (null or empty), sessionkey is simply not added and the
		// request is still sent.
		String sessionKey = FileUtil.loadString("pref_sessionkey");
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		}
		
		HttpManager.getInstance().post(this);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		return result;
	}

    @Override
	public String getRequestMethod() {
		return "/qas/qaReply";
	}
}
