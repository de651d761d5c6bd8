/*
 * Holds the title and end time of the home flash sale, built either empty or from a JSON object.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * The flash sale block of the home page.
 */
public class HomePagesFlashSaleBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String end_time;

    public HomePagesFlashSaleBean() {
    }

    /**
     * A null json leaves both fields null. end_time is kept as the string in the JSON, not parsed
     * into a time.
     */
    public HomePagesFlashSaleBean(JSONObject json) {
        if (json == null) {
            return;
        }
        title = json.optString("title");
        end_time = json.optString("end_time");
    }
}
