/*
 * Kotlin extension helpers for Android views: click guards that drop repeated taps, HTML text with
 * custom link handling, callbacks that wait for a layout pass before reading a position or size,
 * activity lookup through the context chain, and small status bar, scroll and outline helpers. The
 * two throttle listeners share the file-level lastTime, so an accepted click on any view using
 * either one starts the window for all such views. The debounce helpers instead keep one job per
 * returned lambda, run on a coroutine scope that the caller or the view tree provides.
 */
@file:JvmName("ViewExtensionsKt")

package com.zalleren.android.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getDp
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.analytics.Track
import com.zalleren.android.application.BoxApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Elapsed-realtime millis of the last click accepted by either throttle listener; it starts at 0,
 * so the first click passes unless it comes within the throttle time of boot.
 */
private var lastTime = 0L

/**
 * 防抖点击
 */
fun <T> debounce(
    delayMillis: Long = 800L,
    scope: CoroutineScope,
    action: (T) -> Unit
): (T) -> Unit {
    // Captured by the returned lambda, so each call to debounce gets its own gate; it is non-null
    // while a click is being handled or cooling down.
    var debounceJob: Job? = null
    return { param: T ->
        if (debounceJob == null) {
            // The action runs at once on the first call, then the job holds the gate for
            // delayMillis; calls in that time are dropped, not queued, so with 800 ms a tap at 0
            // ms runs and a tap at 500 ms is ignored.
            debounceJob = scope.launch {
                action(param)
                delay(delayMillis)
                debounceJob = null
            }
        }
    }
}

/**
 * 处理label
 */
fun TextView.formatAsHtml(html: String?, @ColorInt linkTextColor: Int? = null, click: ((URLSpan) -> Unit)? = null) {
    // A null html becomes empty text. Each URLSpan is swapped for a ClickableSpan, so a tap goes
    // to click with the original span and the URLSpan's own onClick no longer runs.
    val spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    val strBuilder = SpannableStringBuilder(spanned)
    strBuilder.getSpans(0, spanned.length, URLSpan::class.java)
        .forEach { makeLinkClickable(strBuilder, it, click) }
    text = strBuilder
    // The transparent highlight hides the press highlight on links, the link color falls back to
    // the current text color, and LinkMovementMethod is what routes taps to the spans.
    highlightColor = Color.TRANSPARENT
    setLinkTextColor(linkTextColor ?: currentTextColor)
    movementMethod = LinkMovementMethod.getInstance()
}

private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan, click: ((URLSpan) -> Unit)?) {
    // Range and flags are read before the URLSpan is removed and reused, so the new span covers
    // the same text with the same span behaviour.
    val start = strBuilder.getSpanStart(span)
    val end = strBuilder.getSpanEnd(span)
    val flags = strBuilder.getSpanFlags(span)
    val clickable = object : ClickableSpan() {
        override fun onClick(view: View) {
            click?.invoke(span)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Drops the underline the base class draws but keeps its link color.
            ds.isUnderlineText = false
        }
    }
    strBuilder.setSpan(clickable, start, end, flags)
    strBuilder.removeSpan(span)
}

/**
 * Determine if the [AppBarLayout]'s app bar is fully expanded and fully visible.
 */
fun AppBarLayout.fullyExpanded(): Boolean {
    // bottom equals top plus height, so this holds only when top is 0; e.g. height 300 with bottom
    // 300 is expanded, while bottom 200 (scrolled up by 100) is not.
    return this.height == this.bottom
}

fun View.getAttachedActivity(): Activity? {
    var ctx: Context? = this.context
    // Unwraps ContextWrapper layers via baseContext until an Activity is found; a context that is
    // not a wrapper ends the walk with null.
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    return null
}

// It's expected to fail if not found
inline fun <reified T : Activity> View.getGenericActivity(): T {
    // Throws IllegalStateException when there is no activity, and ClassCastException when the
    // activity is not a T.
    return (getAttachedActivity() ?: throw IllegalStateException()) as T
}

// It's expected to fail if not found
inline fun <reified T> View.getGenericListener(): T {
    // T need not be an Activity, so this fits an interface the activity implements; the same two
    // failures apply.
    return (getAttachedActivity() ?: throw IllegalStateException()) as T
}

fun <T : View> T.left(function: (Int) -> Unit) {
    // 如果某个没有值，先等待onGlobalLayout
    if (left == 0) {
        // A view that really sits at 0 also waits. The listener removes itself before calling
        // back, so function runs once, with whatever left is after that layout, which may still be
        // 0.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                function(left)
            }
        })
    } else {
        function(left)
    }
}

fun <T : View> T.top(function: (Int) -> Unit) {
    // 如果某个没有值，先等待onGlobalLayout
    if (top == 0) {
        // Same one-shot wait as left, applied to top.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                function(top)
            }
        })
    } else {
        function(top)
    }
}

fun <T : View> T.height(function: (Int) -> Unit) {
    // 如果某个没有值，先等待onGlobalLayout
    if (height == 0) {
        // Same one-shot wait as left, applied to height; a view laid out with zero height reports
        // 0 after one pass.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                function(height)
            }
        })
    } else {
        function(height)
    }
}

/** Sets the view's layout height in px (the layout params must already be there). */
fun <T : View> T.height(height: Int) {
    // With null layout params the apply is skipped and null is assigned back, so nothing changes;
    // otherwise reassigning the params makes the view lay out again.
    layoutParams = layoutParams?.apply { this.height = height }
}

/**
 * 状态栏高度
 */
