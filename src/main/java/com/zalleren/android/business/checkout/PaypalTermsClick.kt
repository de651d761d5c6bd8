/*
 * Click action that opens the terms page for the given language in the checkout activity's web
 * screen.
 */
package com.zalleren.android.business.checkout

import com.zalleren.android.match.MatchInterfaceFactory

internal class PaypalTermsClick(
    private val language: String,
    private val activity: CheckoutActivity
) : () -> Unit {
    override fun invoke() {
        // Joins the host, a slash, the language and "/terms", so host h with language en gives
        // h/en/terms.
        val termsUrl = StringBuilder().append(MatchInterfaceFactory.getMatchInterface().jupiterHost).append('/')
            .append(language).append("/terms").toString()

        activity.onWebActivity(termsUrl)
    }
}
