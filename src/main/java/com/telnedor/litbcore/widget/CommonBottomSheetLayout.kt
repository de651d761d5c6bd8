/*
 * Inflates a fixed bottom-sheet layout into itself and lets the caller bind a label and a dismiss
 * action. setData only works after construction, because the child views exist only once init has
 * inflated them.
 */
package com.telnedor.litbcore.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.telnedor.litbcore.R

class CommonBottomSheetLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.layout_common_bottom_sheet, this)
    }

    /**
     * The close icon and the submit button both run the same callback, and the safe calls skip any
     * view the layout lacks.
     */
    fun setData(pair: Pair<CharSequence, CharSequence>, dismissCallback: () -> Unit) {
        findViewById<AppCompatImageView>(R.id.ivClose)?.setOnClickListener {
            dismissCallback.invoke()
        }

        findViewById<AppCompatButton>(R.id.btnSubmit)?.setOnClickListener {
            dismissCallback.invoke()
        }

        findViewById<AppCompatTextView>(R.id.tvLabel)?.text = pair.first
    }
}
