/*
 * Entry activity that launches KlarnaCardScanActivity for a result and finishes once that result
 * arrives. It forwards its own extras to that activity, plus the companion's apiKey. Analytics
 * events go through an analyticsManager built from the incoming session id. The scan result
 * becomes a KlarnaCreditCard, or null, and is emitted to the shared CardScanningObservable. apiKey
 * must be set before this activity starts.
 */
package com.klarna.mobile.sdk.core.natives.cardscan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.getbouncer.cardscan.base.b0
import com.klarna.mobile.sdk.analytics.AnalyticsEvents
import com.klarna.mobile.sdk.analytics.AnalyticsManager
import com.klarna.mobile.sdk.analytics.AnalyticsManager2
import com.klarna.mobile.sdk.analytics.logging.LogEventFactory
import com.klarna.mobile.sdk.internal.analytics.events.EventCreator

/**
 *  Simple activity which works as an entry point to cardscan flow. It can be directly called from
 *  the code and will self-destroy on completion.
 */
class KlarnaCardScanStartActivity : Activity() {
    /**
     * Created in onCreate; until then it is null, and the safe call in logAnalyticEvent drops any
     * event.
     */
    internal var analyticsManager: AnalyticsManager2? = null
    companion object {
        private const val REQUEST_CODE = 51234 // request code of the launched scan activity
        /**
         * Shared across launches and read only in onCreate, so it must be assigned before the
         * activity is started.
         */
        var apiKey: String? = null

        /**
         * Warms up the underlying card-scan library.
         */
        fun warmUp(context: Context) {
            b0.warmUp(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        b0.warmUp(this)

        // May be null if the caller sends no session id; it is passed to AnalyticsManager.create
        // unchanged.
        val sessionId = intent.getStringExtra(CardScanningConstants.KEY_SESSION_ID)
        analyticsManager = AnalyticsManager2(null, AnalyticsManager.create(null, sessionId))
        val scanIntent = Intent(this, KlarnaCardScanActivity::class.java)

        // forward the provided extras including our session id
        if (intent != null) {
            scanIntent.putExtras(intent)
        }

        // Put after the forwarded extras, so it replaces any apiKey extra the caller sent.
        scanIntent.putExtra("apiKey", apiKey)

        // REQUEST_CODE tags this launch so onActivityResult can tell its result apart from any
        // other.
        startActivityForResult(scanIntent, REQUEST_CODE)
    }

    /**
     * Returns null when there is no intent or the card number is null or empty. Expiry month and
     * year are copied even when missing, and cvv is always null.
     */
    private fun creditCardFromResult(intent: Intent?): KlarnaCreditCard? {
        var creditCard: KlarnaCreditCard? = null

        intent?.also {
            val cardNumber = it.getStringExtra("cardNumber")
            val expiryMonth = it.getStringExtra("expiryMonth")
            val expiryYear = it.getStringExtra("expiryYear")
            if (!TextUtils.isEmpty(cardNumber)) {
                creditCard = KlarnaCreditCard(
                    cardNumber,
                    expiryMonth,
                    expiryYear,
                    null
                )
            }
        }

        return creditCard
    }

    /** Log the provided analytics [event]. */
    private fun logAnalyticEvent(
        event: EventCreator.AssetEventSink
    ) {

        analyticsManager?.sendEvent(event)
    }

    private fun isScanResult(requestCode: Int): Boolean {
        return requestCode == REQUEST_CODE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            isScanResult(requestCode) -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val creditCard = creditCardFromResult(data)
                        // A RESULT_OK without a card number logs neither event, but null is still
                        // emitted below.
                        creditCard?.also {
                            // Log the success events
                            if (!it.cardNumber.isNullOrBlank())
                                logAnalyticEvent(LogEventFactory.fromRecord(null, AnalyticsEvents.AnalyticsEvent.CARD_SCANNING_SUCCESS))
                            // The expiration event needs both month and year to be non-blank,
                            // independent of the card number check.
                            if (!it.expiryYear.isNullOrBlank() && !it.expiryMonth.isNullOrBlank())
                                logAnalyticEvent(LogEventFactory.fromRecord(null, AnalyticsEvents.AnalyticsEvent.CARD_SCANNING_EXPIRATION_DETECTED))
                        }
                        CardScanningObservable.getInstance().emit(creditCard)
                    }
                    else -> {
                        // Result codes other than the two below log no event, but still emit null.
                        when (resultCode) {
                            Activity.RESULT_CANCELED ->
                                logAnalyticEvent(LogEventFactory.fromRecord(null, AnalyticsEvents.AnalyticsEvent.CARD_SCANNING_CLOSED_BY_USER))
                            // camera permission was rejected
                            51000 ->
                                logAnalyticEvent(LogEventFactory.fromRecord(null, AnalyticsEvents.AnalyticsEvent.CARD_SCANNING_PERMISSION_REJECTED))
                        }
                        CardScanningObservable.getInstance().emit(null)
                    }
                }
                // Runs after the emit, for every result code of the scan request; results for
                // other request codes leave the activity open.
                finish()
            }

            else -> {} /* do nothing */
        }
    }
}
