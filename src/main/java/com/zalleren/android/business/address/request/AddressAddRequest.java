/*
 * Builds and sends the call that creates a user address. The constructor binds the request type
 * and calls setSid. Then get or getFromMap fills the parameters and hands the request to the
 * HttpManager singleton. parseSuccessResult turns the reply into the new address book id. get and
 * getFromMap are two ways to fill the same request before it is dispatched.
 */
package com.zalleren.android.business.address.request;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class AddressAddRequest extends VelaJsonObjectRequest {

    public AddressAddRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_USER_ADDRESS_ADD, requestResultListener);
        setSid();
    }

    /**
     * Sends all fourteen fields as required parameters, mapping each Java argument onto its server
     * key (firstName becomes firstname), and dispatches only after the last one is added.
     */
    public void get(String firstName, String lastName, String address_type, String address, String address_extra, String city,
                    String state, String country_id, String zone_id, String tax_code_type, String tax_code, String postcode,
                    String phone_area_code, String phone_number) {
        addRequiredParam("firstname", firstName);
        addRequiredParam("lastname", lastName);
        addRequiredParam("address_type", address_type);
        addRequiredParam("address", address);
        addRequiredParam("address_extra", address_extra);
        addRequiredParam("city", city);
        addRequiredParam("state", state);
        addRequiredParam("country_id", country_id);
        // zoneId 必须传,为空时传 0
        addRequiredParam("zone_id", TextUtils.isEmpty(zone_id) ? "0" : zone_id);
        addRequiredParam("tax_code_type", tax_code_type);
        addRequiredParam("tax_code", tax_code);
        addRequiredParam("postcode", postcode);
        addRequiredParam("phone_area_code", phone_area_code);
        addRequiredParam("phone_number", phone_number);

        HttpManager.getInstance().get(this);
    }

    /**
     * Map keys are used verbatim as parameter names, so they must already be server keys; a null
     * or empty map adds nothing and the request is never dispatched.
     */
    public void getFromMap(Map<String, String> params){
        if(null != params && !params.isEmpty()){
            Set<String> set = params.keySet();
            for(String str:set){
                addRequiredParam(str,params.get(str));
            }
            HttpManager.getInstance().get(this);
        }
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            JSONObject jsonObject = (JSONObject) result;
            return jsonObject.optString("address_book_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.address.add";
    }
}
