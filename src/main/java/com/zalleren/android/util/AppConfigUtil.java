/*
 * Keeps one shared instance that holds lookup tables for currencies, countries, banned countries,
 * zones, phone codes, country currencies and country languages. Each table is replaced whole by
 * its setter and read through its getter or through a keyed lookup that answers null or "" when
 * the table is empty. The hard-coded predicates decide per-country form rules. Some compare
 * two-letter codes and others compare numeric id strings, so callers must pass the matching kind
 * of value. It also checks a UAE address city against its state and measures the milliseconds left
 * until an end time.
 */
package com.zalleren.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.zalleren.android.model.Address;
import com.zalleren.android.model.Country;
import com.zalleren.android.model.CountryCitiesBean;
import com.zalleren.android.model.Currency;
import com.zalleren.android.model.Zone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

public final class AppConfigUtil {
    /**
     * getInstance creates this on its first call and returns the same object on every later call,
     * so all the tables below are shared state.
     */
    private static AppConfigUtil mInstance;

    public static AppConfigUtil getInstance() {
        if (mInstance == null)
            mInstance = new AppConfigUtil();
        return mInstance;
    }

    private AppConfigUtil() {
    }

    private HashMap<String, Currency> CurrencyMap = new HashMap<String, Currency>();

    /**
     * Returns the live map rather than a copy, so any change the caller makes is seen by every
     * later getCurrency call.
     */
    public HashMap<String, Currency> getCurrencyMap() {
        return CurrencyMap;
    }

    public void setCurrencyMap(Map<String, Currency> currencyMap) {
        // The argument is cast, so it must really be a HashMap; any other Map type throws
        // ClassCastException.
        CurrencyMap = (HashMap<String, Currency>) currencyMap;
    }

    public boolean isUAECountry(String countryId) {
        // Matches "AE" ignoring case; null or any other value gives false.
        if ("AE".equalsIgnoreCase(countryId))
            return true;
        else
            return false;
    }

    // 根据货币编码获取货币
    public Currency getCurrency(String currencyName) {
        // An empty map and an unknown key both give null; getSymbolLeft and getSymbold turn that
        // null into "".
        if (CurrencyMap != null && CurrencyMap.size() > 0) {
            return CurrencyMap.get(currencyName);
        } else {
            return null;
        }
    }

    /** The currency's left symbol (symbol_left), or "" when the code is unknown. */
    public String getSymbolLeft(String currencyName) {
        Currency currency = getCurrency(currencyName);
        // A known currency whose symbol field is null also yields "", so this never returns null.
        return currency == null || currency.symbol_left == null ? "" : currency.symbol_left;
    }

    /** The currency's own symbol (currency_symbol), or "" when the code is unknown. */
    public String getSymbold(String currencyName) {
        Currency currency = getCurrency(currencyName);
        return currency == null || currency.currency_symbol == null ? "" : currency.currency_symbol;
    }

    private HashMap<String, Country> CountryMap = new HashMap<String, Country>();

    public HashMap<String, Country> getCountryMap() {
        return CountryMap;
    }

    public void setCountryMap(Map<String, Country> countryMap) {
        // Cast like setCurrencyMap, so only a HashMap is accepted.
        CountryMap = (HashMap<String, Country>) countryMap;
    }

    private ArrayList<Country> mBanedCountryList = new ArrayList<Country>();
    private ArrayList<Country> mCountryList = new ArrayList<Country>();

    public ArrayList<Country> getBanedCountryList() {
        return mBanedCountryList;
    }

    public ArrayList<Country> getmCountryList() {
        // When the list is empty, CountryInitUtil's setCountryMap runs first. The field is read
        // only after that call, so a list installed through setmCountryList during it is the one
        // returned.
        if (mCountryList.size() == 0) {
            new CountryInitUtil().setCountryMap();
        }
        return mCountryList;
    }

    public void setmCountryList(ArrayList<Country> mCountryList) {
        this.mCountryList = mCountryList;
    }

    public void setmBanedCountryList(ArrayList<Country> mBanedCountryList) {
        this.mBanedCountryList = mBanedCountryList;
    }

    private HashMap<String, ArrayList<Zone>> ZoneMap = new HashMap<String, ArrayList<Zone>>();

    public void setZoneMap(HashMap<String, ArrayList<Zone>> zoneMap) {
        ZoneMap = zoneMap;
    }

