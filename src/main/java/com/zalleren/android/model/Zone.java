/*
 * Holds one state or province of a country, filled either by Gson or from a JSONObject.
 */
package com.zalleren.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class Zone implements Serializable {
    private static final long serialVersionUID = -5697569502969660278L;

    /**
     * Gson uses these suffixed names, while the JSONObject constructor below reads plain
     * snake_case keys.
     */
    @SerializedName("countryId_")
    public String country_id;
    @SerializedName("stateId_")
    public String zone_id;
    @SerializedName("stateCode_")
    public String zone_code;
    @SerializedName("stateName_")
    public String zone_name;

    public Zone() {
    }

    /**
     * Ignores its argument; every field stays null.
     */
    public Zone(String countryId) {

    }

    /**
     * A null item leaves every field null; missing keys become "".
     */
    public Zone(JSONObject item) {
        if (null == item)
            return;

        zone_id     = item.optString("zone_id");
        country_id  = item.optString("country_id");
        zone_code   = item.optString("zone_code");
        zone_name   = item.optString("zone_name");

    }
}
