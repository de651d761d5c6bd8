/*
 * An EditText that reports its text to one registered callback only after typing pauses. Every
 * non-empty change goes through a 2000 ms debounce built with viewDebounceOnMainThread. The
 * debounced value is then delivered to the callback set by setInputAfterTextChangedListener.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.telnedor.litbcore.utils.viewDebounceOnMainThread

class SkuInputEditText @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatEditText(context, attributeSet, defStyle) {

    private var inputAfterTextChanged: ((String) -> Unit)? = null

    private val debounceInput = viewDebounceOnMainThread<String>(2000L) {
        inputAfterTextChanged?.invoke(it)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Null or cleared text is skipped, so deleting all input never reaches the
                // callback.
                if (s?.toString()?.isNullOrEmpty() == false) {
                    debounceInput(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /**
     * Replaces any earlier callback; a debounced value that arrives before one is set is dropped
     * by the ?. call.
     */
    fun setInputAfterTextChangedListener(changed: (String) -> Unit) {
        inputAfterTextChanged = changed
    }

}
