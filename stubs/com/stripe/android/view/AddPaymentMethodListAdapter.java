// Stand-in for the Stripe Android SDK (com.stripe:stripe-android; served, but its closure needs
// play-services-wallet and Compose parts that are not served, and clashes with bcprov-jdk18on).
// Only the static handlers that the app's shared listener classes call are here; the stand-in
// shows none of Stripe's own screens, so they do nothing.
package com.stripe.android.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The "add a payment method" rows of the payment methods list. */
public class AddPaymentMethodListAdapter {

    /** Click on a row. */
    public static void a(AddPaymentMethodListAdapter adapter, RecyclerView.ViewHolder holder, View view) {
    }
}
