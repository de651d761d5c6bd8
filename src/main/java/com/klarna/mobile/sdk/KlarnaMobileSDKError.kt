package com.klarna.mobile.sdk

/**
 * An error the SDK reports to the merchant: a [name] to branch on, a readable [message], and
 * whether the view can no longer be used ([isFatal]).
 */
open class KlarnaMobileSDKError(
    val name: String,
    val message: String,
    val isFatal: Boolean
) {
    override fun toString(): String = "$name: $message" + if (isFatal) " (fatal)" else ""
}
