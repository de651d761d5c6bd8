package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.internal.constants.SdkMethod

/**
 * Every field except the name is nullable, so one type covers all payment actions; the map always
 * holds all ten keys, with null for any value not supplied.
 */
data class PaymentActionPayload(
    val action: SdkMethod?,
    val sessionId: String?,
    val merchantName: String?,
    val purchaseCountry: String?,
    val sessionData: String?,
    val autoFinalize: Boolean?,
    val authToken: String?,
    val showForm: Boolean?,
    val approved: Boolean?,
    val finalizeRequired: Boolean?
) : Payload {
    override val name: String = "payments"

    /**
     * Only action is required; every other create argument defaults to null.
     */
    companion object Factory {
        /**
         * Create a new instance of PaymentActionPayload.
         *
         * @param action The action to be performed.
         * @param sessionId Session ID for the action.
         * @param merchantName Name of the merchant.
         * @param purchaseCountry Country for the purchase.
         * @param sessionData Session data for the action.
         * @param autoFinalize Whether to auto-finalize the action.
         * @param authToken Authorization token for the action.
         * @param showForm Whether to show a form for the action.
         * @param approved Whether the action is approved.
         * @param finalizeRequired Whether finalization is required for the action.
         *
         * @return A new instance of PaymentActionPayload.
         */
        fun create(
            action: SdkMethod?,
            sessionId: String? = null,
            merchantName: String? = null,
            purchaseCountry: String? = null,
            sessionData: String? = null,
            autoFinalize: Boolean? = null,
            authToken: String? = null,
            showForm: Boolean? = null,
            approved: Boolean? = null,
            finalizeRequired: Boolean? = null
        ): PaymentActionPayload {
            return PaymentActionPayload(
                action = action,
                sessionId = sessionId,
                merchantName = merchantName,
                purchaseCountry = purchaseCountry,
                sessionData = sessionData,
                autoFinalize = autoFinalize,
                authToken = authToken,
                showForm = showForm,
                approved = approved,
                finalizeRequired = finalizeRequired
            )
        }
    }

    /**
     * Convert the object to a map representation.
     *
     * @return A map containing the object's properties as key-value pairs.
     */
    override fun toMap(): MutableMap<String, String?> {
        // The action is written by its enum name, for example an SdkMethod constant's declared
        // identifier. The four Boolean flags become "true", "false" or null, so a consumer can
        // tell an unset flag from false. authToken and sessionData are copied into the map as
        // given.
        return mutableMapOf(
            "action" to action?.name,
            "sessionId" to sessionId,
            "merchantName" to merchantName,
            "purchaseCountry" to purchaseCountry,
            "sessionData" to sessionData,
            "autoFinalize" to autoFinalize?.toString(),
            "authToken" to authToken,
            "showForm" to showForm?.toString(),
            "approved" to approved?.toString(),
            "finalizeRequired" to finalizeRequired?.toString()
        )
    }
}
