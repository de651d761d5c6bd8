package com.klarna.mobile.sdk.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.klarna.mobile.sdk.log.Logger
import java.lang.reflect.Type

/**
 * Gson wrapper.
 * Handles serialization and deserialization of json
 */
internal object JsonSerializer {

    /**
     * Returns instance of Gson object
     */
    val gson: Gson by lazy { gsonBuilder().create() }

    /**
     * serializeNulls writes null properties as explicit null fields instead of leaving them out.
     * Every Gson instance built here has this setting.
     */
    fun gsonBuilder(): GsonBuilder = GsonBuilder().serializeNulls()

    /**
     * Serializes given object to a Json string
     */
    fun <T> toJson(source: T): String = gson.toJson(source)

    fun <T> serialize(source: T): String = toJson(source)

    /**
     * Serializes given object to a Json string or returns null when serialization fails.
     */
    fun <T> toJsonOrNull(source: T): String? =
        try {
            gson.toJson(source)
        } catch (throwable: Throwable) {
            // Throwable is caught, so errors as well as exceptions are logged and turned into
            // null.
            Logger.logError(this, "Failed to serialize object to string with Gson: ${throwable.message}")
            null
        }

    /**
     * Deserializes json string to T type object.
     *
     * @return T type object
     */
    inline fun <reified T> fromJson(json: String): T {
        // T::class.java drops generic arguments. For a type like List<Foo>, the elements come back
        // as Gson's default types, so use the Type overload instead.
        return gson.fromJson(json, T::class.java)
    }

    /**
     * Deserializes json string to T type object or returns null when deserialization fails.
     *
     * @return T type object
     */
    inline fun <reified T> fromJsonOrNull(json: String?): T? {
        return try {
            // A null json gives null from Gson rather than an exception. Malformed input is logged
            // and also gives null.
            gson.fromJson(json, T::class.java)
        } catch (throwable: Throwable) {
            Logger.logError(this, "Failed to deserialize object from string with Gson: ${throwable.message}")
            null
        }
    }

    /**
     * Deserializes json string to T type object.
     *
     * @return T type object
     */
    inline fun <reified T : Any> fromJson(json: String, type: Type): T {
        // The Type can carry generic arguments, for example from a TypeToken. The result is cast
        // to T without a check.
        return gson.fromJson(json, type)
    }

    /**
     * Parses the specified JSON string to a parse tree or returns null when parse fails.
     */
    fun parseJsonOrNull(json: String?): JsonElement? {
        return try {
            // Any parse failure is logged and reported as null instead of being thrown.
            JsonParser().parse(json)
        } catch (throwable: Throwable) {
            Logger.logError(this, "Failed to parse json from string with Gson JsonParser: ${throwable.message}")
            null
        }
    }

    /**
     * Parses the specified JSON string to a parse tree.
     */
    fun parseJson(json: String): JsonElement = JsonParser().parse(json)
}
