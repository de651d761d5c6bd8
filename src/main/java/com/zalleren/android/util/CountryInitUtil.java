package com.zalleren.android.util;

import android.text.TextUtils;

import com.zalleren.android.model.Country;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the country list and map of AppConfigUtil from the country list the countries request
 * saved last ("country_map"). Nothing is set while no list has been saved.
 */
public class CountryInitUtil {

    public void setCountryMap() {
        String saved = FileUtil.loadString("country_map");
        if (TextUtils.isEmpty(saved)) {
            return;
        }
        try {
            JSONArray datas = new JSONObject(saved).optJSONArray("countries");
            if (datas == null) {
                return;
            }
            HashMap<String, Country> countriesMap = new HashMap<String, Country>();
            ArrayList<Country> countries = new ArrayList<Country>();
            for (int i = 0; i < datas.length(); i++) {
                JSONObject data = datas.optJSONObject(i);
                Country country = new Country();
                country.country_id = data.optString("country_id");
                country.country_name = data.optString("country_name");
                country.country_title = data.optString("country_title");
                country.country_iso_code_2 = data.optString("country_iso_code_2");
                country.country_iso_code_3 = data.optString("country_iso_code_3");
                // the separator entry after the popular countries has no id; the list starts
                // anew after it, where the popular ones come again among all
                if (TextUtils.isEmpty(country.country_id)) {
                    countries.clear();
                    continue;
                }
                countriesMap.put(country.country_id, country);
                countries.add(country);
            }
            AppConfigUtil.getInstance().setCountryMap(countriesMap);
            AppConfigUtil.getInstance().setmCountryList(countries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
