/*
 * Extensions for views and text fields: click throttling, compound drawable setters, an input
 * filter, debouncing, and callbacks deferred until layout. The click throttle keeps its state on
 * the view in two tags, one for the interval and one for the last accepted click time. withTrigger
 * or clickWithTrigger write the interval, and clickEnable reads and updates the time on each
 * click.
 */
package com.telnedor.litbcore.utils

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes

fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener{ block(it as T) };

/**
 * Only stores the interval. It takes effect through the listener that clickWithTrigger installs,
 * and that call overwrites it with its own time.
 */
fun <T: View> T.withTrigger(delay: Long = 600): T {
    triggerDelay = delay
    return this
}

/**
 * An extension method to handle [View]s' click event, and filter out multi-tap event.
 *
 * For example:
 * ```
 * button.clickWithTrigger() {
 *      // todo
 * }
 * ```
 *
 * @param time the wanted interval, in millisecond(ms)
 * @param block the task to be run
 */
fun <T: View> T.clickWithTrigger(time: Long = 600, block: T.()->Unit) {
    triggerDelay = time
    // Rejected clicks are dropped, not delayed.
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

// apply to detect multi-tap view

private var <T: View> T.triggerLastTime: Long            // 第一次点击的时间（双击）
        get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else -601L
        set(value) { setTag(1123460103, value) }
private var <T: View> T.triggerDelay: Long               // 高阶函数延时时间
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else 600
    set(value) { setTag(1123461123, value) }

private fun <T: View> T.clickEnable(): Boolean {
    val currentClickTime = System.currentTimeMillis()
    // Example with a 600 ms delay and a click accepted at 10000: a click at 10400 gives 400 and is
    // ignored without moving the stored time, while one at 10600 gives 600 and is accepted. With
    // no stored time, the -601 default lets the first click pass.
    val flag = currentClickTime - triggerLastTime >= triggerDelay
    if (flag) {
        triggerLastTime = currentClickTime
    }
    return flag
}


fun TextView.bold(isBold: Boolean = true) {
    typeface = Typeface.defaultFromStyle(if (isBold) Typeface.BOLD else Typeface.NORMAL)
}

fun TextView.setDrawableLeft(@DrawableRes id: Int) {
    val drawable = context.resources.getDrawable(id)
    drawable.setBounds(
        0,
        0,
        drawable.intrinsicWidth,
        drawable.intrinsicHeight
    )
    setCompoundDrawablesRelative(drawable, null, null, null)
}

fun TextView.setDrawableRight(@DrawableRes id: Int, oWidth: Int, oHeight: Int) {
    val drawable = context.resources.getDrawable(id)
    drawable.setBounds(
        0,
        0,
        oWidth,
        oHeight
    )
    setCompoundDrawablesRelative(null, null, drawable, null)
}

/**
 * 自定义示意图高度
 */
fun TextView.setDrawableLeft(@DrawableRes id: Int, oHeight: Int, oWidth: Int) {
    // The parameters here are in height, width order, the reverse of setDrawableRight.
    val drawable = context.resources.getDrawable(id)
    drawable.setBounds(
        0,
        0,
        oWidth,
        oHeight
    )
    setCompoundDrawablesRelative(drawable, null, null, null)
}

fun TextView.setDrawableRight(@DrawableRes id: Int) {
    val drawable = context.resources.getDrawable(id)
    drawable.setBounds(
        0,
        0,
        drawable.intrinsicWidth,
        drawable.intrinsicHeight
    )
    setCompoundDrawablesRelative(null, null, drawable, null)
}

fun TextView.removeDrawableRight() {
    setCompoundDrawablesRelative(null, null, null, null)
}

fun EditText.filterEmoji() {
    // The new array replaces any filters already on the field. Each char that is half of a
    // surrogate pair, meaning every code point above U+FFFF, is dropped, and the rebuilt text
    // replaces the typed span.
    this.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val filterStr = StringBuilder()
        source.forEach {
            if (Character.getType(it) != Character.SURROGATE.toInt()) {
                filterStr.append(it)
            }
        }
        filterStr
    })
}

fun Context.statusBarHeight(): Int {
    return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
}


fun EditText.debounce(interval: Long = 500, block: (text: String) -> Unit) {
    var lastTime = 0L
    addTextChangedListener(object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The text is read from the field rather than from s. Whitespace-only text passes the
            // empty check and reaches block as an empty string. A change within interval of the
            // last delivered one is dropped, so the final text of a quick burst may never be
            // delivered.
            val trim = text.toString().trim()
            if (TextUtils.isEmpty(text)) return
            val clickTime = SystemClock.elapsedRealtime()
            if (clickTime - lastTime > interval) {
                lastTime = clickTime
                block(trim)
            }
        }

        override fun afterTextChanged(s: Editable?) { }

    })
}

fun <T : View> T.afterMeasured(globalAction: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes that leave a zero width or height are ignored. The listener stays
            // registered until a pass gives both sizes, then removes itself and runs once.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                globalAction(this@afterMeasured) // 需要在元素测量绘制完成后，执行的方法
            }
        }
    })
}

fun TextView.style(type: Typeface) {
    typeface = Typeface.defaultFromStyle(type.style)
}

/**
 * 获取view的宽度,如果未生成时使用方式
 */
fun <T : View> T.width(function: (Int) -> Unit) {
    // A zero width is taken to mean the view is not laid out yet. The next global layout then
    // reports whatever width the view has, which can still be 0.
    if (width == 0) {
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                function.invoke(width)
            }

        })
    } else {
        function.invoke(width)
    }
}

/**
 * 获取view的高度,如果未生成时使用方式
 */
fun <T : View> T.height(function: (Int) -> Unit) {
    if (height == 0) {
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                function.invoke(height)
            }

        })
    } else {
        function.invoke(height)
    }
}

fun <T> View.viewDebounceOnMainThread(delayMs: Long = 300L, callback: (T) -> Unit): (T) -> Unit {
    var runnable: Runnable? = null
    // Each call cancels the pending runnable and posts a new one, so only the last input within
    // delayMs reaches callback. For example, calls at 0, 100 and 250 ms with a 300 ms delay run
    // callback once, at 550 ms, with the third input.
    return { input ->
        runnable?.let { removeCallbacks(it) }
        runnable = Runnable { callback(input)}.also {  postDelayed(it, delayMs) }
    }
}
