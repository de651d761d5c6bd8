// Stand-in for the Stripe Android SDK (com.stripe:stripe-android; served, but its closure needs
// play-services-wallet and Compose parts that are not served, and clashes with bcprov-jdk18on).
// Only the static handlers that the app's shared listener classes call are here; the stand-in
// shows none of Stripe's own screens, so they do nothing.
package com.stripe.android.stripe3ds2.views;

import android.view.View;

/** The 3-D Secure challenge screen. */
public class ChallengeActivity {

    /** Click on one of the challenge buttons. */
    public static void i(ThreeDS2Button button, ChallengeActivity activity, View view) {
    }
}
