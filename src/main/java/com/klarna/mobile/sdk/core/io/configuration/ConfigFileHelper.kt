package com.klarna.mobile.sdk.core.io.configuration

import com.klarna.mobile.sdk.core.io.configuration.sdk.TextItem

/**
 * Internal helper class that contains operations needed inside the SDK for reading out data from the config file model.
 */
internal class ConfigFileHelper {

    companion object {

        @JvmStatic
        fun isCardScanningEnabled(configFile: ConfigFile?): Boolean {
            // A null file or any missing level in the chain counts as disabled.
            return configFile?.configuration?.klarnaSdk?.features?.cardScanning?.enabled ?: false
        }

        /** Falls back to the "default" locale when the requested one has no value. */
        @JvmStatic
        fun readLocalizationValue(textItem: TextItem?, locale: String? = "default"): String? {
            // When several entries share a locale, the first one wins.
            return textItem?.localizations?.firstOrNull { it.locale == locale }?.value
                ?: textItem?.localizations?.firstOrNull { it.locale == "default" }?.value
        }

        @JvmStatic
        fun readTextObject(configFile: ConfigFile?, name: String): TextItem? {
            // The first text with this name wins; null if none matches.
            return configFile?.configuration?.klarnaSdk?.texts?.firstOrNull { it.name == name }
        }
    }
}
