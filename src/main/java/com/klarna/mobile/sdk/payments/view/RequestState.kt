package com.klarna.mobile.sdk.payments.view

/**
 * Enumeration of the possible states of a native request
 */
public enum class RequestState {
    /**
     * Initial state for every method before any request.
     */
    IDLE,
    PENDING,
    FINISHED
}
