// Stand-in for the Stripe Android SDK (com.stripe:stripe-android; served, but its closure needs
// play-services-wallet and Compose parts that are not served, and clashes with bcprov-jdk18on).
// Only the static handlers that the app's shared listener classes call are here; the stand-in
// shows none of Stripe's own screens, so they do nothing.
package com.stripe.android.view;

import android.view.View;
import android.widget.AdapterView;

/** The country field of the address forms. */
public class CountryTextInputLayout {

    /** A country was picked from the drop-down. */
    public static void b(CountryTextInputLayout layout, AdapterView<?> parent, View view, int position, long id) {
    }
}