fun statusBarHeight(): Int {
    var result = 0
    val resourceId = BoxApplication.getInstance().applicationContext
        .resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the dimen is absent, which leaves the result at 0.
    if (resourceId > 0) {
        result = BoxApplication.getInstance().applicationContext.resources.getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * 异常点击处理（防快速点击）
 */
fun View.setInvalidClickListener(listener: View.OnClickListener) {
    // Whether a click came too fast is decided by AntiShakeUtils.isInvalidClick for the clicked
    // view; rejected clicks are only logged.
    setOnClickListener { view ->
        if (!AntiShakeUtils.isInvalidClick(view)) {
            listener.onClick(view)
        } else {
            LogUtils.d("setInvalidClickListener   =  false")
        }
    }
}

/** One click of setInvalidClickListener: passed on to listener unless it came too fast. */
fun dispatchValidClick(listener: View.OnClickListener, view: View) {
    // Same check as the listener installed by setInvalidClickListener, for callers that keep their
    // own click handler.
    if (!AntiShakeUtils.isInvalidClick(view)) {
        listener.onClick(view)
    } else {
        LogUtils.d("setInvalidClickListener   =  false")
    }
}

// 默认的点击监听器
fun defaultErrorListener(v: View) {
    // Default error callback for the throttle listeners; it only logs the id of the rejected view.
    Log.d("点击", "点击过快：" + v.id)
}

/**
 * 防快速点击
 * @param throttleTime 多久内可以连续点击
 * @param error 错误监听
 * @param origin 正常监听
 */
fun View.setOnThrottleClickListener(
    throttleTime: Long = 800,
    error: (View) -> Unit = ::defaultErrorListener,
    origin: (View) -> Unit
) {
    setOnClickListener {
        val currentTime = SystemClock.elapsedRealtime()
        // Example with 800 ms: a click accepted at 1000 and another at 1500 gives 500, which is
        // not above 800, so error runs; lastTime stays 1000, so a click at 1801 passes, because
        // rejected clicks never move the window.
        if (currentTime - lastTime > throttleTime) {
            lastTime = currentTime
            origin(this)
        } else {
            error(this)
        }
    }
}

/**
 * 滑动到具体的位置
 */
fun RecyclerView.scrollPosition(position: Int) {
    // post defers the scroll to the view's message queue, after pending layout work.
    post { smoothScrollToPosition(position) }
}

/**
 * The posted scroll of [scrollPosition] as a plain function, for callers that post it themselves.
 */
fun smoothScrollRecyclerView(recyclerView: RecyclerView, position: Int) {
    recyclerView.smoothScrollToPosition(position)
}

/**
 * 防抖
 */
fun View.setDebounceListener(scope: LifecycleCoroutineScope, onClickListener: View.OnClickListener?) {
    // A null listener still installs the debounce, so taps are swallowed while nothing is called.
    val clickEvent = debounce<View>(scope = scope) { view ->
        onClickListener?.onClick(view)
    }
    setOnClickListener(clickEvent)
}

fun Button.setDebounceListener(onClickListener: View.OnClickListener?) {
    // Without a lifecycle owner in the view tree this returns and leaves any existing click
    // listener in place; otherwise the debounce coroutines run in that owner's lifecycle scope.
    val lifecycleCoroutineScope = ViewTreeLifecycleOwner.get(this)?.lifecycleScope ?: return
    val clickListener = debounce<View>(scope = lifecycleCoroutineScope) { view ->
        onClickListener?.onClick(view)
    }
    setOnClickListener(clickListener)
}

/**
 * 设置键盘打开监听
 * @param rootView 根布局
 * @param onKeyboardShown 键盘打开时的处理
 * @param onKeyboardHidden 键盘关闭时的处理
 */
fun setOnKeyboardOpenListener(
    rootView: View,
    onKeyboardShown: () -> Unit,
    onKeyboardHidden: () -> Unit
) {
    // The listener is never removed and fires on every layout pass, so each callback may run many
    // times while the keyboard state stays the same.
    rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.rootView.height
            val keypadHeight = screenHeight - rect.bottom

            // Example: root height 2000 and visible frame bottom 1200 give 800, which is above
            // 300, so the keyboard counts as shown.
            if (keypadHeight > screenHeight * 0.15) {
                // 如果键盘高度大于总高度的15%，则认为键盘已打开
                onKeyboardShown()
            } else {
                // 键盘已关闭
                onKeyboardHidden()
            }
        }
    })
}


/**
 * 防快速点击
 */
fun View.setOnThrottleClickListenerWithReportGa(
    throttleTime: Long = 800,
    eventAction: String = "click",
    pageKey: String = "myaccount",
    error: (View) -> Unit = ::defaultErrorListener,
    origin: (View) -> Unit
) {
    setOnClickListener { v ->
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastTime > throttleTime) {
            lastTime = currentTime
            origin(this)
            (v?.tag as? String)?.takeIf { it.isNotEmpty() }?.let {
                Track.getSingleton().GAEventTrack(
                    40,
                    pageKey,
                    it,
                    eventAction,
                    it,
                    null
                )
            }
        } else {
            error(this)
        }
    }
}


/**
 * view的radius设置
 */
fun View.setRadius(radius: Int) {
    // The outline uses the view's size at each getOutline call, with the radius put through getDp;
    // clipToOutline makes drawing follow that outline.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.getDp().toFloat())
        }
    }
    clipToOutline = true
}


fun Activity.statusBar(darkFont: Boolean) {
    // ImmersionBar makes the status bar transparent and uses dark status bar text when darkFont is
    // true; init applies this to the activity.
    ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarDarkFont(darkFont)
        .init()
}
