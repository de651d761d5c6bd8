/*
 * Shapes typed card expiry input into MM/YY by rewriting single typed characters to add a leading
 * zero or the slash; returning null keeps the typed text as is.
 */
package com.zalleren.android.business.pay.widget.textfilter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Arrays;
import java.util.List;

public class CreditCardInputDateFilter implements InputFilter {
    private final List<String> list = Arrays.asList("2", "3", "4", "5", "6", "7", "8", "9");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (dest != null && dest.toString().trim().length() > 5) {
            return null;
        }
        // A first digit from 2 to 9 cannot start a two-digit month, so typing 5 into an empty
        // field gives 05/.
        if (source.length() == 1 && this.list.contains(source.toString()) && dstart == 0) {
            return "0" + source + "/";
        }
        if (source.length() == 1 && dstart == 1) {
            return source + "/";
        }
        // Otherwise only one character typed after exactly two slashless characters is rewritten,
        // so 12 followed by 3 becomes 12/3.
        if (source.length() != 1 || dest == null || dest.toString().trim().length() != 2 || dest.toString().trim().contains("/")) {
            return null;
        }
        return "/" + source;
    }
}
