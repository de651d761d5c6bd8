/*
 * Posts a customer question about an item through "vela.item.qa.submit". post adds the item id,
 * customer name, question type, title and text, appends the session key when one exists, and sends
 * the request through HttpManager.post. The response body is discarded, because parseSuccessResult
 * always returns null.
 */
package com.zalleren.android.request.item;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

public class ItemQASubmitRequest extends VelaJsonObjectRequest {
    public ItemQASubmitRequest(RequestResultListener listener) {
        super(RequestType.TYPE_ITEMS_QA_SUBMIT, listener);
        setSid();
    }

    @Override
    public String getRequestMethod() {
        return "vela.item.qa.submit";
    }

    @Override
    public Object parseSuccessResult(Object result) {
        // Listeners receive null on success, so only the fact that the call succeeded is reported.
        return null;
    }


    public void post(String item_id, String customer_name, String question_title,String question_text,int question_type ) {
        addRequiredParam("item_id", item_id);
        addRequiredParam("customer_name", customer_name);
        addRequiredParam("question_type", question_type);
        addRequiredParam("question_title", question_title);
        addRequiredParam("question_text", question_text);
        // sessionkey is left out when AppUtil returns null or an empty string.
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");

        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        HttpManager.getInstance().post(this);
    }

}
