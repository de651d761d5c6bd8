/*
 * Pretty-prints JSON text with four-space indentation for logging and turns a JSON array string
 * into a typed list through Gson. Input is recognised only by its first character, so text with
 * leading whitespace or any other start passes through unchanged, as does anything that fails to
 * parse.
 */
package com.telnedor.litbcore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFormatUtil {

    /**
     * format Json string
     */
    public static String format(String json) {
        if ((null == json) || json.isEmpty()) {
            return "";
        }

        try {
            if (json.startsWith("{")) {
                json = new JSONObject(json).toString(4);
            } else if (json.startsWith("[")) {
                json = new JSONArray(json).toString(4);
            }
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * format Filter Json string
     */
    public static String formatWithFilter(String json) {
        if ((null == json) || json.isEmpty()) {
            return "";
        }

        try {
            if (json.startsWith("{")) {
                // Objects are rebuilt through filter before printing, while top-level arrays are
                // printed directly.
                json = filter(new JSONObject(json)).toString(4);
            } else if (json.startsWith("[")) {
                json = new JSONArray(json).toString(4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * filter JSONObject field
     */
    private static JSONObject filter(JSONObject object) throws JSONException {
        // Copies each key into a new object, passing values through parseObj so nested objects and
        // arrays are rebuilt recursively; the shown code keeps every key and scalar value as it
        // is.
        JSONObject result = new JSONObject();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            result.put(key, parseObj(object.get(key)));
        }
        return result;
    }

    private static Object parseObj(Object object) throws JSONException {
        if (object instanceof JSONObject) {
            return filter((JSONObject) object);
        }
        if (object instanceof JSONArray) {
            JSONArray newArray = new JSONArray();
            JSONArray oldArray = (JSONArray) object;
            for (int i = 0; i < oldArray.length(); i++) {
                newArray.put(parseObj(oldArray.get(i)));
            }
            return newArray;
        }
        return object;
    }

    public static <T> ArrayList<T> parseJsonArray(
            String jsonString, Class<T> clazz
    ) {
        JsonParser parser = new JsonParser();
        // getAsJsonArray throws IllegalStateException when the text is not a JSON array; each
        // element is then mapped to clazz on its own.
        JsonArray array = parser.parse(jsonString).getAsJsonArray();
        Gson gson = new Gson();

        ArrayList<T> list = new ArrayList<>();
        for (JsonElement obj : array) {
            list.add(gson.fromJson(obj, clazz));
        }
        return list;
    }
}
