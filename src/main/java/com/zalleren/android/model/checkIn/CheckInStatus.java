/*
 * Reads the single canCheckIn flag from a JSON object; a null object or a missing key leaves it
 * false.
 */
package com.zalleren.android.model.checkIn;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * Whether the customer can check in today.
 */
public class CheckInStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean canCheckIn;

    /**
     * Always returns a CheckInStatus, though declared as Object, so callers cast the result.
     */
    public static Object parseJsonObject(JSONObject json) {
        CheckInStatus status = new CheckInStatus();
        if (json != null) {
            status.canCheckIn = json.optBoolean("canCheckIn");
        }
        return status;
    }
}
