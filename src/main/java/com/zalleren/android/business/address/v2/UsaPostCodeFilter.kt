/*
 * Puts a hyphen before any single character typed at position 5, so typing 6 after 12345 gives
 * 12345-6. All other input, pastes included, passes through unchanged.
 */
package com.zalleren.android.business.address.v2

import android.text.InputFilter
import android.text.Spanned

internal class UsaPostCodeFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (source != null && source.length == 1 && dstart == 5) {
            return "-$source"
        }
        return null
    }

}
