/*
 * Builds and sends the call that edits a saved user address. It carries the same fields as the add
 * call plus the address book id to change. Parameters come either from get's fixed argument list
 * or from a caller-built map in getFromMap. parseSuccessResult returns the address_book_id from
 * the reply.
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

public class AddressUpdateRequest extends VelaJsonObjectRequest {

    public AddressUpdateRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_USER_ADDRESS_UPDATE, requestResultListener);
        setSid();
    }

    /**
     * address_book_id is sent only when non-empty. Every other field is added unconditionally
     * under its server key (firstName becomes firstname), and the request is dispatched once all
     * are added.
     */
    public void get(String address_book_id, String firstName, String lastName, String address_type,
                    String address, String address_extra, String city, String state,
                    String country_id, String zone_id, String tax_code_type, String tax_code,
                    String postcode, String phone_area_code, String phone_number) {
        if(!TextUtils.isEmpty(address_book_id)){
            addRequiredParam("address_book_id", address_book_id);
        }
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
     * Keys are used verbatim as parameter names, so the map must already use server keys such as
     * address_book_id; a null or empty map sends nothing.
     */
    public void getFromMap(Map<String,String> params){

        if(null != params && !params.isEmpty()){

                Set<String> keys = params.keySet();
                for(String str : keys){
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
        return "vela.user.address.update";
    }
}
