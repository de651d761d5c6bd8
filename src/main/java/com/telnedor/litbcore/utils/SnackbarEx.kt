/*
 * Each helper builds a Snackbar on the given view, shows it right away and returns it, so the
 * caller can still change or dismiss it. The overloads pair a long or short duration with text
 * given either as string resource IDs or as plain strings. The four action variants also attach
 * one button whose click passes the clicked view to the supplied lambda.
 */
package com.telnedor.litbcore.utils

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

fun longSnackbar(
    view: View,
    @StringRes message: Int
): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply { show() }

fun snackbar(
    view: View,
    @StringRes message: Int
): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).apply { show() }

fun longSnackbar(view: View, message: String): Snackbar =
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply { show() }

fun snackbar(view: View, message: String): Snackbar =
    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).apply { show() }

/**
 * The lambda is wrapped in the button's click listener, so it runs only when the action is tapped,
 * not when the Snackbar is shown.
 */
fun longSnackbar(
    view: View,
    @StringRes message: Int,
    @StringRes actionText: Int,
    action: (View) -> Unit
): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(actionText) { action.invoke(it) }
    .apply { show() }

fun snackbar(
    view: View,
    @StringRes message: Int,
    @StringRes actionText: Int,
    action: (View) -> Unit
): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).setAction(actionText) { action.invoke(it) }
    .apply { show() }

fun longSnackbar(
    view: View,
    message: String,
    actionText: String,
    action: (View) -> Unit
): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(actionText) { action.invoke(it) }
    .apply { show() }

fun snackbar(
    view: View,
    message: String,
    actionText: String,
    action: (View) -> Unit
): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).setAction(actionText) { action.invoke(it) }
    .apply { show() }
