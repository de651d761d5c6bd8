/*
 * Context and dialog helpers. lifeCycle yields null, and startActivityForResult throws
 * ClassCastException, unless the context itself is a LifecycleOwner or an Activity; a wrapper
 * around one does not count.
 */
package com.telnedor.litbcore.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** The lifecycle of the activity behind this context, null when it has none. */
fun Context.lifeCycle(): Lifecycle? = (this as? LifecycleOwner)?.lifecycle

fun Context.getLayoutInflater(): LayoutInflater? = LayoutInflater.from(this)

fun Context.startActivityForResult(intent: Intent, requestCode: Int) {
    (this as Activity).startActivityForResult(intent, requestCode)
}

fun DialogFragment.showDialog(fragmentManager: FragmentManager?) {
    // Nothing is shown when fragmentManager is null; otherwise the dialog is tagged with its
    // class's simple name.
    fragmentManager?.let { show(it, javaClass.simpleName) }
}

@JvmName("showDialogOf")
fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?) {
    dialog.showDialog(fragmentManager)
}
