package com.klarna.mobile.sdk.payments.view

import com.klarna.mobile.sdk.internal.analytics.events.AnalyticsEvent
import com.klarna.mobile.sdk.payload.PaymentActionPayload
import com.klarna.mobile.sdk.internal.component.AnalyticsLogger
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.constants.SdkMethod
import com.klarna.mobile.sdk.internal.log.Logger
import com.klarna.mobile.sdk.internal.util.TextUtils
import com.klarna.mobile.sdk.internal.util.WeakReferenceDelegate

/**
 * Internal state tracker for the native requests to the Payments SDK for each KlarnaPaymentView
 */
internal class CallStateTracker(parentComponent: Component?) : Component {
    /**
     * Held weakly, so the tracker does not keep its parent component alive.
     */
    override var parentComponent: Component? by WeakReferenceDelegate(parentComponent)

    /**
     * Every SdkMethod starts as IDLE, so lookups for known methods never return null.
     */
    private val statuses = mutableMapOf<SdkMethod, RequestState>().apply {
        SdkMethod.values().forEach {
            put(it, RequestState.IDLE)
        }
    }

    /**
     * Sets the status for a given method. Logs a warning if the same method is called multiple times without previous update.
     */
    fun updateState(method: SdkMethod, newState: RequestState) {
        synchronized(statuses) {
            try {
                // A method without an entry is left untouched and nothing is logged.
                val currentState = statuses[method] ?: return@synchronized
                // Only a PENDING-to-PENDING change counts as a duplicate call. It is logged and
                // reported, and the state is still written below.
                if (currentState == RequestState.PENDING && newState == RequestState.PENDING) {
                    Logger.logWarning(
                        tag = "KlarnaPaymentView",
                        message = "Klarna's ${TextUtils.formatName(method.name)}() method was called multiple times while its result is pending."
                    )

                    val methodCalledEvent = AnalyticsLogger.createEventFromRecord(
                        component = this,
                        eventRecord = AnalyticsEvent.PAYMENT_ACTION_REQUEST_PENDING
                    ).withPayload(payload = PaymentActionPayload.Factory.create(action = method))

                    AnalyticsLogger.logEvent(component = this, event = methodCalledEvent)
                }
                // Any other change, including FINISHED to PENDING, is stored without a check.
                statuses[method] = newState
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Gets the status for a given method
     */
    fun getState(method: SdkMethod): RequestState? {
        // Read without taking the lock on statuses.
        return statuses[method]
    }
}
