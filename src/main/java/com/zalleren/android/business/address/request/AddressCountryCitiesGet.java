/*
 * Fetches the zones and cities for one country and flattens the reply into a CountryCitiesBean.
 * get records the country id in mCountryId and dispatches through the HttpManager singleton.
 * parseSuccessResult later reads that same field to pick the country's zone table, so get must run
 * before a result is parsed. Each zone is then matched by key against the cities table to attach
 * its cities.
 */
package com.zalleren.android.business.address.request;

import com.zalleren.android.model.CountryCitiesBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Description:获取国家和市区的信息
 */
public class AddressCountryCitiesGet extends ZeusJsonObjectRequest {

    public AddressCountryCitiesGet(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_ADDRESS_COUNTRY_CITIES_GET, requestResultListener);
    }

    /**
     * Set only by get, and read by parseSuccessResult as the key into the zones object.
     */
    private String mCountryId;

    public void get(String countryId) {

        addRequiredParam("countryId", countryId);
        mCountryId = countryId;

        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        JSONObject object = (JSONObject) result;
        CountryCitiesBean countryCitiesBean = new CountryCitiesBean();
        if (null != object) {
            JSONObject zones = object.optJSONObject("zones");
            JSONObject citys = object.optJSONObject("cities");
            if (null != zones) {
                JSONObject countryZoneObject = zones.optJSONObject(mCountryId);
                if (null != countryZoneObject) {
                    Iterator<String> zoneKeys = countryZoneObject.keys();
                    while (zoneKeys.hasNext()) {// 多个市区 name
                        String zoneKey = zoneKeys.next();
                        String zoneName = countryZoneObject.optString(zoneKey);
                        // 相关的 市区 name
                        CountryCitiesBean.Zone zone = new CountryCitiesBean.Zone();
                        zone.mId = zoneKey;
                        zone.mName = zoneName;
                        if (null != citys && citys.has(zoneKey)) {//包含相关的城镇信息
                            JSONObject cityObject = citys.optJSONObject(zoneKey);
                            if (null != cityObject) {
                                zone.mCities = new ArrayList<CountryCitiesBean.Zone>();
                                Iterator<String> cityKeys = cityObject.keys();
                                while (cityKeys.hasNext()) {
                                    String cityKey = cityKeys.next();
                                    String cityName = cityObject.optString(cityKey);
                                    CountryCitiesBean.Zone city = new CountryCitiesBean.Zone();
                                    city.mId = cityKey;
                                    city.mName = cityName;
                                    zone.mCities.add(city);
                                }
                            }
                        }
                        countryCitiesBean.mZones.add(zone);
                    }//当前zone
                }
            }
        }
        return countryCitiesBean;
    }

    @Override
    public String getRequestMethod() {
        return "/address/country/cities";
    }
}
