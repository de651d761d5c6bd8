// Stand-in for Bouncer CardScan (com.getbouncer:cardscan-base; the app calls its R8-renamed classes
// b0, f_2, h_2, w_2), which is not served here. No camera scanning is done.
package com.getbouncer.cardscan.base;

/** Card number helpers. */
public final class h_2 {

    private h_2() {
    }

    /** The network a card number belongs to, by its leading digits. */
    public static f_2 b(String cardNumber) {
        String digits = cardNumber == null ? "" : cardNumber.replaceAll("\\D", "");
        if (digits.startsWith("4")) {
            return f_2.VISA;
        }
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return f_2.AMEX;
        }
        if (digits.startsWith("6011") || digits.startsWith("65")) {
            return f_2.DISCOVER;
        }
        if (digits.startsWith("35")) {
            return f_2.JCB;
        }
        if (digits.length() >= 2) {
            int two = Integer.parseInt(digits.substring(0, 2));
            if (two >= 51 && two <= 55) {
                return f_2.MASTERCARD;
            }
            if (digits.length() >= 4) {
                int four = Integer.parseInt(digits.substring(0, 4));
                if (four >= 2221 && four <= 2720) {
                    return f_2.MASTERCARD;
                }
            }
        }
        return f_2.UNKNOWN;
    }

    /** The icon of a network; the stand-in has no network logos, so every network gets a check mark. */
    public static int b(f_2 network) {
        return android.R.drawable.checkbox_on_background;
    }
}
