// Stand-in for Bouncer CardScan (com.getbouncer:cardscan-base; the app calls its R8-renamed classes
// b0, f_2, h_2, w_2), which is not served here. No camera scanning is done.
package com.getbouncer.cardscan.base;

import android.content.Context;

/** The scanner's model loader. */
public final class b0 {

    private b0() {
    }

    /** Loads the scan model ahead of use; the stand-in has none, so nothing is loaded. */
    public static void warmUp(Context context) {
    }
}
