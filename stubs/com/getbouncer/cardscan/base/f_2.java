// Stand-in for Bouncer CardScan (com.getbouncer:cardscan-base; the app calls its R8-renamed classes
// b0, f_2, h_2, w_2), which is not served here. No camera scanning is done.
package com.getbouncer.cardscan.base;

/** A card network. */
public enum f_2 {
    VISA("Visa"),
    MASTERCARD("MasterCard"),
    AMEX("American Express"),
    DISCOVER("Discover"),
    JCB("JCB"),
    UNKNOWN("Unknown");

    private final String displayName;

    f_2(String displayName) {
        this.displayName = displayName;
    }

    /** The network's display name. */
    public String a() {
        return displayName;
    }
}
