package com.klarna.mobile.sdk.core.natives.cardscan

/**
 * KlarnaCardScanStartActivity reads KEY_SESSION_ID from the intent that launches it.
 */
internal object CardScanningConstants {
    /**
     * Intent extra key of the ID of the scanning session.
     */
    internal const val KEY_SESSION_ID = "session_id"
}
