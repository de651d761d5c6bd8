/*
 * Fetches a country's postcode validation regex and display template and wraps them in a
 * TemplateBean. Each get overload accepts either the app's Country model or the protoapi Country,
 * and sends the two-letter code as country_code and the three-letter code as country.
 */
package com.zalleren.android.business.address.request;

import com.zalleren.android.entity.address.TemplateBean;
import com.zalleren.android.model.Country;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONObject;

public class PostcodeRegexRequest extends ZeusJsonObjectRequest {

    public PostcodeRegexRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_POSTCODE_REGEX, requestResultListener);
        needDefaultCountry = false;
    }

    /**
     * A null country throws NullPointerException here, before anything is dispatched.
     */
    public void get(Country country) {
        addRequiredParam("country_code",country.country_iso_code_2);//cn
        addRequiredParam("country",country.country_iso_code_3);//chn
        HttpManager.getInstance().get(this);
    }

    public void get(com.velsatia.protoapi.common.Country country) {
        addRequiredParam("country_code",country.getIsoCode2());//cn
        addRequiredParam("country",country.getIsoCode3());//chn
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            JSONObject jsonObject = (JSONObject)result;
            TemplateBean bean = new TemplateBean();
            bean.setRegex(jsonObject.optString("regex"));
            bean.setTemplate(jsonObject.optString("template"));

            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "/checkout/postcode/regex";
    }
}
