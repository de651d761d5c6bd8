package com.klarna.mobile.sdk.entry

/**
 * A class representing an SDK.
 * @param name - Short name of the SDK.
 * @param sdkName - Display name of the SDK.
 * @param deprecated - Is deprecated version.
 */
sealed class SdkType(val name: String, val sdkName: String, val deprecated: Boolean) {
    /**
     * Internal object holding SDK names.
     */
    internal object SdkNames {
        const val payments = "payments"
        const val hybrid = "hybrid"
        const val checkout = "checkout"
        const val osm = "osm"
    }

    /**
     * Internal object holding SDK display names.
     */
    internal object SdkDisplayNames {
        const val paymentSdkName = "Payment SDK"
        const val hybridSdkName = "Hybrid SDK"
        const val checkoutSdkName = "Checkout SDK"
        const val osmSdkName = "OSM SDK"
    }

    /**
     * A class representing Payment SDK
     * @param deprecated - Is deprecated version.
     */
    class PaymentSdk(deprecated: Boolean) : SdkType(SdkNames.payments, SdkDisplayNames.paymentSdkName, deprecated)

    /**
     * A class representing Hybrid SDK.
     * @param deprecated - Is deprecated version.
     */
    class HybridSdk(deprecated: Boolean) : SdkType(SdkNames.hybrid, SdkDisplayNames.hybridSdkName, deprecated)

    /**
     * A class representing Checkout SDK.
     * @param deprecated - Is deprecated version.
     */
    class CheckoutSdk(deprecated: Boolean) : SdkType(SdkNames.checkout, SdkDisplayNames.checkoutSdkName, deprecated)

    /**
     * A class representing OSM SDK
     */
    object OsmSdk : SdkType(SdkNames.osm, SdkDisplayNames.osmSdkName, false)

    /**
     * Equal only when both objects share a class, or this object's class is a subclass of the
     * other's, and all three fields match; otherwise it falls back to identity.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            // The check is one-way, so a.equals(b) and b.equals(a) can differ when one class
            // extends the other.
            other is SdkType && other::class.java.isAssignableFrom(this::class.java) -> {
                this.name == other.name
                    && this.sdkName == other.sdkName
                    && this.deprecated == other.deprecated
            }
            else -> super.equals(other)
        }
    }

    /**
     * Uses the same three fields as equals, so objects that compare equal also hash alike, as
     * hash-based collections require.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + sdkName.hashCode()
        result = 31 * result + deprecated.hashCode()
        return result
    }
}
