/*
 * Caps typed length: keystrokes are allowed only at positions 0–9, or 0–12 when the text starts
 * with 0.
 */
package com.zalleren.android.business.pay.widget

import android.text.InputFilter
import android.text.Spanned

class ItalyInputFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // 不以0开头时最多10位，否则最多13位
        val flag = dest?.startsWith("0") == true
        // Only one-character inserts are checked, so pasted text passes. For example, a key typed
        // at dstart 10 into "5551234567" returns "" and is dropped.
        if (((source != null && source.length == 1)) && !flag && dstart > 9) {
            return ""
        }
        if (((source != null && source.length == 1)) && dstart > 12) {
            return ""
        }
        return null
    }
}
