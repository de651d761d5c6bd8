/*
 * A LinearLayout that inflates the member-info layout into itself in its three-argument
 * constructor, which the other two constructors delegate to. It shows a description rendered
 * through formatAsHtml with an adjustable text size.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.telnedor.litbcore.utils.formatAsHtml
import com.zalleren.android.R
import kotlinx.android.synthetic.main.item_member_info.view.*

class ItemMemberInfoLayout : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        inflate(context, R.layout.item_member_info, this)
    }

    fun setMemberDesc(desc: String) {
        tv_desc.text = desc.formatAsHtml()
    }

    fun updateTextSize(sp: Float) {
        // The ?. call skips the size change if the tv_desc lookup returns null. The value is in sp
        // units.
        tv_desc?.textSize = sp
    }

}
