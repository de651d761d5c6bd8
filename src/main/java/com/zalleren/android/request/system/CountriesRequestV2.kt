/*
 * Fetches the country list and turns it into Country objects for the app. parseSuccessResult
 * parses the reply into CountryV2, and mapper flattens it into top countries, a separator and the
 * rest. That list is saved under "country_map", and the stored country preference may be set along
 * the way. The filtered countries then go into AppConfigUtil's country map and are returned, and
 * any failure yields an empty list.
 */
package com.zalleren.android.request.system

import android.text.TextUtils
import com.zalleren.android.model.AllCountries
import com.zalleren.android.model.Country
import com.zalleren.android.model.CountryItem
import com.zalleren.android.model.CountryV2
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.VelaJsonObjectRequest
import com.zalleren.android.util.AppConfigUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.util.GsonUtils

class CountriesRequestV2(listener: RequestResultListener) : VelaJsonObjectRequest(RequestType.TYPE_SYS_COUNTRIES_GET_V2, listener) {
    /**
     * setSid is called once at construction, so it has run before get can send the request.
     */
    init {
        setSid()
    }

    override fun parseSuccessResult(o: Any?): Any {
        kotlin.runCatching {
            val result = GsonUtils.getGsonInstance().fromJson(o.toString(), CountryV2::class.java)

            val items = mapper(result)

            //saveCountryMap
            FileUtil.asyncSaveString(
                "country_map",
                GsonUtils.getGsonInstance().toJson(AllCountries(items))
            )
            // localCountry stays empty unless no country preference is stored. In that case it
            // becomes "US" and the preference gets a default id and name. The loop below
            // overwrites these with the id and name of any item whose iso code equals "US",
            // ignoring case.
            var localCountry = "";
            val pref_country: String = FileUtil.loadString(AppUtil.getAppContext(), "pref_country")
            if (TextUtils.isEmpty(pref_country)) {
                localCountry = "US";
                FileUtil.saveString(AppUtil.getAppContext(), "pref_country", "223");
                FileUtil.saveString(
                    AppUtil.getAppContext(),
                    "pref_country_name",
                    "United States"
                );
            }
            val countries: MutableList<Country> = ArrayList<Country>()
            val countryMap: HashMap<String, Country> = HashMap()
            for (item in items) {
                val country = Country()
                country.country_id = item.country_id
                country.country_name = item.country_name
                country.country_title = item.country_title
                country.country_iso_code_2 = item.country_iso_code_2
                country.country_iso_code_3 = item.country_iso_code_3
                // The separator from mapper has no iso code, so it skips both checks and lands in
                // countryMap under "-1" and in countries.
                if (!country.country_iso_code_2.isNullOrEmpty()) {
                    if (country.country_iso_code_2.equals(localCountry, ignoreCase = true)) {
                        FileUtil.saveString(
                            AppUtil.getAppContext(),
                            "pref_country",
                            country.country_id
                        );
                        FileUtil.saveString(
                            AppUtil.getAppContext(),
                            "pref_country_name",
                            country.country_name
                        );
                    }
                    // Entries coded "IR" or "SY" are left out of the map and the returned list,
                    // though they stay in the saved "country_map". The preference save above runs
                    // before this check.
                    if ("IR" == country.country_iso_code_2 || "SY" == country.country_iso_code_2) {
                        continue
                    }
                }
                countryMap[country.country_id] = country
                countries.add(country)
            }
            AppConfigUtil.getInstance().setCountryMap(countryMap)
            // This return sits inside runCatching's inline lambda, so it returns from
            // parseSuccessResult itself.
            return countries;
        }.onFailure {
            it.printStackTrace()
        }
        return arrayListOf<Any>()
    }

    /**
     * Copies top and regular countries into CountryItem, with the title set to the name. They are
     * ordered top countries first, then a separator with id "-1", then the rest. For example, 2
     * top and 5 regular give 8 items, and a country in both lists appears twice.
     */
    private fun mapper(result: CountryV2): MutableList<CountryItem> {
        val normalCountries = ArrayList<CountryItem>()
        for (countryItem in result.countries) {
            normalCountries += CountryItem().apply {
                country_id = countryItem.countryId
                country_name = countryItem.countryName
                country_title = countryItem.countryName
                country_iso_code_2 = countryItem.countryIsoCode2
                country_iso_code_3 = countryItem.countryIsoCode3
            }
        }

        val topCountries = ArrayList<CountryItem>()
        for (topCountryItem in result.topCountries) {
            topCountries += CountryItem().apply {
                country_id = topCountryItem.countryId
                country_name = topCountryItem.countryName
                country_title = topCountryItem.countryName
                country_iso_code_2 = topCountryItem.countryIsoCode2
                country_iso_code_3 = topCountryItem.countryIsoCode3
            }
        }

        val items = ArrayList<CountryItem>()

        items.addAll(topCountries)

        // separator entry between top countries and the rest
        items += CountryItem().apply {
            country_id = "-1"
        }

        items.addAll(normalCountries)

        return items
    }

    fun get() {
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String {
        return "vela.sys.countries.get.v2"
    }
}
