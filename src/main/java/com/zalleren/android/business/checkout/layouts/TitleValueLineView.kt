/*
 * Renders one title and value row that can hold nested child rows, shown as a collapsible list
 * beneath it. Initial texts may come from XML attributes. bindData replaces the texts from a
 * DisplayText and builds grey child rows of this same class. It also wires a click on the title
 * row to show or hide those children.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.setDrawableRight
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.velsatia.protoapi.order.DisplayText
import kotlinx.android.synthetic.main.item_title_value_line.*

class TitleValueLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        initView()
        // Runs only when inflated from XML. It reads the first two styleable attributes as title
        // and value; an absent attribute yields null, which leaves that text empty.
        if (attrs != null) {
            val obtainStyledAttributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.TitleValueLineView
            )
            val title = obtainStyledAttributes.getString(0)
            val value = obtainStyledAttributes.getString(1)
            tvTitle.text = title
            tvValue.text = value
        }
    }

    private fun initView() {
        this.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        inflate(context, R.layout.item_title_value_line, this)
    }

    private fun showTipDialog(tip: String) {
        EzDialog(context)
            .message(text = tip)
            .positiveButton(R.string.OK)
            .show()
    }

    fun bindData(displayText: DisplayText) {
        setTitleText(displayText.name)
        setValueText(displayText.value)
        // Clears children from an earlier bind so that rebinding does not stack duplicate rows.
        llExpand.removeAllViews()
        if (displayText.childrenCount > 0) {
            tvValue.setDrawableRight(R.drawable.selector_arrorw_check_right_bottom)
            // The checked state doubles as the collapsed flag: true means llExpand is hidden. The
            // right drawable is a selector, so its arrow follows the same state.
            tvValue.isChecked = true
            llExpand.visibility = View.GONE
            for (child in displayText.childrenList) {
                val view = TitleValueLineView(context)
                view.setTextColor(R.color.color_999999)
                view.setTitleText(child.name)
                view.setValueText(child.value)
                llExpand.addView(view)
            }
            // Each tap flips the checked state, then sets visibility from the new value: the first
            // tap clears it and shows the children, and the second tap hides them again.
            rlTitle.setOnClickListener {
                tvValue.isChecked = !tvValue.isChecked
                llExpand.visibility = if (tvValue.isChecked) View.GONE else View.VISIBLE
            }
        }
    }

    // Takes a color resource id rather than a color int and resolves it through ContextCompat for
    // both texts.
    fun setTextColor(@ColorRes colorId: Int) {
        tvTitle.setTextColor(ContextCompat.getColor(context, colorId))
        tvValue.setTextColor(ContextCompat.getColor(context, colorId))
    }

    fun setTitleText(title: String?) {
        tvTitle.text = title
    }

    fun setValueText(value: String?) {
        tvValue.text = value
    }
}
