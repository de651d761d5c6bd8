/*
 * Describes a payments error as a payload named "paymentsError" and turns its fields into a string
 * map. invalidFields becomes a JSON array string, the booleans become "true" or "false", and the
 * action becomes its enum name. Any null field becomes a null value, but its key is still present.
 */
package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.internal.constants.SdkMethod
import com.klarna.mobile.sdk.internal.util.JsonUtils

/**
 * Payload: "paymentsError"
 */
data class PaymentErrorPayload(
    val action: SdkMethod?,
    val invalidFields: List<String>?,
    val isFatal: Boolean?,
    val isPublic: Boolean?
) : Payload {

    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode and copy.
     */
    private val errorName = "paymentsError"

    override val name: String
        get() = errorName

    override fun toMap(): Map<String, String?> {
        // Null when invalidFields is null or when JsonUtils returns no array.
        val invalidFieldsJson = invalidFields?.let { JsonUtils.toJsonArray(invalidFields)?.toString() }
        return mutableMapOf(
            "action" to action?.name,
            "invalidFields" to invalidFieldsJson,
            "isFatal" to isFatal?.toString(),
            "isPublic" to isPublic?.toString()
        )
    }

    companion object {

        /**
         * Builds the same instance as the constructor, taking the same four arguments.
         */
        fun create(
            action: SdkMethod?,
            invalidFields: List<String>?,
            isFatal: Boolean?,
            isPublic: Boolean?
        ): PaymentErrorPayload = PaymentErrorPayload(
            action = action,
            invalidFields = invalidFields,
            isFatal = isFatal,
            isPublic = isPublic
        )
    }
}
