/*
 * Fetches currencies and caches the raw response under "currency_map". It parses them into a list
 * and a map keyed by currency_code, and the map is set on AppConfigUtil. "new_currencies" is
 * preferred, with "currencies" as the fallback when it is missing or empty. Entries with code
 * "CMT" are excluded, and when neither array is present or parsing throws, null is returned and
 * the map is not touched.
 */
package com.zalleren.android.request.system;

import com.zalleren.android.model.Currency;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Currency Get Request
 * 
 * 
 */
public class CurrencyRequest extends VelaJsonObjectRequest {

    public CurrencyRequest(RequestResultListener callback) {
        super(RequestType.TYPE_SYS_CURRENCIES_GET, callback);
        setSid();
    }

    public void get() {
        HttpManager httpManager = HttpManager.getInstance();
        httpManager.get(this);
    }

    @Override
    public Object parseSuccessResult(Object object) {
        try {
        	// Saved before any parsing, so the raw payload is cached even if parsing later fails.
        	FileUtil.asyncSaveString("currency_map", object.toString());
            // 读取new_currencies的字段，如果new_currencies不存在，读取currencies
            JSONArray currenciesDatas = ((JSONObject) object)
                    .optJSONArray("new_currencies");
            // For example, "new_currencies": [] falls through to "currencies".
            if (currenciesDatas == null || currenciesDatas.length() == 0) {
                currenciesDatas = ((JSONObject) object).optJSONArray("currencies");
            }
            if (currenciesDatas != null) {
                List<Currency> currencies = new ArrayList<Currency>();
                Map<String, Currency> currenciesMap = new HashMap<String, Currency>();
                for (int i = 0; i < currenciesDatas.length(); i++) {
                    JSONObject data = currenciesDatas.optJSONObject(i);
                    Currency currency = new Currency();
                    currency.currency_code = data.optString("currency_code");
                    currency.currency_text = data.optString("currency_text");
                    currency.symbol_left = data.optString("symbol_left");
                    currency.currency_symbol = data.optString("currency_symbol");
                    currency.decimal_point = data.optString("decimal_point");
                    currency.thousands_point = data.optString("thousands_point");
                    // optInt yields 0 when the field is missing.
                    currency.decimal_places = data.optInt("decimal_places");
                    currency.position = data.optInt("position");
                    // optString returns "" for a missing code, so equals always has a non-null
                    // receiver. With duplicate codes, the map keeps the last entry while the list
                    // keeps both.
                    if(!currency.currency_code.equals("CMT")) {
                        currenciesMap.put(currency.currency_code, currency);
                        currencies.add(currency);
                    }
                }
                // Replaces the stored map only when an array was found.
                AppConfigUtil.getInstance().setCurrencyMap(
                        currenciesMap);
                return currencies;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.sys.currencies.get";
    }

}
