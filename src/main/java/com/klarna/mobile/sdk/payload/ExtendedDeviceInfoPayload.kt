/*
 * Collects detailed hardware, OS and display facts into a payload named "deviceData", and toMap
 * turns each value into a string or null. create reads the identity strings from DeviceInfo and
 * turns any reported as "unknown" into null. It takes screen metrics from the system Resources'
 * display metrics and runs a set of Build-string checks to flag an emulator. Every field is
 * nullable, so consumers of the map must tolerate missing entries.
 */
package com.klarna.mobile.sdk.payload

import android.os.Build
import android.content.res.Resources
import com.klarna.mobile.sdk.internal.device.DeviceInfo

data class ExtendedDeviceInfoPayload(
    val board: String?,
    val brand: String?,
    val device: String?,
    val model: String?,
    val hardware: String?,
    val manufacturer: String?,
    val version: String?,
    val density: Float?,
    val densityDpi: Int?,
    val scaledDensity: Float?,
    val xdpi: Float?,
    val ydpi: Float?,
    val heightPixels: Int?,
    val widthPixels: Int?,
    val runningOnEmulator: Boolean?,
    val runningOnRooted: Boolean?
) : Payload {

    private val eventType = "deviceData"

    override val name: String get() = eventType

    /**
     * Numbers and booleans go through toString, so a density of 2.75f becomes "2.75" and true
     * becomes "true"; null values remain as null entries.
     */
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "board" to board,
            "brand" to brand,
            "device" to device,
            "model" to model,
            "hardware" to hardware,
            "manufacturer" to manufacturer,
            "version" to version,
            "density" to density?.toString(),
            "densityDpi" to densityDpi?.toString(),
            "scaledDensity" to scaledDensity?.toString(),
            "xdpi" to xdpi?.toString(),
            "ydpi" to ydpi?.toString(),
            "heightPixels" to heightPixels?.toString(),
            "widthPixels" to widthPixels?.toString(),
            "runningOnEmulator" to runningOnEmulator?.toString(),
            "runningOnRooted" to runningOnRooted?.toString()
        )
    }

    companion object {
        /**
         * Computed again on each read from Build constants, and any single match counts as an
         * emulator. Because && binds tighter than ||, brand and device must both start with
         * "generic" for that clause to match; a brand of "generic" alone does not satisfy it.
         */
        private val isEmulator: Boolean
            get() {
                return Build.FINGERPRINT.startsWith("generic") ||
                        Build.FINGERPRINT.startsWith("unknown") ||
                        Build.MODEL.contains("google_sdk") ||
                        Build.MODEL.contains("Emulator") ||
                        Build.MODEL.contains("Android SDK built for x86") ||
                        Build.MANUFACTURER.contains("Genymotion") ||
                        Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") ||
                        "google_sdk" == Build.PRODUCT
            }

        fun create(): ExtendedDeviceInfoPayload {
            // These are the system-wide metrics from Resources.getSystem(), not those of an app or
            // activity context.
            val displayMetrics = Resources.getSystem().displayMetrics
            val deviceInfo = DeviceInfo

            // Each field calls DeviceInfo twice, and a value equal to "unknown" becomes null so
            // the map carries no placeholder text.
            val board = if (deviceInfo.board() == "unknown") null else deviceInfo.board()
            val brand = if (deviceInfo.brand() == "unknown") null else deviceInfo.brand()
            val device = if (deviceInfo.device() == "unknown") null else deviceInfo.device()
            val model = if (deviceInfo.model() == "unknown") null else deviceInfo.model()
            val hardware = if (deviceInfo.hardware() == "unknown") null else deviceInfo.hardware()
            val manufacturer =
                if (deviceInfo.manufacturer() == "unknown") null else deviceInfo.manufacturer()
            val version = if (deviceInfo.osVersion() == "unknown") null else deviceInfo.osVersion()
            val xdpi = displayMetrics?.xdpi
            val ydpi = displayMetrics?.ydpi
            val density = displayMetrics?.density
            val densityDpi = displayMetrics?.densityDpi
            val widthPixels = displayMetrics?.widthPixels
            val heightPixels = displayMetrics?.heightPixels
            val scaledDensity = displayMetrics?.scaledDensity
            val runningOnEmulator = isEmulator

            return ExtendedDeviceInfoPayload(
                board,
                brand,
                device,
                model,
                hardware,
                manufacturer,
                version,
                density,
                densityDpi,
                scaledDensity,
                xdpi,
                ydpi,
                heightPixels,
                widthPixels,
                runningOnEmulator,
                null
            )
        }
    }
}
