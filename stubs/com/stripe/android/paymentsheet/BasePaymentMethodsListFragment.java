// Stand-in for the Stripe Android SDK (com.stripe:stripe-android; served, but its closure needs
// play-services-wallet and Compose parts that are not served, and clashes with bcprov-jdk18on).
// Only the static handlers that the app's shared listener classes call are here; the stand-in
// shows none of Stripe's own screens, so they do nothing.
package com.stripe.android.paymentsheet;

import android.content.DialogInterface;

/** The payment sheet's saved payment methods page. */
public class BasePaymentMethodsListFragment {

    /** Click on the remove-confirmation dialog's button. */
    public static void c(DialogInterface dialog, int which) {
    }
}
