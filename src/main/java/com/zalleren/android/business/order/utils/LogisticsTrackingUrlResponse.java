/*
 * Holds the fields of one logistics tracking entry and builds one from the first object of a JSON
 * array. parser fills the int fields with optInt, so an absent key gives 0. It fills the strings
 * with optString, so an absent key gives an empty string, and the boolean with optBoolean, which
 * defaults to false. pcUrl and mobileUrl are not set by parser and stay null on the instance it
 * returns. toString prints every field, with strings in single quotes.
 */
package com.zalleren.android.business.order.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsTrackingUrlResponse {
    public int languageId;
    public int logisticsId;
    public int packageId;
    public int onWebTime;
    public String tracking_number;
    public String slug17Track;
    public String pcUrl;
    public String mobileUrl;
    public String appUrl;
    public boolean exclusiveRoute;

    /**
     * Returns Object rather than the concrete type so it can be handed back directly from
     * TrackUrlRequest.parseSuccessResult.
     */
    public static Object parser(JSONArray array) {
        LogisticsTrackingUrlResponse logisticsTracking = new LogisticsTrackingUrlResponse();
        // A null or empty array skips parsing and falls through to return null, so no half-filled
        // object is returned.
        if (array != null && array.length() > 0) {
            try {
                // Only element 0 is read and any further elements are ignored. If element 0 is not
                // a JSON object, getJSONObject throws JSONException, and the method returns null
                // after printing the trace.
                JSONObject info = array.getJSONObject(0);
                logisticsTracking.languageId = info.optInt("languageId");
                logisticsTracking.logisticsId = info.optInt("logisticsId");
                logisticsTracking.packageId = info.optInt("packageId");
                logisticsTracking.onWebTime = info.optInt("onWebTime");
                logisticsTracking.tracking_number = info.optString("tracking_number");
                logisticsTracking.appUrl = info.optString("appUrl");
                logisticsTracking.slug17Track = info.optString("slug17Track");
                logisticsTracking.exclusiveRoute = info.optBoolean("exclusiveRoute");
                return logisticsTracking;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LogisticsTrackingUrlResponse{");
        sb.append("languageId=").append(languageId);
        sb.append(", logisticsId=").append(logisticsId);
        sb.append(", packageId=").append(packageId);
        sb.append(", onWebTime=").append(onWebTime);
        // A null string field prints as the text null inside the quotes; for example, a null pcUrl
        // prints as pcUrl='null'.
        sb.append(", tracking_number='").append(tracking_number).append('\'');
        sb.append(", slug17Track='").append(slug17Track).append('\'');
        sb.append(", pcUrl='").append(pcUrl).append('\'');
        sb.append(", mobileUrl='").append(mobileUrl).append('\'');
        sb.append(", appUrl='").append(appUrl).append('\'');
        sb.append(", exclusiveRoute=").append(exclusiveRoute);
        sb.append('}');
        return sb.toString();
    }
}
