/*
 * Fetches one saved user address by id and turns the reply's address object into an Address model,
 * or null when that object is absent or parsing fails.
 */
package com.zalleren.android.business.address.request;

import android.text.TextUtils;

import com.zalleren.android.model.Address;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class AddressRequest extends VelaJsonObjectRequest {

    public AddressRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_USER_ADDRESS_GET, requestResultListener);
        setSid();
    }

    /**
     * address_book_id is always added. The sessionkey parameter is added only when
     * AppUtil.handleSessionKey returns a non-empty value, and both steps happen before dispatch.
     */
    public void get(String address_book_id) {
        addRequiredParam("address_book_id", address_book_id);
        String sk = AppUtil.handleSessionKey(null, 0, "");
        if(!TextUtils.isEmpty(sk)){
            addRequiredParam("sessionkey",sk);
        }
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            JSONObject jsonObject = (JSONObject) result;
            JSONObject json = jsonObject.optJSONObject("address");
            return null != json?new Address(json):null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.address.get";
    }
}
