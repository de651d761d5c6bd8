// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which is not served here.
// Nothing can be paid: Google Pay is never ready and every payment request is cancelled.
package com.google.android.gms.wallet;

import android.content.Intent;

/** The payment data the user chose; the stand-in never has any. */
public final class PaymentData {

    private PaymentData() {
    }

    /** The payment data in a Google Pay result Intent; none here. */
    public static PaymentData getFromIntent(Intent intent) {
        return null;
    }

    public String toJson() {
        return "{}";
    }
}
