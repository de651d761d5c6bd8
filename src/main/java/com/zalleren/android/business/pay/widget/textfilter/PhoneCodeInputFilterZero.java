package com.zalleren.android.business.pay.widget.textfilter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Drops a leading "0": the phone field shows the "(0)" prefix beside the input.
 */
public class PhoneCodeInputFilterZero implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.length() == 1 && dstart == 0 && TextUtils.equals(source, "0")) {
            return "";
        }
        return null;
    }
}
