package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.bridge.PaymentViewAbstraction
import com.klarna.mobile.sdk.payments.PaymentView

/**
 * Payload related to PaymentView.
 *
 * @property category The category of a [PaymentView].
 * @property isAvailable Whether a [PaymentView] is available.
 * @property isLoaded Whether a [PaymentView] is loaded.
 * @property deprecated Whether the deprecated [PaymentView] is used.
 */
internal data class PaymentViewPayload(
    val category: String?,
    val isAvailable: Boolean?,
    val isLoaded: Boolean?,
    val deprecated: Boolean?
) : Payload {

    /**
     * Fixed per class, not part of equals or the constructor, so every instance shares it.
     */
    override val name = "paymentView"

    /**
     * Booleans become "true"/"false" strings; a null Boolean stays null rather than "false".
     */
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "category" to category,
            "isAvailable" to isAvailable?.toString(),
            "isLoaded" to isLoaded?.toString(),
            "deprecated" to deprecated?.toString(),
        )
    }

    companion object {

        /**
         * A null abstraction yields null category, availability and loaded state, and deprecated
         * false.
         */
        fun fromAbstraction(paymentViewAbstraction: PaymentViewAbstraction?): PaymentViewPayload {
            return PaymentViewPayload(
                paymentViewAbstraction?.category,
                paymentViewAbstraction?.isAvailable,
                paymentViewAbstraction?.isLoaded,
                paymentViewAbstraction is PaymentView
            )
        }
    }
}
