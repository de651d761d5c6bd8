// Stand-in for the Stripe Android SDK (com.stripe:stripe-android; served, but its closure needs
// play-services-wallet and Compose parts that are not served, and clashes with bcprov-jdk18on).
// Only the static handlers that the app's shared listener classes call are here; the stand-in
// shows none of Stripe's own screens, so they do nothing.
package com.stripe.android.paymentsheet.paymentdatacollection;

import android.widget.CompoundButton;

/** The payment sheet's card entry page. */
public class CardDataCollectionFragment {

    /** The save-this-card box was checked or cleared. */
    public static void a(CardDataCollectionFragment fragment, CompoundButton button, boolean isChecked) {
    }
}
