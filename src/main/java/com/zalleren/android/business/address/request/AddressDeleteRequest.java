/*
 * Sends the call that removes a saved user address by its address book id and returns the server's
 * delete status as a string.
 */
package com.zalleren.android.business.address.request;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class AddressDeleteRequest extends VelaJsonObjectRequest {

    public AddressDeleteRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_USER_ADDRESS_REMOVE, requestResultListener);
        setSid();
    }

    /**
     * A null or empty id is left out of the parameters, yet the request is still dispatched.
     */
    public void get(String address_book_id) {
        if(!TextUtils.isEmpty(address_book_id)){
            addRequiredParam("address_book_id", address_book_id);
        }
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        JSONObject jsonObject = (JSONObject) result;
        return jsonObject.optString("delete_status");
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.address.remove";
    }
}
