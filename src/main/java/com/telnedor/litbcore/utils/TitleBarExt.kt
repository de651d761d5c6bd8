/*
 * Configures a title bar from the receiver view. Every child is looked up by id and may be null,
 * so a layout that lacks an id simply skips that part. The title, back button, two right-side text
 * buttons, background colour and status bar spacer are each set on their own, so their order does
 * not matter. Calling the function again reconfigures the same bar.
 */
package com.telnedor.litbcore.utils

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.R
import com.telnedor.litbcore.widget.StatusBarView

/**
 * 初始化标题栏
 */
fun View.initTitleBar(
    title: CharSequence = "",
    @DrawableRes leftIcon: Int? = null,
    showLeftBtn: Boolean = true,
    showRightBtn: Boolean = false,
    rightBtnText: CharSequence = "",
    @DrawableRes rightBtnIcon: Int? = null,
    rightBtnClickListener: View.OnClickListener? = null,
    showRightSubBtn: Boolean = false,
    rightSubBtnText: CharSequence = "",
    @DrawableRes rightSubBtnIcon: Int? = null,
    rightSubBtnClickListener: View.OnClickListener? = null,
    @ColorInt barColor: Int? = null,
    showStatusBar: Boolean = false,
    rightIconSize: Int? = null
) {
    // set title
    findViewById<AppCompatTextView?>(R.id.tvBarTitle)?.apply {
        text = title
    }
    // left btn
    findViewById<AppCompatImageView?>(R.id.ivBack)?.apply {
        visibility = if (showLeftBtn) View.VISIBLE else View.GONE
        if (leftIcon != null) {
            setImageResource(leftIcon)
        }
       // The back button's click is always replaced. It calls onBackPressed only when the view's
       // context is itself an Activity; with any other context the click does nothing.
       setOnClickListener {
            // default behavior
            if (context is Activity) {
                (context as Activity).onBackPressed()
            }
        }
    }
    // right btn
    findViewById<AppCompatTextView?>(R.id.tvRightBtn)?.apply {
        visibility = if (showRightBtn) View.VISIBLE else View.GONE
        text = rightBtnText
        // With a null icon, the drawable already on the view is left in place.
        if (rightBtnIcon != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set first. A
            // given rightIconSize is passed through getDp() for both sides, giving a square icon;
            // otherwise the drawable's minimum width and height are used.
            val rightDrawable = ContextCompat.getDrawable(context, rightBtnIcon)?.also {
               it.setBounds(0, 0, rightIconSize?.getDp() ?: it.minimumWidth,
                   rightIconSize?.getDp() ?: it.minimumHeight)
            }
            setCompoundDrawables(null, null, rightDrawable, null)
        }
        setOnClickListener(rightBtnClickListener)
    }

    // right sub btn
    findViewById<AppCompatTextView?>(R.id.tvRightSubBtn)?.apply {
        visibility = if (showRightSubBtn) View.VISIBLE else View.GONE
        text = rightSubBtnText
        if (rightSubBtnIcon != null) {
            val rightBtnIcon = ContextCompat.getDrawable(context, rightSubBtnIcon)?.also {
                it.setBounds(0, 0, rightIconSize?.getDp() ?: it.minimumWidth,
                    rightIconSize?.getDp() ?: it.minimumHeight
                )
            }
            setCompoundDrawables(null, null, rightBtnIcon, null)
        }
        setOnClickListener(rightSubBtnClickListener)
    }
    // bar color
    if (barColor != null) {
        setBackgroundColor(barColor)
    }

    // status bar
    findViewById<StatusBarView?>(R.id.statusBar)?.apply {
        visibility = if (showStatusBar) View.VISIBLE else View.GONE
    }
}
