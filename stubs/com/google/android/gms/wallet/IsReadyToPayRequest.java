// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which is not served here.
// Nothing can be paid: Google Pay is never ready and every payment request is cancelled.
package com.google.android.gms.wallet;

/** Asks whether the user can pay with the payment methods in the JSON. */
public final class IsReadyToPayRequest {

    private IsReadyToPayRequest() {
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest();
    }
}
