/*
 * Country value with four ways to fill it: the JSON constructor, the protobuf constructor, field
 * access through Gson (using the @SerializedName keys), or no values at all. mapper converts it
 * back to the protobuf Country and sets only the fields that are non-empty. Equality uses only
 * country_id, and sort order is by country_name ignoring case.
 */
package com.zalleren.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class Country implements Serializable, Comparable<Country> {
    public String country_title;
    /**
     * Gson reads these fields from the underscore-suffixed keys. country_title has no annotation,
     * so it keeps its own name.
     */
    @SerializedName("id_")
    public String country_id;
    @SerializedName("name_")
    public String country_name;
    @SerializedName("isoCode2_")
    public String country_iso_code_2;
    @SerializedName("isoCode3_")
    public String country_iso_code_3;
    @SerializedName("phoneAreaCode_")
    public String phoneCode;

    public Country(String country_name) {

    }

    /**
     * Sorts by name, case-insensitively. A null country_name on this object throws
     * NullPointerException, for example in Collections.sort.
     */
    @Override
    public int compareTo(Country compareCountry) {
        //ascending order
        return country_name.compareToIgnoreCase(compareCountry.country_name);
    }


    /**
     * check if specified country is equal to this country
     *
     * @param obj country to test
     * @return true if equals
     */
    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof Country)) {
            return false;
        }

        Country country = (Country) obj;

        // Only the id is compared. A null country_id on this object throws NullPointerException.
        return country_id.equals(country.country_id);
    }

    /**
     * A null object leaves every field null. Missing keys become empty strings through optString,
     * and phoneCode is never read here.
     */
    public Country(JSONObject rawObject) {
        if (rawObject == null)
            return;
        country_id = rawObject.optString("country_id");
        country_name = rawObject.optString("country_name");
        country_title = rawObject.optString("country_title");
        country_iso_code_2 = rawObject.optString("country_iso_code_2");
        country_iso_code_3 = rawObject.optString("country_iso_code_3");
    }

    public Country() {

    }

    public Country(com.velsatia.protoapi.common.Country country) {
        country_id = String.valueOf(country.getId());
        country_title = country.getName();
        // The proto name fills both title and name; the numeric id is stored as its decimal
        // string, for example 86 becomes "86".
        country_name = country.getName();
        country_iso_code_2 = country.getIsoCode2();
        country_iso_code_3 = country.getIsoCode3();
        phoneCode = country.getPhoneAreaCode();
    }

    public com.velsatia.protoapi.common.Country mapper() {
        com.velsatia.protoapi.common.Country.Builder builder = com.velsatia.protoapi.common.Country.newBuilder();
        if (!TextUtils.isEmpty(country_id)) {
            // A non-numeric id such as "CN" throws NumberFormatException from parseInt.
            builder.setId(Integer.parseInt(country_id));
        }
        if (!TextUtils.isEmpty(country_iso_code_2)) {
            builder.setIsoCode2(country_iso_code_2);
        }
        if (!TextUtils.isEmpty(country_iso_code_3)) {
            builder.setIsoCode3(country_iso_code_3);
        }
        if (!TextUtils.isEmpty(country_name)) {
            builder.setName(country_name);
        }
        if (!TextUtils.isEmpty(phoneCode)) {
            builder.setPhoneAreaCode(phoneCode);
        }
        return builder.build();
    }

    public boolean validated() {
        // Returns true only when both id and name are null or empty. A default-constructed Country
        // returns true; a country with either field set returns false.
        return TextUtils.isEmpty(country_id) && TextUtils.isEmpty(country_name);
    }

    public String getCountryId() {
        return country_id;
    }

    public String getCountryName() {
        return country_name;
    }

    @Override
    public String toString() {
        return "Country{" +
            "country_id='" + country_id + '\'' +
            ", country_name='" + country_name + '\'' +
            ", country_title='" + country_title + '\'' +
            ", country_iso_code_2='" + country_iso_code_2 + '\'' +
            ", country_iso_code_3='" + country_iso_code_3 + '\'' +
            ", phoneCode='" + phoneCode + '\'' +
            '}';
    }
}
