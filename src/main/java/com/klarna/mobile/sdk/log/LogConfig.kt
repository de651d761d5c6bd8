/*
 * Holds process-wide logging settings in a companion object: update pulls the level and privacy
 * setting from the config asset, and formatError consults them when reporting errors. Settings
 * start as Off and Private, so formatError does nothing until a level other than Off is set
 * through update or setLoggingLevel.
 */
package com.klarna.mobile.sdk.log

import android.util.Log
import com.klarna.mobile.sdk.api.KlarnaLoggingLevel
import com.klarna.mobile.sdk.asset.manager.specific.config.ConfigManager
import com.klarna.mobile.sdk.core.io.configuration.AccessLevel
import com.klarna.mobile.sdk.core.io.configuration.model.ConfigFile
import com.klarna.mobile.sdk.core.io.configuration.model.config.toKlarnaAccessLevel
import com.klarna.mobile.sdk.core.io.configuration.model.config.toKlarnaLoggingLevel

internal class LogConfig {

    internal enum class LogLevel {
        Off,
        Error,
        Verbose
    }

    internal companion object ConfigUpdater {

        private var loggingLevel = KlarnaLoggingLevel.Off
        private var accessLevel = AccessLevel.Private

        internal fun update() {
            try {
                val configFile: ConfigFile? = ConfigManager.getInstance().getAsset()
                // A missing link anywhere in the config chain, or a value that maps to null,
                // leaves the matching setting unchanged; level and privacy are applied
                // independently of each other.
                configFile?.configuration?.debugToggles?.console?.let { config ->
                    config.level?.toKlarnaLoggingLevel()?.let {
                        setLoggingLevel(it)
                    }
                    config.privacy?.toKlarnaAccessLevel()?.let {
                        setAccessLevel(it)
                    }
                }
            } catch (e: Throwable) {
                logError(this, "Failed to update config file, error: ${e.message}")
            }
        }

        internal fun formatDisabled(target: Any, message: String): String {
            return ""
        }

        @JvmStatic
        internal fun formatError(target: Any, message: String): String {
            // For message "boom" with Private access this returns "error, Private, boom" and
            // writes to Logcat; when the level is Off it returns an empty string and writes
            // nothing.
            return if (loggingLevel !== KlarnaLoggingLevel.Off) {
                Log.e(target.javaClass.simpleName, message)
                "error, ${accessLevel.name}, $message"
            } else {
                ""
            }
        }

        internal fun setLoggingLevel(klarnaLoggingLevel: KlarnaLoggingLevel) {
            loggingLevel = klarnaLoggingLevel
        }

        internal fun setAccessLevel(level: AccessLevel) {
            accessLevel = level
        }
    }

}
