/*
 * Collects fixed strings shared inside this module: a wildcard, a tag, the platform name, wrapper
 * and product names, and a BankID URI scheme and package name.
 */
package com.klarna.mobile.sdk.internal.constants

internal object WrapperConstants {

    const val wildcard: String = "*"

    const val nativeTag: String = "Native"

    /**
     * The platform that the SDK is running on.
     */
    const val androidPlatform: String = "android"

    const val paymentsWrapperName: String = "KlarnaPaymentsWrapper"

    const val paymentsName: String = "KlarnaPayments"

    const val kcoName: String = "KCO"

    const val bankIdScheme = "bankid://"

    const val bankIdPackage = "com.bankid.bus"
}
