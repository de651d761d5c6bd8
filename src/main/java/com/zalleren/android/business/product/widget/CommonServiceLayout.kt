/*
 * Inflates a service item layout into itself; setData fills its label and content from a pair and
 * wires both the close and submit buttons to the dismiss callback.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.zalleren.android.R
import kotlinx.android.synthetic.main.item_common_service_list.*

class CommonServiceLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    init {
        View.inflate(context, R.layout.item_common_service_list, this)
    }

    fun setData(pair: Pair<CharSequence, CharSequence>, dismissCallback: () -> Unit) {
        // Either tap runs the same callback, so the caller cannot tell which button was used.
        ivClose?.setOnClickListener { dismissCallback() }
        btnSubmit?.setOnClickListener { dismissCallback() }

        tvLabel?.text = pair.first
        tvContent?.text = pair.second
    }
}
