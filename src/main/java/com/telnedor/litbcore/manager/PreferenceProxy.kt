/*
 * Keeps each delegated property in the shared preferences file SP_KEY, keyed by the property's
 * name, with a per-delegate in-memory map in front of it. A read checks the map, then picks a
 * typed preferences getter from the runtime type of the default. Types other than Long, String,
 * Float, Int and Boolean go through ObjectUtil as JSON strings. A write commits synchronously and
 * refreshes the map only when the commit succeeds.
 */
package com.telnedor.litbcore.manager

import android.content.Context
import android.content.SharedPreferences
import com.telnedor.litbcore.coreApp
import com.telnedor.litbcore.utils.ClassUtil
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.ObjectUtil
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceProxy<T>(private val default: T) : ReadWriteProperty<Any?, T> {
    val TAG = this::class.java.simpleName

    companion object {
        const val SP_KEY = "zallerenCache"
        /**
         * Fetched on first use, so coreApp need not be ready when the class loads.
         */
        private val context by lazy { coreApp.applicationContext }
    }

    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE) }
    /**
     * Belongs to this delegate instance, so two delegates for the same property name keep separate
     * caches but share one preferences entry.
     */
    private val map: HashMap<String, Any?> by lazy { hashMapOf<String, Any?>() }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefs = prefs
        val key = property.name
        // A miss gives null and falls through to preferences, so a cached null is read again each
        // time.
        @Suppress("UNCHECKED_CAST") var res: T = map[key]?.also {
            LogUtils.d(TAG, "取Map:$key -> $it")
        } as T

        if (res == null) {
            when (default) {
                is Long -> {
                    // The default doubles as the preferences fallback, so a missing key is cached
                    // as the default.
                    res = prefs.getLong(key, default) as T
                    LogUtils.d(TAG, "取SP-Long：$key -> $res")
                    map[key] = res
                }
                is String -> {
                    res = prefs.getString(key, default) as T
                    LogUtils.d(TAG, "取SP-String：$key -> $res")
                    map[key] = res
                }
                is Float -> {
                    res = prefs.getFloat(key, default) as T
                    LogUtils.d(TAG, "取SP-Float：$key -> $res")
                    map[key] = res
                }
                is Int -> {
                    res = prefs.getInt(key, default) as T
                    LogUtils.d(TAG, "取SP-Int：$key -> $res")
                    map[key] = res
                }
                is Boolean -> {
                    res = prefs.getBoolean(key, default) as T
                    LogUtils.d(TAG, "取SP-Boolean：$key -> $res")
                    map[key] = res
                }
                else -> {
                    // Non-primitive defaults use a JSON string, decoded into the runtime class of
                    // the default.
                    val json = prefs.getString(key, null)
                    if (json != null) {
                        val clz = ClassUtil.getClazz(default as Any) as Class<T>
                        res = ObjectUtil.toObject(json, clz)
                        LogUtils.d(TAG, "取SP-Object：$key -> $res")
                        map[key] = res
                    } else {
                        LogUtils.d(TAG, "取默认值：$key -> $default")
                        // A missing object key is not cached, so later reads consult preferences
                        // again.
                        res = default
                    }
                }
            }
        }
        return res
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        val edit = property.name
        // The branch follows the runtime type of value, so it should match the default's type, or
        // a later read calls the wrong typed getter.
        val commitRes = when (value) {
            is Long -> {
                LogUtils.d(TAG, "存SP-Long：$edit -> $value")
                editor.putLong(edit, value)
            }
            is String -> {
                LogUtils.d(TAG, "存SP-String：$edit -> $value")
                editor.putString(edit, value)
            }
            is Float -> {
                LogUtils.d(TAG, "存SP-Float：$edit -> $value")
                editor.putFloat(edit, value)
            }
            is Int -> {
                LogUtils.d(TAG, "存SP-Int：$edit -> $value")
                editor.putInt(edit, value)
            }
            is Boolean -> {
                LogUtils.d(TAG, "存SP-Boolean：$edit -> $value")
                editor.putBoolean(edit, value)
            }
            else -> {
                val json = ObjectUtil.toString(value)
                LogUtils.d(TAG, "存SP-Object：$edit -> $value")
                editor.putString(edit, json)
            }
        }.commit()
        // Caching only after a successful commit keeps the map from holding a value that
        // preferences lack.
        if (commitRes) {
            LogUtils.d(TAG, "存Map:$edit -> $value")
            map[edit] = value
        }
    }
}
