package com.klarna.mobile.sdk.api

/**
 * Given to the merchant with a fullscreen event; the merchant runs it once it has done its part.
 */
interface OnCompletion {
    fun run()
}
