package com.klarna.mobile.sdk.util

/**
 * The possible results of a validation
 */
enum class ValidationResult {
    /**
     * Validation is successful.
     */
    SUCCESS,

    /**
     * Validation is not conclusive.
     */
    UNCERTAIN,

    /**
     * Validation failed.
     */
    FAILURE
}
