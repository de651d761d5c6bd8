/*
 * Turns recorded request data into curl command strings. The gRPC path serializes the "args" entry
 * with Gson, reparses it with org.json and recursively rebuilds it through formatGrpcJsonObject
 * before writing the body. The plain API path writes the arguments map as JSON directly. Both
 * paths then write the request headers and two fixed headers. Every method is static and shares
 * one Gson instance.
 */
package com.zalleren;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalleren.grpc.TGrpc;

import common.text.format.util.MessageBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurlProvider {

    public static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * The result of MessageBuilder.substring with arguments -1 and 0 becomes the key written into
     * the rebuilt JSON.
     */
    public static String formatKey(String key) {
        String newKey = MessageBuilder.substring(key, -1, 0);
        return newKey;
    }

    /**
     * Keeps only entries whose key ends in an underscore, after skipping three named keys, and
     * stores each under its formatKey name. Nested arrays and objects are rebuilt recursively, and
     * boxed primitives and strings are copied. Any other value, such as JSONObject.NULL, is
     * dropped. Example: {"name_":"a","memoizedHashCode":0,"id":3} keeps only name_.
     */
    public static JSONObject formatGrpcJsonObject(JSONObject jsonObject) throws JSONException {
        Iterator<String> keys = jsonObject.keys();
        // If formatKey gives two keys the same name, the entry seen later overwrites the earlier
        // one in this map.
        Map<String, Object> newMap = new HashMap<>();
        while (keys.hasNext()) {
            String key = keys.next();
            if(key.equals("memoizedSerializedSize")){
                continue;
            }
            if(key.equals("unknownFields")){
                continue;
            }
            if(key.equals("memoizedHashCode")){
                continue;
            }
            if (key.endsWith("_")) {
                Object o = jsonObject.get(key);
                if (o instanceof JSONArray) {
                    newMap.put(formatKey(key), formatGrpcJsonObject((JSONArray) o));
                    continue;
                }
                if (o instanceof JSONObject) {
                    newMap.put(formatKey(key), formatGrpcJsonObject((JSONObject) o));
                    continue;
                }
                if (o instanceof Boolean
                    || o instanceof Byte
                    || o instanceof Character
                    || o instanceof Double
                    || o instanceof Float
                    || o instanceof Integer
                    || o instanceof Long
                    || o instanceof Short
                    || o instanceof String){
                    newMap.put(formatKey(key),o);
                    continue;
                }
            }
        }
        // Key order in the result follows HashMap iteration, not the input order.
        JSONObject newJsonObject = new JSONObject(newMap);
        return newJsonObject;
    }
    /**
     * Rebuilds each element with the same type rules as the object overload. Unsupported elements
     * are dropped rather than kept as placeholders, so later elements shift down. Example: [1,
     * null, {"a_":2}] becomes [1, {...}], with two elements.
     */
    public static JSONArray formatGrpcJsonObject(JSONArray jsonArray) throws JSONException {

        List<Object>newList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            Object o = jsonArray.get(i);
            if (o instanceof JSONArray) {
                newList.add(formatGrpcJsonObject((JSONArray) o));
                continue;
            }
            if (o instanceof JSONObject) {
                newList.add(formatGrpcJsonObject((JSONObject) o));
                continue;
            }
            if (o instanceof Boolean
                || o instanceof Byte
                || o instanceof Character
                || o instanceof Double
                || o instanceof Float
                || o instanceof Integer
                || o instanceof Long
                || o instanceof Short
                || o instanceof String){
                newList.add(o);
                continue;
            }
        }
        JSONArray newJsonArray = new JSONArray(newList);
        return newJsonArray;
    }

    /**
     * Builds a POST curl command for a gRPC method from the current gRPC URL, the method name, the
     * cleaned "args" body and the headers. Any exception appends its message to the text built so
     * far, so the result can be a partial command ending in an error message.
     */
    public static String gRpcCurlFormatter(HttpModal modal) {
        StringBuilder stringBuilder = new StringBuilder();
        String grpcUrl = "";
        String c2rwebServer = "";
        try {
            stringBuilder.append("curl -X POST ");
            c2rwebServer = "sg-en-android-";
            grpcUrl = TGrpc.getInstance().getGrpcUrl();
            try {
                // A URL shorter than 14 characters, or a null one, throws here and falls back to
                // the fixed prefix.
                c2rwebServer = grpcUrl.substring(0, 14);
            } catch (Exception e) {
                c2rwebServer = "sg-en-android-";
            }
            stringBuilder.append("'");
            stringBuilder.append("http://");
            stringBuilder.append(c2rwebServer);
            stringBuilder.append("api.store.example");
            stringBuilder.append("/api/");
            stringBuilder.append(modal.methodName);
            stringBuilder.append("'");
            stringBuilder.append(" -d '");
            // Without an "args" entry, Gson writes the text null, and new JSONObject rejects it,
            // so the command ends with that exception message.
            Object object = modal.args.get("args");
            String args = gson.toJson(object);
            JSONObject argsJsonObject = new JSONObject(args);
            argsJsonObject = formatGrpcJsonObject(argsJsonObject);
            stringBuilder.append(argsJsonObject.toString());
            stringBuilder.append("'");
            // Each header except one named exactly "content-type" is written as key:value with no
            // space. The fixed Content-Type header appended below takes that header's place.
            Iterator<String> iterator = modal.header.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.equals("content-type")) {
                    continue;
                }
                stringBuilder.append(" -H '");
                stringBuilder.append(key);
                stringBuilder.append(":");
                stringBuilder.append(modal.header.get(key));
                stringBuilder.append("'");
            }
            stringBuilder.append(" -H 'Origin: http://www.store.example'");
            stringBuilder.append(" -H 'Content-Type: application/x-www-form-urlencoded; charset=UTF-8'");
        } catch (Exception e) {
            stringBuilder.append(e.getMessage());
        }
        return stringBuilder.toString();
    }

    /**
     * Writes a POST curl command for the request URL, with the arguments map as the JSON body and
     * no key filtering, followed by the same header handling as the gRPC formatter.
     */
    public static String tApiCurlFormatter(HttpModal modal, boolean showParams) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            stringBuilder.append("curl -X POST ");
            stringBuilder.append("'");
            stringBuilder.append(modal.url);
            stringBuilder.append("'");
            stringBuilder.append(" -d '");
            // Null or empty args give an empty {} body instead of failing.
            if (null != modal.args && modal.args.size() != 0) {
                JSONObject jsonObject = new JSONObject(modal.args);
                stringBuilder.append(jsonObject.toString());
            } else {
                stringBuilder.append("{}");
            }
            stringBuilder.append("'");
            Iterator<String> iterator = modal.header.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.equals("content-type")) {
                    continue;
                }
                stringBuilder.append(" -H '");
                stringBuilder.append(key);
                stringBuilder.append(":");
                stringBuilder.append(modal.header.get(key));
                stringBuilder.append("'");
            }
            stringBuilder.append(" -H 'Origin: http://www.store.example'");
            stringBuilder.append(" -H 'Content-Type: application/x-www-form-urlencoded; charset=UTF-8'");
        } catch (Exception e) {
            stringBuilder.append(e.getMessage());
        }
        return stringBuilder.toString();
    }
}
