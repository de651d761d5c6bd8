/*
 * Fetches the city and postcode pairs known for a country code and returns them as a list of
 * CityPostcode models.
 */
package com.zalleren.android.business.address.request;

import com.zalleren.android.model.CityPostcode;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusInfoJsonArrayRequest;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckoutPostcodeRequest extends ZeusInfoJsonArrayRequest {

    public CheckoutPostcodeRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_CHECKOUT_POST_CODE, requestResultListener);
        // Set after super returns, so it overrides whatever the parent constructor left in
        // needDefaultCountry before any get call.
        needDefaultCountry = false;
    }

    public void get(String countryCode) {
        addRequiredParam("country_code",countryCode);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        ArrayList<CityPostcode> postcodes = new ArrayList<>();
        try {
            JSONArray jsonArray = (JSONArray)result;

            for(int i = 0; i < jsonArray.length();i ++){
                JSONObject object = (JSONObject)jsonArray.get(i);
                if(null != object){
                    CityPostcode cityPostcode = new CityPostcode();
                    cityPostcode.cityName = object.optString("cityName");
                    cityPostcode.postcode = object.optString("postcode");
                    if(!AppUtil.isEmptyString(cityPostcode.postcode)){
                        postcodes.add(cityPostcode);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postcodes;
    }

    @Override
    public String getRequestMethod() {
        return "/checkout/postcode";
    }
}
