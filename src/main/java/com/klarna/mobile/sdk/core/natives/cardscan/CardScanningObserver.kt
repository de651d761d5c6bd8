package com.klarna.mobile.sdk.core.natives.cardscan

/** Gets the result of a card scan, null when none was scanned. */
internal interface CardScanningObserver {
    fun onCardScanResult(creditCard: KlarnaCreditCard?)
}
