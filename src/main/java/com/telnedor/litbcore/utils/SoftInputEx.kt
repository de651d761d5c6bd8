package com.telnedor.litbcore.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

private val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun Context.hideSoftInput(view: View) {
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideSoftInputOf")
fun hideSoftInput(context: Context?, view: View) {
    context?.hideSoftInput(view)
}

fun hideSoftInput(view: View) {
    view.context.hideSoftInput(view)
}

/** Hides the keyboard of the focused view, or of the window when nothing has focus. */
fun Activity.hideSoftInput() {
    hideSoftInput(currentFocus ?: window.decorView)
}

@JvmName("hideSoftInputOf")
fun hideSoftInput(activity: Activity) {
    activity.hideSoftInput()
}

/** Hides the keyboard of the activity's focused view, or of its window when nothing has focus. */
fun Context.hideSoftInput(activity: Activity) {
    hideSoftInput(activity.currentFocus ?: activity.window.decorView)
}

@JvmName("hideSoftInputOfActivity")
fun hideSoftInput(context: Context, activity: Activity) {
    context.hideSoftInput(activity)
}

fun Fragment.hideSoftInput() {
    activity?.hideSoftInput()
}

fun Context.showSoftInput(view: View) {
    view.requestFocus()
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.isSoftInputActive(): Boolean = inputMethodManager.isActive

/**
 * Calls listener(isOpen, keypadHeight) on every layout pass of the view's window; the keyboard
 * counts as open when it hides more than 15% of the root height.
 */
fun View.setOnKeyboardOpenListener(listener: (Boolean, Int) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val rect = Rect()
            getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.height
            val keypadHeight = screenHeight - rect.bottom
            listener(keypadHeight > screenHeight * 0.15, keypadHeight)
        }
    })
}
