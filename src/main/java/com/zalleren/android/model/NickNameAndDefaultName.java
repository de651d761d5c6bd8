/*
 * Reads a customer's nickname and default name from a JSON object through the static
 * parseProductPhotoItem.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * A customer's nickname and default name.
 */
public class NickNameAndDefaultName implements Serializable {
    private static final long serialVersionUID = 1L;

    public String nickname;
    public String default_name;

    /**
     * Returns null for a null object rather than an empty instance, so callers must check the
     * result; keys missing from a present object become empty text.
     */
    public static NickNameAndDefaultName parseProductPhotoItem(JSONObject json) {
        if (json == null) {
            return null;
        }
        NickNameAndDefaultName item = new NickNameAndDefaultName();
        item.nickname = json.optString("nickname");
        item.default_name = json.optString("default_name");
        return item;
    }
}
