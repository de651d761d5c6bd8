package com.klarna.mobile.sdk.entry

/**
 * Object that holds the available constants for payment category to be used from merchant apps.
 */
@Suppress("unused")
object PaymentCategories {
    /**
     * Specifies pay now option of payment.
     */
    const val payNow = "pay_now"

    /**
     * Specifies pay later option of payment.
     */
    const val payLater = "pay_later"

    /**
     * Specifies pay over time option of payment.
     */
    const val payOverTime = "pay_over_time"

    /**
     * Specifies pay in parts option of payment.
     */
    const val payInParts = "pay_in_parts"

    @JvmStatic
    @Deprecated(
        "Replaced by com.klarna.mobile.sdk.api.payments.KlarnaPaymentCategory",
        ReplaceWith(
            "com.klarna.mobile.sdk.api.payments.KlarnaPaymentCategory.PAY_IN_PARTS",
        ),
    )
    /**
     * Does nothing; it exists only so old callers still compile and see a deprecation pointing to
     * the replacement.
     */
    fun payInParts() {
        // Deprecated
    }

    @JvmStatic
    @Deprecated(
        "Replaced by com.klarna.mobile.sdk.api.payments.KlarnaPaymentCategory",
        ReplaceWith(
            "com.klarna.mobile.sdk.api.payments.KlarnaPaymentCategory.PAY_LATER",
        ),
    )
    fun payLater() {
        // Deprecated
    }

    @JvmStatic
    @Deprecated(
        "Replaced by com.klarna.mobile.sdk.api.payments.KlarnaPaymentCategory",
        ReplaceWith(
            "com.klarna.mobile.sdk.api.payments.KlarnaPaymentCategory.PAY_NOW",
        ),
    )
    fun payNow() {
        // Deprecated
    }

    @JvmStatic
    @Deprecated(
        "Replaced by com.klarna.mobile.sdk.api.payments.KlarnaPaymentCategory",
        ReplaceWith(
            "com.klarna.mobile.sdk.api.payments.KlarnaPaymentCategory.SLICE_IT",
        ),
    )
    /**
     * sliceIt has no matching string constant in this object; its replacement points to SLICE_IT.
     */
    fun sliceIt() {
        // Deprecated
    }
}
