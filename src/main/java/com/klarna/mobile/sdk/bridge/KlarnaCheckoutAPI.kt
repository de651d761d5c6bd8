package com.klarna.mobile.sdk.bridge

import com.klarna.mobile.sdk.api.options.KlarnaCheckoutOptions

/**
 * Internal contract for driving a checkout page: reading its options, setting the snippet, and
 * suspending or resuming it.
 */
internal interface KlarnaCheckoutAPI {

    /** API that returns the [KlarnaCheckoutOptions] */
    val checkoutOptions: KlarnaCheckoutOptions

    /** API that sets the checkout snippet. */
    fun setSnippet(snippet: String)

    /** API that resumes the checkout web page. */
    fun resume()

    /** API that suspends the checkout web page. */
    fun suspend()

}
