/*
 * Wraps a cause with a reason string and reuses the cause's message as its own.
 */
package com.zalleren.android.business.pay.engine.model

class PayException(exception: Throwable, val reason: String) : Exception(exception.message, exception)
