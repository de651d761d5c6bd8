/*
 * Picks the config overrides that match the running app and applies the first match through a list
 * of feature handlers. applyOverrides filters the config file's overrides by package name, OS and
 * OS, app and SDK version ranges. The values to match come from EnvironmentInfo and are passed
 * through StringSanitizer before comparing. Versions are compared as whole integers, so a value
 * that does not parse makes that check fail. Each step catches Throwable, logs and reports it, and
 * falls back to no match or no action, so callers never receive an exception.
 */
package com.klarna.mobile.sdk.core.io.configuration.overrides

import com.klarna.mobile.sdk.common.log.LogUtil
import com.klarna.mobile.sdk.common.util.EnvironmentInfo
import com.klarna.mobile.sdk.common.util.StringSanitizer
import com.klarna.mobile.sdk.common.analytics.ErrorEventFactory
import com.klarna.mobile.sdk.common.analytics.ErrorReporter
import com.klarna.mobile.sdk.core.io.configuration.ConfigFile
import com.klarna.mobile.sdk.core.io.configuration.sdk.OverrideProperty
import com.klarna.mobile.sdk.core.io.configuration.sdk.VersionRange

internal class ConfigOverridesHandler {

    companion object {

        /**
         * Default handler list for applyOverrides. It holds only the analytics handler.
         */
        private val overrideHandlers: List<OverrideFeatureHandler> = listOf(
            AnalyticsOverrideHandler()
        )

        /**
         * An unparsable current version or a null range never matches. A non-empty equal list
         * decides the result alone and the bounds are ignored. For example, equal ["5"] with
         * greaterThanOrEqual "1" rejects version 6.
         */
        private fun checkVersion(version: String?, range: VersionRange?): Boolean {
            val intVersion = getNumericVersion(version) ?: return false
            if (range == null) {
                return false
            }
            val equalVersions = range.equal
            if (!equalVersions.isNullOrEmpty()) {
                return isVersionInEqualArray(intVersion, equalVersions)
            }
            return isVersionInRange(
                intVersion,
                range.lessThanOrEqual,
                range.greaterThanOrEqual
            )
        }

        /**
         * Returns null, not an empty list, when the file or its overrides are absent or an
         * exception is caught. applyOverrides treats null and empty the same through
         * isNullOrEmpty.
         */
        private fun getApplicableOverrides(configFile: ConfigFile?): List<OverrideProperty>? {
            try {
                if (configFile == null) {
                    return null
                }
                val overrides = configFile.configuration?.klarnaSdk?.overrides ?: return null
                // All five checks must pass. Each version check returns false for a null range, so
                // an override without a versions block, or missing any of its os, app or sdk
                // ranges, never matches.
                val matchingOverrides = overrides.filter { override ->
                    (isOverrideApp(override.packageName) &&
                        isOverrideOs(override.os) &&
                        isInOsVersionRange(override.versions?.os) &&
                        isInAppVersionRange(override.versions?.app) &&
                        isInSdkVersionRange(override.versions?.sdk))
                }
                // filter and map keep the file's order, so the first override in the file that
                // matches is the one applyOverrides applies.
                return matchingOverrides.map { it.override }
            } catch (exception: Throwable) {
                val message = "Failed to get applicable config overrides, exception: ${exception.message}"
                LogUtil.error(this, message)
                ErrorReporter.report(
                    source = this,
                    errorEvent = ErrorEventFactory.create(this, "failedToApplyConfigOverrides", message)
                )
                return null
            }
        }

        /**
         * Uses toInt, so a dotted value such as "1.2" throws, and the result is null after the
         * failure is reported. A null input returns null without any report.
         */
        private fun getNumericVersion(version: String?): Int? {
            return try {
                version?.toInt()
            } catch (exception: Throwable) {
                val message = "Failed to parse config override version $version to int, exception: " +
                    "${exception.message}"
                LogUtil.error(version, message)
                ErrorReporter.report(
                    source = version,
                    errorEvent = ErrorEventFactory.create(version, "failedToApplyConfigOverrides", message)
                )
                null
            }
        }

        private fun isInAppVersionRange(appVersionRange: VersionRange?): Boolean {
            try {
                appVersionRange ?: return false
                // A missing app version leads checkVersion to return false, so the override does
                // not match.
                val appVersion = EnvironmentInfo.info.appVersion?.let { StringSanitizer.sanitize(it) }
                return checkVersion(appVersion, appVersionRange)
            } catch (exception: Throwable) {
                val message = "Failed to check the app version to apply config overrides, " +
                    "exception: ${exception.message}"
                LogUtil.error(this, message)
                ErrorReporter.report(
                    source = this,
                    errorEvent = ErrorEventFactory.create(this, "failedToApplyConfigOverrides", message)
                )
                return false
            }
        }

        private fun isInOsVersionRange(osVersionRange: VersionRange?): Boolean {
            try {
                osVersionRange ?: return false
                // The sanitized OS version must be a plain integer string. Otherwise parsing fails
                // and the override does not match.
                val osVersion = StringSanitizer.sanitize(EnvironmentInfo.info.osVersion)
                return checkVersion(osVersion, osVersionRange)
            } catch (exception: Throwable) {
                val message = "Failed to check the operating system version to apply config overrides, " +
                    "exception: ${exception.message}"
                LogUtil.error(this, message)
                ErrorReporter.report(
                    source = this,
                    errorEvent = ErrorEventFactory.create(this, "failedToApplyConfigOverrides", message)
                )
                return false
            }
        }

        private fun isInSdkVersionRange(sdkVersionRange: VersionRange?): Boolean {
            try {
                sdkVersionRange ?: return false
                // The same rule holds for the SDK version: a sanitized value that is not a whole
                // integer makes this range check false.
                val sdkVersion = StringSanitizer.sanitize(EnvironmentInfo.info.sdkVersion)
                return checkVersion(sdkVersion, sdkVersionRange)
            } catch (exception: Throwable) {
                val message = "Failed to check the sdk version to apply config overrides, " +
                    "exception: ${exception.message}"
                LogUtil.error(this, message)
                ErrorReporter.report(
                    source = this,
                    errorEvent = ErrorEventFactory.create(this, "failedToApplyConfigOverrides", message)
                )
                return false
            }
        }

        /**
         * Both names are sanitized before comparing. A null override name, a null sanitized name
         * or a null device package name gives false.
         */
        private fun isOverrideApp(overrideApp: String?): Boolean {
            return try {
                overrideApp?.let { sanitizeOverrideApp ->
                    StringSanitizer.sanitize(sanitizeOverrideApp)?.let { sanitizedApp ->
                        sanitizedApp == EnvironmentInfo.info.packageName?.let { StringSanitizer.sanitize(it) }
                    }
                } ?: false
            } catch (exception: Throwable) {
                val message = "Failed to check app name to apply config overrides, exception: ${exception.message}"
                LogUtil.error(this, message)
                ErrorReporter.report(
                    source = this,
                    errorEvent = ErrorEventFactory.create(this, "failedToApplyConfigOverrides", message)
                )
                false
            }
        }

        /**
         * Only a value that sanitizes to exactly "android" matches, so overrides for other
         * platforms are skipped. A null value gives false.
         */
        private fun isOverrideOs(overrideOs: String?): Boolean {
            return try {
                overrideOs?.let { sanitizeOverrideOs ->
                    StringSanitizer.sanitize(sanitizeOverrideOs) == "android"
                } ?: false
            } catch (exception: Throwable) {
                val message = "Failed to check operating system to apply config overrides, " +
                    "exception: ${exception.message}"
                LogUtil.error(this, message)
                ErrorReporter.report(
                    source = this,
                    errorEvent = ErrorEventFactory.create(this, "failedToApplyConfigOverrides", message)
                )
                false
            }
        }

        /**
         * Entries that fail to parse are dropped and reported one by one, and they do not fail the
         * whole list. For example, ["3", "x", "5"] matches version 5.
         */
        private fun isVersionInEqualArray(version: Int, versionArray: ArrayList<String>?): Boolean {
            versionArray ?: return false
            return versionArray.map { stringVersion ->
                getNumericVersion(StringSanitizer.sanitize(stringVersion))
            }.filterNotNull().contains(version)
        }

        /**
         * Both bounds are inclusive and optional. A missing or unparsable bound is ignored, so
         * with no usable bounds every version matches. For example, lessThanOrEqual "10" with
         * greaterThanOrEqual "5" accepts 7 and rejects 11.
         */
        private fun isVersionInRange(version: Int, lessThanOrEqual: String?, greaterThanOrEqual: String?): Boolean {
            val intLt = getNumericVersion(lessThanOrEqual)
            val intGt = getNumericVersion(greaterThanOrEqual)
            var versionIsInRange = true
            intLt?.let { intLtVal ->
                versionIsInRange = versionIsInRange && version <= intLtVal
            }
            intGt?.let { intGtVal ->
                versionIsInRange = versionIsInRange && version >= intGtVal
            }
            return versionIsInRange
        }

        /**
         * Entry point. Tests or callers can pass their own handlers, and an empty list skips all
         * matching work.
         */
        fun applyOverrides(
            configFile: ConfigFile?,
            handlers: List<OverrideFeatureHandler> = overrideHandlers,
        ) {
            try {
                if (handlers.isEmpty()) {
                    // No available override feature handlers
                    return
                }
                // Matching runs only after confirming there is a handler to use its result.
                val overrides = getApplicableOverrides(configFile)
                if (overrides.isNullOrEmpty()) {
                    // No applicable override available
                    return
                }
                // Only first override is applied
                val override = overrides[0]
                // Apply override for each available feature handlers
                handlers.forEach { handler ->
                    handler.handle(configFile, override)
                }
            } catch (exception: Throwable) {
                val message = "Failed to apply config overrides, exception: ${exception.message}"
                LogUtil.error(this, message)
                ErrorReporter.report(
                    source = this,
                    errorEvent = ErrorEventFactory.create(this, "failedToApplyConfigOverrides", message)
                )
            }
        }
    }
}
