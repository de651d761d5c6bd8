/*
 * A carousel that turns a list of strings into rows inside a CustomViewFlipper. Each row holds a
 * marquee text and an arrow. bindText rebuilds the rows and wires clicks. Flip events from the
 * flipper go to the onViewFlipped property.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.screenWidth
import com.zalleren.android.R
import com.zalleren.android.ui.view.CustomViewFlipper

class MessageCarouselLayout constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var onViewFlipped: (View, Int) -> Unit = { _, _ -> }

    private lateinit var viewFlipper: CustomViewFlipper

    init {
        inflate(context, R.layout.widget_text_flipper, this)
        viewFlipper = findViewById(R.id.viewFlipper)
        // The lambda reads onViewFlipped each time it is called, so assigning that property after
        // construction still takes effect.
        viewFlipper.onViewFlipped = { view, index ->
            onViewFlipped.invoke(view, index)
        }
    }

    fun bindText(items: List<String?>, onItemClick: (View, Int) -> Unit) {
        // An empty list returns before removeAllViews, so the rows already shown stay in place.
        if (items.isEmpty()) return
        viewFlipper.removeAllViews()
        setAnimateFirstView(false)
        items.forEachIndexed { index, text ->
            if (text == null) {
                // Null entries are skipped, but later items keep their list index. In [a, null,
                // c], the row for c reports index 2 to onItemClick.
                return@forEachIndexed
            }

            val container = LinearLayout(context)
            container.orientation = LinearLayout.HORIZONTAL
            container.gravity = Gravity.CENTER_VERTICAL

            val textView = MarqueeTextView(context).apply {
                this.text = text
                textSize = 12f
                setTextColor(resources.getColor(R.color.color_222222))
                // Leaves 60dp of screen width for the arrow and its margin.
                maxWidth = context.screenWidth - 60.dp
            }
            val arrow = ImageView(context)
            arrow.setImageResource(R.drawable.icon_message_carousel_arrow)
            container.addView(textView)
            container.addView(arrow)

            container.setOnClickListener { onItemClick(container, index) }

            // Runs after addView, so the arrow already has LinearLayout params to update.
            arrow.updateLayoutParams<LinearLayout.LayoutParams> {
                marginStart = 5.dp
            }
            viewFlipper.addView(container)
            // The container only gets layout params from addView, so this must come after it. A
            // value of -1 means MATCH_PARENT in both directions.
            container.updateLayoutParams<LayoutParams> {
                width = -1
                height = -1
            }
        }
        // Reports the row now shown with index 0 once, so listeners see the first item without
        // waiting for a flip.
        viewFlipper.currentView?.let { onViewFlipped.invoke(it, 0) }
    }

    fun setAnimateFirstView(animate: Boolean = false) {
        viewFlipper.setAnimateFirstView(animate)
    }
}
