/*
 * Turns JSON text or trees into typed objects through one shared Gson instance. The do-prefixed
 * methods parse their input as is. fromJSON and fromJSONArray first read the input as a JSON-RPC
 * style envelope (RpcModule, with error, jsonrpc and result) and convert only its result. The
 * array variants read a list of raw elements first, then pass each element through doFromJSON, so
 * every item takes the same single-object path. Subclasses can recover their concrete type
 * argument with getTClass.
 */
package com.zalleren;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zalleren.util.GsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class BaseModule<T> {
    /**
     * Built once so Gson keeps the element type; items stay as raw trees until each is converted
     * to the caller's class.
     */
    private final static Type listType = new TypeToken<ArrayList<JsonElement>>() {
    }.getType();

    public static <T> T doFromJSON(String json, Class<T> cls) {
        Gson gson = GsonUtils.getGsonInstance();
        return gson.fromJson(json, cls);
    }

    public static <T> T doFromJSON(JsonElement json, Class<T> cls) {
        Gson gson = GsonUtils.getGsonInstance();
        return gson.fromJson(json, cls);
    }

    /**
     * Unwraps the envelope before converting; when the envelope has no result, Gson turns the null
     * tree into a null return value.
     */
    public static <T> T fromJSON(JsonElement json, Class<T> cls) {
        RpcModule rpcModule = GsonUtils.getGsonInstance().fromJson(json, RpcModule.class);
        JsonElement entity = RpcModule.extractResult(rpcModule);
        Gson gson = GsonUtils.getGsonInstance();
        return gson.fromJson(entity, cls);
    }

    public static <T> T fromJSON(String json, Class<T> cls) {
        RpcModule rpcModule = GsonUtils.getGsonInstance().fromJson(json, RpcModule.class);
        JsonElement entity = RpcModule.extractResult(rpcModule);
        Gson gson = GsonUtils.getGsonInstance();
        return gson.fromJson(entity, cls);
    }

    public static <T> ArrayList<T> doFromJSONArray(String json, Class<T> cls) {
        ArrayList<T> entities = new ArrayList<>();
        Gson gson = GsonUtils.getGsonInstance();
        ArrayList<JsonElement> rawArray = gson.fromJson(json, listType);
        for (JsonElement item : rawArray) {
            entities.add(doFromJSON(item, cls));
        }
        return entities;
    }

    public static <T> ArrayList<T> fromJSONArray(String json, Class<T> cls) {
        RpcModule rpcModule = GsonUtils.getGsonInstance().fromJson(json, RpcModule.class);
        JsonElement entity = RpcModule.extractResult(rpcModule);
        ArrayList<T> entities = new ArrayList<>();
        Gson gson = GsonUtils.getGsonInstance();
        // If result is absent or null, rawArray is null and the envelope's error is reported.
        ArrayList<JsonElement> rawArray = gson.fromJson(entity, listType);
        if (rawArray == null) {
            throw new IllegalStateException(String.valueOf(rpcModule.getError()));
        }
        for (JsonElement item : rawArray) {
            entities.add(doFromJSON(item, cls));
        }
        return entities;
    }

    /**
     * Reads the type argument from the direct generic superclass, e.g. class Order extends
     * BaseModule<Item> yields Item.class. A subclass whose direct superclass carries no type
     * argument makes the ParameterizedType cast fail.
     */
    public Class<T> getTClass() {
        Type genType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        Class<T> entityClass = (Class) params[0];
        return entityClass;
    }

    public static class RpcModule {
        private JsonElement error;
        private String jsonrpc;
        private JsonElement result;

        /**
         * Private, so code outside this file obtains envelopes by Gson parsing, which builds
         * instances reflectively.
         */
        private RpcModule() {
        }

        public static JsonElement extractResult(RpcModule rpcModule) {
            return rpcModule.result;
        }

        public JsonElement getError() {
            return error;
        }

        public String getJsonrpc() {
            return jsonrpc;
        }

        public JsonElement getResult() {
            return result;
        }

        public void setError(JsonElement error) {
            this.error = error;
        }

        public void setJsonrpc(String jsonrpc) {
            this.jsonrpc = jsonrpc;
        }

        public void setResult(JsonElement result) {
            this.result = result;
        }
    }
}
