/*
 * Click action that opens the privacy page for the given language in the checkout activity's web
 * screen.
 */
package com.zalleren.android.business.checkout

import com.zalleren.android.match.MatchInterfaceFactory

internal class PaypalPrivacyClick(
    private val language: String,
    private val activity: CheckoutActivity
) : () -> Unit {
    override fun invoke() {
        // Joins the host, a slash, the language and "/privacy", so host h with language en gives
        // h/en/privacy.
        val privacyUrl = StringBuilder().append(MatchInterfaceFactory.getMatchInterface().jupiterHost).append('/')
            .append(language).append("/privacy").toString()
        activity.onWebActivity(privacyUrl)
    }
}
