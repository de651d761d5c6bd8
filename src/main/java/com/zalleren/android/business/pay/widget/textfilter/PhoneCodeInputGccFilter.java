/*
 * Spaces out a typed phone number by appending a space after a single character at index 1 or 5,
 * and blocks a leading 0.
 */
package com.zalleren.android.business.pay.widget.textfilter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class PhoneCodeInputGccFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty result drops the typed 0, while null below keeps the input as typed.
        if (source.length() == 1 && dstart == 0 && TextUtils.equals(source, "0")) {
            return "";
        }
        if (source.length() != 1 || (dstart != 1 && dstart != 5)) {
            return null;
        }
        return source + " ";
    }
}
