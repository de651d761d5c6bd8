/*
 * Shapes typed post code input into four digits, a space, then letters. Positions 0 to 3 accept
 * only digits. A letter typed at position 4 gets a space put before it, so typing A after 1234
 * gives 1234 A. Positions after 4 accept only letters.
 */
package com.zalleren.android.business.address.v2

import android.text.InputFilter
import android.text.Spanned
import kotlin.text.Regex

class NldPostCodeFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        return when {
            //输入的是英文
            source != null && source.length == 1 && dstart == 4 -> {
                // A non-letter at position 4, including a typed space, is dropped. The space only
                // ever comes from this prepend.
                if (source.matches(Regex("^[a-zA-Z]"))) {
                    " $source"
                } else {
                    ""
                }
            }
            source != null && source.length == 1 && dstart < 4 && !source.matches(Regex("^[0-9]")) -> {
                ""
            }
            source != null && source.length == 1 && dstart > 4 && !source.matches(Regex("^[a-zA-Z]")) -> {
                ""
            }
            else -> null
        }
    }

}
