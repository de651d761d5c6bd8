/*
 * Applies the saved language: the saved code is mapped into the shared Constants.CURRENT_LOCAL,
 * which is then written into the activity's resource configuration and also read by price
 * formatting.
 */
package com.zalleren.android.extensions

import android.app.Activity
import android.os.Build
import android.os.LocaleList

import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil

import java.util.Locale

private fun changeAppLanguage(serverLanguageCode: String) {
    when {
        serverLanguageCode.equals("en", true) -> Constants.CURRENT_LOCAL = Locale.ENGLISH
        serverLanguageCode.equals("fr", true) -> Constants.CURRENT_LOCAL = Locale.FRENCH
        serverLanguageCode.equals("zh", true) -> Constants.CURRENT_LOCAL = Locale.CHINESE
        serverLanguageCode.equals("de", true) -> Constants.CURRENT_LOCAL = Locale.GERMAN
        serverLanguageCode.equals("it", true) -> Constants.CURRENT_LOCAL = Locale.ITALIAN
        serverLanguageCode.equals("ja", true) -> Constants.CURRENT_LOCAL = Locale.JAPANESE
        serverLanguageCode.equals("ko", true) -> Constants.CURRENT_LOCAL = Locale.KOREAN
        // cz maps to Czech; any other unlisted code is used as both language and country, so es
        // gives es_ES.
        serverLanguageCode.equals("cz", true) -> Constants.CURRENT_LOCAL = Locale("cs", "cs")
        else -> Constants.CURRENT_LOCAL = Locale(serverLanguageCode, serverLanguageCode)
    }
}

@Suppress("DEPRECATION")
fun Activity.resetLanguageResource() {
    // 根据保存的语言设置，修改多语言资源信息
    val serverLanguageCode = FileUtil.loadString(this, "pref_language")
    // Must run before the block below, which reads the locale set here.
    changeAppLanguage(serverLanguageCode)

    Constants.CURRENT_LOCAL?.let {
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        // LocaleList and setLocales exist only from API 24; older versions take a single locale
        // through this deprecated path.
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocales(LocaleList(it))
        } else {
            configuration.setLocale(it)
        }
        resources.updateConfiguration(configuration, displayMetrics)
    }
}
