/*
 * Fetches the country list and caches the raw response under "country_map". It builds a list of
 * Country plus a map keyed by country_id, and the map replaces the one held by AppConfigUtil. With
 * filtering on, the entries up to and including the first one lacking an id or name are skipped.
 * When no country is stored yet, "223" / "United States" is saved as a default and then overridden
 * by the entry whose ISO-2 code matches the device locale. Entries coded IR or SY are left out of
 * both list and map, and any exception yields null.
 */
package com.zalleren.android.request.system;

import android.content.Context;
import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.Country;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Country Get Request
 * 
 * 
 */
public class CountryRequest extends VelaJsonObjectRequest {

    private static final ILogger logger = LoggerFactory.getLogger("CountryRequest");

    /**
     * Defaults to true. The two-argument constructor lets a caller keep every entry.
     */
    private boolean isFilterPopularCountries = true;

    public CountryRequest(RequestResultListener callback, boolean isFilterPopularCountries) {
        super(RequestType.TYPE_SYS_COUNTRIES_GET, callback);
        setSid();
        this.isFilterPopularCountries = isFilterPopularCountries;
    }

    public CountryRequest(RequestResultListener callback) {
        this(callback, true);
    }

    public void get() {
        HttpManager httpManager = HttpManager.getInstance();
        httpManager.get(this);
    }

    @Override
    public Object parseSuccessResult(Object object) {
        try {
            FileUtil.asyncSaveString("country_map", object.toString());
            JSONArray datas = ((JSONObject) object).optJSONArray("countries");
            List<Country> countries = new ArrayList<Country>();
            int beginIndex = -1;
            if (isFilterPopularCountries) {
                // skip the popular countries and the empty separator entry after them
                for (int i = 0; i < datas.length(); i++) {
                    // Set before the check, so on break beginIndex points at the separator entry.
                    // For [A, B, blank, C] the loop breaks at 2 and copying starts at 3. If no
                    // entry lacks an id or name, beginIndex ends at the last index and the copy
                    // loop adds nothing.
                    beginIndex = i;
                    JSONObject jsonObject = datas.optJSONObject(i);
                    String country_id = jsonObject.optString("country_id");
                    String country_name = jsonObject.optString("country_name");
                    if (TextUtils.isEmpty(country_id) || TextUtils.isEmpty(country_name)) {
                        break;
                    }
                }
            }
            Context context = AppUtil.getAppContext();
            // Stays empty when a country is already stored, so the locale match below cannot fire
            // and the stored choice is kept.
            String osCountryIsoCode = "";
            String countryId = FileUtil.loadString(context, "pref_country");
            if (TextUtils.isEmpty(countryId)) {
                osCountryIsoCode = Locale.getDefault().getCountry();// 不要使用getLanguage();,否则会错
                logger.d("default osCountryIsoCode:" + osCountryIsoCode);
                // Saved first as a default, so a country is stored even when no entry matches the
                // locale.
                FileUtil.saveString(context, "pref_country","223");
                FileUtil.saveString(context, "pref_country_name","United States");
            }
            Map<String, Country> countriesMap = new HashMap<String, Country>();
            // Starts at 0 when filtering is off, because beginIndex is still -1.
            for (int i = beginIndex + 1; i < datas.length(); i++) {
                JSONObject data = datas.optJSONObject(i);
                Country country = new Country();
                country.country_id = data.optString("country_id");
                country.country_name = data.optString("country_name");
                country.country_title = data.optString("country_title");
                country.country_iso_code_2 = data.optString("country_iso_code_2");
                //设备的当前国家与C端的国家匹配时，则设置各种数据为当前国家
                if(!TextUtils.isEmpty(country.country_iso_code_2) && country.country_iso_code_2.equalsIgnoreCase(osCountryIsoCode)) {
                    FileUtil.saveString(context, "pref_country",country.country_id);
                    FileUtil.saveString(context, "pref_country_name",country.country_name);
                }
                country.country_iso_code_3 = data.optString("country_iso_code_3");
                // This check runs after the locale match, so an excluded entry can still be saved
                // as the stored country.
                if (!TextUtils.isEmpty(country.country_iso_code_2)
                        && ("IR".equals(country.country_iso_code_2) || "SY".equals(country.country_iso_code_2))) {
                    // IR, SY are excluded
                } else {
                    countriesMap.put(country.country_id, country);
                    countries.add(country);
                }
            }
            AppConfigUtil.getInstance().setCountryMap(countriesMap);
            return countries;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.sys.countries.get";
    }

}
