/*
 * Chooses and stores the user's currency and loads currency definitions from JSON. Definitions
 * come from a bundled raw resource or from a string supplied by the caller. They are parsed into
 * Currency objects and can be published as the shared code-to-currency map in AppConfigUtil.
 * setCurrency maps the preferred country to a currency code, looks that code up in the bundled
 * list, and saves the code and its display text as preferences. When no code matches, it falls
 * back to SAR for Arabic and then to USD.
 */
package com.zalleren.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.zalleren.android.R;
import com.zalleren.android.model.Country;
import com.zalleren.android.model.Currency;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CurrencyInitUtil extends ResourceInitUtil {

    /**
     * Reads the bundled currency_list raw resource as a string through the inherited loadListFile.
     */
    private String loadCurrencyList() {
        return loadListFile(AppUtil.getAppContext().getResources().openRawResource(R.raw.currency_list));
    }

    /**
     * Replaces the shared currency map with the bundled definitions; if parsing fails, the map is
     * left unchanged.
     */
    public void setCurrencyMap() {
        parseCurrencyInfo(loadCurrencyList());
    }

    /**
     * Works like the method above, but the caller's JSON string must hold a top-level currencies
     * array.
     */
    public void setCurrencyMap(String jsonCurrency) {
        parseCurrencyInfo(jsonCurrency);
    }

    public void setCurrency(Context context) {
        String currencyISO3 = "";

        try {
            String pref_country = FileUtil.loadString("pref_country");
            // A saved pref_country wins, otherwise the device locale country is used; any
            // exception in this block leaves currencyISO3 empty, so the fallbacks below apply.
            pref_country = TextUtils.isEmpty(pref_country) ? Locale.getDefault().getCountry() : pref_country;
            Country country = (Country) AppConfigUtil.getInstance().getCountryMap().get(pref_country);
            String pref_country_iso = "";
            // For an unknown country the ISO code stays empty, and the currency lookup then uses
            // that empty key.
            if (country != null) {
                pref_country_iso = country.country_iso_code_2;
            }
            HashMap<String, String> aMap = AppConfigUtil.getInstance().getCountryCurrencyMap();
            // Generates the country-to-currency pairs when the config has none yet.
            if (aMap == null || aMap.isEmpty()) {
                aMap = (new CountryCurrencyUtil()).generateCountryCurrencyInfo();
            }
            if (aMap != null)
                currencyISO3 = aMap.get(pref_country_iso);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(currencyISO3)) {
            // The raw list is parsed again here without replacing the shared currency map, so a
            // server list loaded by setCurrencyMap(String) is kept.
            ArrayList<Currency> currencies = (ArrayList<Currency>) parseCurrencyInfo(loadCurrencyList(), false);
            if (currencies != null) {
                for (Currency currency : currencies) {
                    if (currency.currency_code.equals(currencyISO3)) {
                        FileUtil.saveString("pref_currency", currency.currency_code);
                        // A string resource named after the code, such as EUR, takes precedence so
                        // the text follows app localisation; getIdentifier returns 0 when none
                        // exists, and the JSON currency_text is used instead.
                        int id = context.getResources().getIdentifier(currency.currency_code, "string", context.getPackageName());
                        if (id > 0) {
                            FileUtil.saveString("pref_currency_text", context.getResources().getString(id));
                        } else {
                            FileUtil.saveString("pref_currency_text", currency.currency_text);
                        }
                        // Returning here skips the Arabic and USD fallbacks once a match is saved.
                        return;
                    }
                }
            }
        }

        // Reached only when no currency matched. Arabic forces SAR even over an older
        // pref_currency, and that makes the USD check below fail.
        if ("ar".equals(FileUtil.loadString("pref_language"))) {
            FileUtil.saveString("pref_currency", "SAR");
            int saudiId = context.getResources().getIdentifier("SAR", "string", context.getPackageName());
            if (saudiId > 0) {
                FileUtil.saveString("pref_currency_text", context.getResources().getString(saudiId));
            } else {
                FileUtil.saveString("pref_currency_text", "Saudi Riyal");
            }
        }

        // USD is set only when nothing is stored yet, so a currency saved by an earlier run
        // survives a failed lookup.
        if (TextUtils.isEmpty(FileUtil.loadString("pref_currency"))) {
            FileUtil.saveString("pref_currency", "USD");
            int id = context.getResources().getIdentifier("USD", "string", context.getPackageName());
            if (id > 0) {
                FileUtil.saveString("pref_currency_text", context.getResources().getString(id));
            } else {
                FileUtil.saveString("pref_currency_text", "US Dollar");
            }
        }
    }

    /**
     * 从Json里取出货币信息并解析。
     *
     * @param jsonCurrency 包含货币信息的json字符串。
     */
    private Object parseCurrencyInfo(String jsonCurrency) {
        return parseCurrencyInfo(jsonCurrency, true);
    }

    /**
     * Builds a list in JSON order and a map keyed by currency_code; with duplicate codes the list
     * keeps every entry while the map keeps the last. Missing fields become empty strings, and a
     * missing decimal_places becomes 0.
     */
    private Object parseCurrencyInfo(String jsonCurrency, boolean updateMap) {
        try {
            JSONObject jsonObject = new JSONObject(jsonCurrency);
            JSONArray jsonArray = jsonObject.optJSONArray("currencies");
            if (jsonArray != null) {
                ArrayList<Currency> arrayList = new ArrayList<Currency>();

                HashMap<String, Currency> currencyHashMap = new HashMap<String, Currency>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    Currency currency = new Currency();

                    currency.currency_code = object.optString("currency_code");
                    currency.currency_text = object.optString("currency_text");
                    currency.currency_symbol = object.optString("currency_symbol");

                    currency.symbol_left = object.optString("symbol_left");
                    currency.decimal_places = object.optInt("decimal_places");
                    currency.decimal_point = object.optString("decimal_point");
                    currency.currency_symbol = object.optString("currency_symbol");
                    currency.thousands_point = object.optString("thousands_point");

                    currencyHashMap.put(currency.currency_code, currency);
                    arrayList.add(currency);
                }
                // The map is published only after the whole array is parsed, so an exception
                // midway leaves the previous shared map in place.
                if (updateMap)
                    AppConfigUtil.getInstance().setCurrencyMap(currencyHashMap);
                return arrayList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means invalid JSON, no currencies array, or an element that failed to parse, so
        // callers must check for it.
        return null;
    }
}
