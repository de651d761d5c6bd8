// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which is not served here.
// Nothing can be paid: Google Pay is never ready and every payment request is cancelled.
package com.google.android.gms.wallet;

public final class WalletConstants {
    /** Real, chargeable card data. */
    public static final int ENVIRONMENT_PRODUCTION = 1;

    private WalletConstants() {
    }
}
