/*
 * Groups a phone number as it is typed: a single character inserted at index 3, 8 or 13 gets a
 * space appended, and all other input passes unchanged.
 */
package com.zalleren.android.business.pay.widget.textfilter;

import android.text.InputFilter;
import android.text.Spanned;

public class PhoneCodeInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.length() != 1 || (dstart != 3 && dstart != 8 && dstart != 13)) {
            return null;
        }
        return source + " ";
    }
}
