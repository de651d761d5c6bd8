/*
 * Builds a title bar from the widget_title_view layout, styling its title text from XML attributes
 * and wiring the back image to finish the hosting activity. The constructor reads the attributes,
 * inflates the layout and only then looks up child views, so the lateinit fields are ready once
 * construction ends. setText and addRightView depend on that inflated layout.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.extensions.attachedActivity

class TitleView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private var titleTextColor: Int = Color.parseColor("#333333")
    private var titleTextSize: Int = 0
    private lateinit var titleTextView: TextView
    private lateinit var backImageView: ImageView

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TitleView)
        // 按 R.styleable.TitleView 中的下标读取属性：2 文字颜色，3 文字大小，1 标题
        titleTextColor = typedArray.getColor(2, titleTextColor)
        // Falls back to 18 sp converted to pixels; the pixel count is applied as a pixel size below.
        titleTextSize = typedArray.getDimensionPixelSize(
            3,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, context.resources.displayMetrics).toInt()
        )

        val text = typedArray.getString(1)

        inflate(context, R.layout.widget_title_view, this)

        titleTextView = findViewById(R.id.tvTitle)
        // Uses pixel units because titleTextSize already holds pixels; using SP here would scale
        // the size twice.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        titleTextView.setTextColor(titleTextColor)
        titleTextView.setText(text)

        backImageView = findViewById(R.id.ivBack)
        backImageView.setOnClickListener {
            // If attachedActivity yields null, the click does nothing.
            attachedActivity?.finish()
        }
    }

    fun addRightView(rightView: View, rightOnClickListener: OnClickListener) {
        // Clears the right-hand container first, so repeated calls replace the previous view
        // instead of stacking them; the click listener goes on the container, not on rightView.
        findViewById<FrameLayout>(R.id.fl_right).removeAllViews()
        findViewById<FrameLayout>(R.id.fl_right).addView(rightView)
        findViewById<FrameLayout>(R.id.fl_right).setOnClickListener(rightOnClickListener)
    }

    fun setText(text: CharSequence) {
        titleTextView.text = text
    }

    companion object {
        /** DispatchingClickListener's case 27: the back button closes the attached activity. */
        @JvmStatic
        fun handleBackClick(titleView: TitleView, view: View) {
            titleView.attachedActivity?.finish()
        }
    }

}
