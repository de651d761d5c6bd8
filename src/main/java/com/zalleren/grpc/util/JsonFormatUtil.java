/*
 * Pretty-prints JSON text with org.json at four spaces per indent level, and converts a JSON array
 * into a typed list with Gson. The two formatters share one shape: guard against null or empty,
 * choose object or array by the first character, then re-serialize. formatWithFilter also sends
 * objects through filter and parseObj, which call each other to rebuild nested containers.
 */
package com.zalleren.grpc.util;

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
     * json格式化
     */
    public static String format(String jsonStr) {
        // Null and empty input both give "".
        if (jsonStr == null || jsonStr.isEmpty()){
           return "";
        }
        // Any parse error is swallowed, so malformed input is returned as given.
        try{
            // Only the first character is checked, so text with leading whitespace matches neither
            // branch and is returned unchanged.
            if (jsonStr.startsWith("{")){
                JSONObject object = null;
                object = new JSONObject(jsonStr);
                jsonStr = object.toString(4);
            }else if (jsonStr.startsWith("[")){
                JSONArray array = null;
                array = new JSONArray(jsonStr);
                jsonStr = array.toString(4);
            }
        }catch(Exception ignored){
        }

        return jsonStr;
    }

    public static String formatWithFilter(String jsonStr){
        if (jsonStr == null || jsonStr.isEmpty()){
            return "";
        }
        try{
            if (jsonStr.startsWith("{")){
                JSONObject object = null;
                object = new JSONObject(jsonStr);
                // Only top-level objects pass through filter; a top-level array is only
                // re-indented.
                object = filter(object);
                jsonStr = object.toString(4);
            }else if (jsonStr.startsWith("[")){
                JSONArray array = null;
                array = new JSONArray(jsonStr);

                jsonStr = array.toString(4);
            }
        }catch(Exception e){
            // On failure the trace is printed and the original string is returned.
            e.printStackTrace();
        }
        return jsonStr;
    }

    public static <T> ArrayList<T> parseJsonArray(String jsonArray, Class<T> cls) {
        JsonParser parser = new JsonParser();
        // getAsJsonArray throws if the root is not a JSON array.
        JsonArray Jarray = parser.parse(jsonArray).getAsJsonArray();

        ArrayList<T> lcs = new ArrayList<>();
        Gson gson = new Gson();
        for(JsonElement obj : Jarray ){
            lcs.add( gson.fromJson( obj , cls ));
        }
        return lcs;
    }

    // Recursively copies the object, rebuilding nested objects and arrays.
    private static JSONObject filter(JSONObject json) throws JSONException {
        JSONObject newJson = new JSONObject();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            newJson.put(key, parseObj(json.get(key)));
        }
        return newJson;
    }

    /**
     * Objects recurse through filter and arrays are rebuilt element by element; other values pass
     * through unchanged, so {"a":[1,{"b":2}]} yields a new outer object, array and inner object.
     */
    private static Object parseObj(Object obj) throws JSONException {
        if (obj instanceof JSONObject) {
            obj = filter((JSONObject) obj);
        } else if (obj instanceof JSONArray) {
            JSONArray arr = (JSONArray) obj;
            JSONArray newArr = new JSONArray();
            for (int i = 0; i < arr.length(); i++) {
                newArr.put(parseObj(arr.get(i)));
            }
            obj = newArr;
        }
        return obj;
    }
}
