/*
 * Key listener with no auto-text that reports TYPE_CLASS_NUMBER, so a numeric soft keyboard
 * appears.
 */
package com.zalleren.android.business.address.v2.layouts

import android.text.InputType
import android.text.method.TextKeyListener

internal class AddressTextKeyListener(capital: TextKeyListener.Capitalize) : TextKeyListener(capital, false) {

    override fun getInputType(): Int {
        return InputType.TYPE_CLASS_NUMBER
    }
}
