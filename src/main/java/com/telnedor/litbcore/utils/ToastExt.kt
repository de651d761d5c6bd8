/*
 * Shows toasts from a Context, Fragment or View, with either a String or a string-resource
 * message. The Fragment and View forms forward to the Context form, which builds the toast on the
 * application context.
 */
package com.telnedor.litbcore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Toast with string [msg]
 */
fun Context.toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    // Any duration other than Toast.LENGTH_LONG, including a millisecond count, falls back to
    // Toast.LENGTH_SHORT.
    when (duration) {
        Toast.LENGTH_LONG -> Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG)
            .show()
        else -> Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT)
            .show()
    }
}

fun Fragment.toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    // If the fragment is not attached, activity is null and no toast is shown.
    activity?.toast(msg, duration)
}

fun View.toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    context.toast(msg, duration)
}

/**
 * Toast with string [msg][StringRes]
 */
@SuppressLint("ShowToast")
fun Context.toast(@StringRes msg: Int, duration: Int = Toast.LENGTH_SHORT) {
    when (duration) {
        Toast.LENGTH_LONG -> Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG)
            .show()
        else -> Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT)
            .show()
    }
}

fun Fragment.toast(@StringRes msg: Int, duration: Int = Toast.LENGTH_SHORT) {
    activity?.toast(msg, duration)
}

fun View.toast(@StringRes msg: Int, duration: Int = Toast.LENGTH_SHORT) {
    context.toast(msg, duration)
}