    /**
     * 根据国家id获得地区列表
     */
    public ArrayList<Zone> getZoneList(String countryCode) {
        // Returns null both when no zones are loaded and when the country has no entry, so callers
        // must null-check the list.
        if (ZoneMap != null && ZoneMap.size() > 0) {
            return ZoneMap.get(countryCode);
        } else {
            return null;
        }
    }

    private HashMap<String, String> PhoneCodecMap = new HashMap<>();

    public HashMap<String, String> getPhoneCodecMap() {
        return PhoneCodecMap;
    }

    public void setPhoneCodecMap(HashMap<String, String> phoneCodecMap) {
        PhoneCodecMap = phoneCodecMap;
    }

    public String getPhoneCode(String countryCode) {
        if (PhoneCodecMap != null && PhoneCodecMap.size() > 0) {
            // An empty or null countryCode gives "", but a code missing from a loaded map gives
            // null from HashMap.get.
            return TextUtils.isEmpty(countryCode) ? "" : PhoneCodecMap.get(countryCode);
        } else {
            return "";
        }
    }

    /**
     * Writes each country's phoneCode into the live country map and returns that same map, so
     * every other reader sees the update. Null entries are skipped. A key with no phone code gets
     * null, or "" when no phone codes are loaded.
     */
    public HashMap<String, Country> getCountryPhoneCodeMap() {
        HashMap<String, Country> coutryMap = getCountryMap();
        Iterator<String> it = coutryMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            Country c = coutryMap.get(key);
            if (c != null)
                c.phoneCode = AppConfigUtil.getInstance().getPhoneCode(key);
        }
        return coutryMap;
    }

    private HashMap<String, String> mCountryCurrencyMap = new HashMap<String, String>();

    public HashMap<String, String> getCountryCurrencyMap() {
        return mCountryCurrencyMap;
    }

    public void setCountryCurrencyMap(HashMap<String, String> countryCurrencyMap) {
        this.mCountryCurrencyMap = countryCurrencyMap;
    }

    private HashMap<String, ArrayList<String>> mCountryLanguageMap = new HashMap<String, ArrayList<String>>();

    public HashMap<String, ArrayList<String>> getCountryLanguageMap() {
        return mCountryLanguageMap;
    }

    public void setCountryLanguageMap(HashMap<String, ArrayList<String>> mCountryLanguageMap) {
        this.mCountryLanguageMap = mCountryLanguageMap;
    }

    private HashMap<String, ArrayList<String>> mCountryLanguageLimitMap = new HashMap<String, ArrayList<String>>();

    public HashMap<String, ArrayList<String>> getCountryLanguageLimitMap() {
        return mCountryLanguageLimitMap;
    }

    public void setCountryLanguageLimitMap(HashMap<String, ArrayList<String>> mCountryLanguageLimitMap) {
        this.mCountryLanguageLimitMap = mCountryLanguageLimitMap;
    }

    /**
     * 城市选择
     */
    public boolean isCitySelectCountry(String countryId) {
        // Every id here also appears in isZoneSelectCountry, so a country that uses city selection
        // always uses zone selection too.
        if ("184".equalsIgnoreCase(countryId)
                || "211".equalsIgnoreCase(countryId)
                || "17".equalsIgnoreCase(countryId)
                || "63".equalsIgnoreCase(countryId)
                || "114".equalsIgnoreCase(countryId)
                || "161".equalsIgnoreCase(countryId)
                || "173".equalsIgnoreCase(countryId)
                || "99".equalsIgnoreCase(countryId)
                || "221".equalsIgnoreCase(countryId)) {
            return true;
        }
        return false;
    }

    /**
     * 国家是否使用地区下拉选择
     */
    public boolean isZoneSelectCountry(String countryId) {
        // Compares numeric id strings, not two-letter codes; null or any unlisted id gives false.
        if ("13".equalsIgnoreCase(countryId)
                || "14".equalsIgnoreCase(countryId)
                || "38".equalsIgnoreCase(countryId)
                || "81".equalsIgnoreCase(countryId)
                || "204".equalsIgnoreCase(countryId)
                || "195".equalsIgnoreCase(countryId)
                || "223".equalsIgnoreCase(countryId)
                || "184".equalsIgnoreCase(countryId)
                || "211".equalsIgnoreCase(countryId)
                || "17".equalsIgnoreCase(countryId)
                || "63".equalsIgnoreCase(countryId)
                || "114".equalsIgnoreCase(countryId)
                || "161".equalsIgnoreCase(countryId)
                || "173".equalsIgnoreCase(countryId)
                || "99".equalsIgnoreCase(countryId)
                || "221".equalsIgnoreCase(countryId)) {
            return true;
        }
        return false;
    }

    /**
     * 国家是否是DE，NL，LU，BE等
     */
    public boolean isGermanyForm(String countryId) {
        // Two-letter codes compared ignoring case, so "de" also matches; null gives false.
        if ("DE".equalsIgnoreCase(countryId)
                || "NL".equalsIgnoreCase(countryId)
                || "LU".equalsIgnoreCase(countryId)
                || "BE".equalsIgnoreCase(countryId)) {
            return true;
        }
        return false;
    }

    /**
     * 根据当前语言获取预售标签，资源key值为presale_加语言代码，如presale_en、presale_ru
     */
    public String getPresaleString(Context context) {
        String language = FileUtil.loadString("pref_language");
        if (TextUtils.isEmpty(language))
            language = "en";
        String strPresale = "presale_" + language;
        // A non-positive resource id makes the method return the literal "Presale" instead of
        // failing, so a language without its own key still gets a label.
        int resID = AppUtil.getStringResId(strPresale);
        return resID > 0 ? context.getString(resID) : "Presale";
    }

    /**
     * 部分国家地址有二级地址，有些则没有
     */
    public boolean isShowAddress2(String countryId) {
        // Only "AE" hides the second address line; null and every other code return true.
        if ("AE".equalsIgnoreCase(countryId))
            return false;
        else
            return true;
    }

    /**
     * 部分国家显示第二个手机号
     */
    public boolean isShowPhoneNum2(String countryId) {
        // Two-letter codes compared ignoring case; null or any unlisted code returns false.
        if ("BH".equalsIgnoreCase(countryId)
                || "KW".equalsIgnoreCase(countryId)
                || "SA".equalsIgnoreCase(countryId)
                || "OM".equalsIgnoreCase(countryId)
                || "AE".equalsIgnoreCase(countryId)
                || "JO".equalsIgnoreCase(countryId)
                || "QA".equalsIgnoreCase(countryId))
            return true;
        else
            return false;
    }

    /**
     * 地址无邮编的国家
     */
    public boolean isPostCodeWithCity(String countryId) {
        // Only these four ids return false; null or any other id returns true.
        if ("38".equalsIgnoreCase(countryId)
                || "222".equalsIgnoreCase(countryId)
                || "30".equalsIgnoreCase(countryId)
                || "150".equalsIgnoreCase(countryId)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 验证uae国家的城市是否在州内
     */
    public boolean checkoutUAEStateOrCities(CountryCitiesBean cityBean, Address adrsBean) {
        if (cityBean == null)
            return false;
        // Stops at the first zone whose name matches the address state, or the address zone's
        // zone_name, ignoring case. The answer depends only on that zone's cities. For example, a
        // city listed under a later zone with the same name still gives false. A null cityBean or
        // no matching zone gives false.
        for (int i = 0; i < cityBean.mZones.size(); i++) {
            CountryCitiesBean.Zone zone = cityBean.mZones.get(i);
            // The address zone is null-checked before its zone_name is read, while state is
            // compared directly.
            if (zone.mName.equalsIgnoreCase(adrsBean.state) || (adrsBean.zone != null && adrsBean.zone.zone_name.equalsIgnoreCase(zone.mName))) {
                for (int j = 0; j < zone.mCities.size(); j++) {
                    if (zone.mCities.get(j).mName.equalsIgnoreCase(adrsBean.city))
                        return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * 获取距离结束时间的时间差，返回毫秒数
     */
    public long getTime(String endTime) {
        long diffMSec;
        // endTime is parsed in the default locale and time zone. The current time is instead
        // formatted in Locale.US with a trailing space before EndTime.StrToDate turns it back into
        // a Date.
        DateFormat localTimeSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimeZone localTimeZone = TimeZone.getDefault();
        SimpleDateFormat usLocaleSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ", Locale.US);
        usLocaleSdf.setTimeZone(localTimeZone);
        Date now = EndTime.StrToDate(usLocaleSdf.format(new Date(System.currentTimeMillis())));
        try {
            // Positive while endTime lies ahead and negative once it has passed. For example, if
            // StrToDate yields 10:00:00 and endTime is the same day at 11:00:00, the result is
            // 3,600,000. Any exception while parsing gives 0, the same value as an end time
            // exactly now.
            diffMSec = localTimeSdf.parse(endTime).getTime() - now.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            diffMSec = 0;
        }
        return diffMSec;
    }

}
