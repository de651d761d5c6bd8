// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which is not served here.
// Nothing can be paid: Google Pay is never ready and every payment request is cancelled.
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient();
    }

    /** Which environment (WalletConstants.ENVIRONMENT_*) the client works in. */
    public static final class WalletOptions {

        private WalletOptions() {
        }

        public static final class Builder {

            public Builder setEnvironment(int environment) {
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
