/*
 * Process-wide singleton that stores the last scanned card and pushes it to registered observers:
 * emit saves the value, then calls every observer's onCardScanResult in registration order.
 */
package com.klarna.mobile.sdk.core.natives.cardscan

internal class CardScanningObservable {

    private var creditCard: KlarnaCreditCard? = null
    private var observers = ArrayList<CardScanningObserver>()

    private fun notifyObservers() {
        observers.forEach { it.onCardScanResult(creditCard) }
    }

    fun emit(creditCard: KlarnaCreditCard?) {
        this.creditCard = creditCard
        notifyObservers()
    }

    fun registerObserver(observer: CardScanningObserver) {
        // Registering the same observer twice keeps one entry, so it is notified once per emit.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun removeObservers() {
        observers.clear()
    }

    companion object {

        private var INSTANCE: CardScanningObservable? = null

        @Synchronized
        private fun createInstance() {
            if (INSTANCE == null) {
                INSTANCE = CardScanningObservable()
            }
        }

        @JvmStatic
        fun getInstance(): CardScanningObservable {
            // This check takes no lock; createInstance checks again under its lock, so only one
            // instance is ever created.
            if (INSTANCE == null) {
                createInstance()
            }
            return INSTANCE!!
        }
    }
}
