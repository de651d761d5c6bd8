/*
 * Reads one of the app's own string resources as it would appear in a chosen locale, while the
 * running app keeps its own locale. getStringByLocale builds the Locale, getApplicationResource
 * derives a separate Resources object configured for it, and the string is looked up there.
 * getStringToEnglish fixes that locale to en-US. Whenever the package can't be opened or the
 * lookup throws, the caller gets ERROR_LABEL instead of an exception.
 */
package com.zalleren.android.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources

import androidx.annotation.StringRes

import java.util.Locale

object LanguageUtil {
    private const val DEFAULT_COUNTRY = "US"
    private const val DEFAULT_LANGUAGE = "en"
    val ERROR_LABEL = ""

    val TAG = "LanguageUtil"

    /**
     * 获取指定app的资源
     */
    private fun getApplicationResource(context: Context, pkgName: String, l: Locale): Resources? {
        return try {
            // A configuration context has Resources (and assets) of its own, so the app's keep its locale.
            context.createPackageContext(pkgName, 0).let {
                // The configuration is copied before setLocale so that the package context's own
                // Configuration object is left unchanged.
                val configuration = Configuration(it.resources.configuration)
                configuration.setLocale(l)
                it.createConfigurationContext(configuration).resources
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package yields null, which getStringByLocale turns into ERROR_LABEL.
            null
        }
    }

    /**
     * 获取不同语言的string
     */
    fun getStringByLocale(
        context: Context,
        @StringRes stringId: Int,
        language: String,
        country: String
    ): String {
        val pkName = context.packageName
        val locale = Locale(language, country)
        // The application context is used here; it reports the same package name as context, so
        // the lookup targets this app's resources.
        val resources = getApplicationResource(context.applicationContext, pkName, locale) ?: return ERROR_LABEL
        return try {
            resources.getString(stringId)
        } catch (e: Exception) {
            ERROR_LABEL
        }
    }

    /**
     * 获取英文的string
     */
    fun getStringToEnglish(context: Context, @StringRes stringId: Int): String {
        return getStringByLocale(context, stringId, DEFAULT_LANGUAGE, DEFAULT_COUNTRY)
    }

}
