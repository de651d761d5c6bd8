/*
 * Wraps the button_loading layout, a button with a progress bar and a left image, so a tap can
 * swap the label for a spinner. showProgress saves the current text, clears it and blocks clicks.
 * hindProgress puts the saved text back and re-enables clicks. Click listeners are forwarded to
 * the inner button.
 */
package com.telnedor.litbcore.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import com.telnedor.litbcore.R
import kotlinx.android.synthetic.main.button_loading.view.*

class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var isLoading = false
    var buttonText: String = ""

    init {
        inflate(context, R.layout.button_loading, this)
        // This runs while buttonText is still empty and clears the label, so the attribute text
        // must be applied after it.
        hindProgress()

        val defFontColor = resources.getColor(R.color.design_default_color_background)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton)
        val text = ta.getString(R.styleable.LoadingButton_LoadingButtonText)
        val textColor = ta.getColor(R.styleable.LoadingButton_LoadingButtonTextColor, defFontColor)
        // The size, 17 by default, reaches the button's textSize setter, which reads it as sp.
        val textSize = ta.getInteger(R.styleable.LoadingButton_LoadingButtonTextSize, 17)

        button.text = text
        button.setTextColor(textColor)
        button.textSize = textSize.toFloat()
    }

    fun hindProgress() {
        isLoading = false
        progressBar.visibility = View.GONE
        button.visibility = View.VISIBLE
        setText(buttonText)
        button.isClickable = true
    }

    fun setLeftImageView(@DrawableRes idRes: Int) {
        iv_left.setImageResource(idRes)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        button.setOnClickListener(l)
    }

    fun setText(text: String) {
        button.text = text
    }

    fun getText(): CharSequence {
        return button.text
    }

    fun setTextSize(textSize: Float) {
        button.textSize = textSize
    }

    fun showProgress() {
        // Without this guard, a second call would save the cleared label and lose the real text.
        if (isLoading) return
        isLoading = true
        buttonText = button.text.toString()
        progressBar.visibility = View.VISIBLE
        button.text = ""
        button.isClickable = false
    }
}
