package com.klarna.mobile.sdk.core.natives.fullscreen.dialog

import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.klarna.mobile.sdk.core.natives.permissions.PermissionsResultCallback
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.util.WeakReferenceDelegate
import com.klarna.mobile.sdk.internal.util.platform.permission.PermissionsHelper

/**
 * Uses the platform android.app.DialogFragment, which is deprecated, so the deprecation warnings
 * are suppressed for the whole class.
 */
@Suppress("DEPRECATION")
internal class FullscreenWebViewOldDialogFragment : DialogFragment(), FullscreenDialogAbstraction {

    /**
     * The [WebView] attached to the Dialog.
     */
    override var webView: WebView? = null

    /**
     * A [WeakReferenceDelegate] of the parent [Component]
     */
    override var parentComponent: Component? by WeakReferenceDelegate()

    /**
     * A [WeakReferenceDelegate] of the [DialogInterface]
     */
    override var dialogListener: DialogInterface? by WeakReferenceDelegate()

    override var onCreateDialogListener: OnCreateDialogListener? by WeakReferenceDelegate()

    /**
     * An override method to apply the cancelable state to an on-going dialog
     */
    override fun setIsCancelable(isCancelable: Boolean) {
        setCancelable(isCancelable)
    }

    /**
     * An override method to determine if the UI is being shown.
     */
    override fun isShowing(): Boolean {
        // Either the fragment is visible or its dialog is still showing; a dialog that exists but
        // is hidden does not count.
        return isVisible || dialog?.isShowing == true
    }

    /**
     * An override method to invoke dismiss on the provided [DialogInterface] listener, if any is set on the Fragment
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is only notified after the framework has finished its own dismiss handling.
        dialogListener?.dismiss()
    }

    /**
     * An override method to invoke cancel on the provided [DialogInterface] listener, if any is set on the Fragment
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialogListener?.cancel()

    }

    /**
     * An override show method that initiates showing up the Fragment
     */
    override fun show(activity: Activity, tag: String?) = when (activity) {
        is FragmentActivity -> {
            // Both branches use the platform fragmentManager, because this is a platform
            // DialogFragment even when the activity is a FragmentActivity.
            super.show(activity.fragmentManager, tag)
            true
        }
        else -> {
            super.show(activity.fragmentManager, tag)
            true
        }
    }

    /**
     * An override show method that is currently not supported for the Fragment
     */
    override fun showNow(activity: Activity, tag: String?) = false

    /**
     * An override method of the [DialogFragment] to create the Android Dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog cannot be built without a context, so a fragment that is not attached fails
        // here with a NullPointerException.
        val fragmentContext = context ?: throw NullPointerException()
        return createDialog(savedInstanceState, fragmentContext, arguments)
    }

    /**
     * Informs if permissions can be requested from this Fragment
     */
    override fun canHandlePermissions(): Boolean {

        var canInstantiate = context != null && activity != null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, a request also needs a host, because permission requests from
            // the fragment go through it.
            canInstantiate = canInstantiate && host != null
        }

        return canInstantiate
    }

    /**
     * Requests the permissions and reports the result to [resultCallback]
     */
    override fun onPermissionsRequired(permissions: Array<String>, resultCallback: PermissionsResultCallback) {
        // Only the granted flag is passed on; the other values reported by the helper are dropped.
        PermissionsHelper.requestPermissions(this, permissions) { isGranted, _, _, _ ->
            resultCallback.onResult(isGranted)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With neither a WebView nor a creation listener there is nothing to show, such as after
        // the fragment is recreated, so it closes itself at once.
        if (webView == null && onCreateDialogListener == null) {
            this.dismiss()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded to the helper, which matches them to the callback by request code.
        PermissionsHelper.handleResult(
            requestCode = requestCode,
            permissions = permissions,
            grantResults = grantResults
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters this fragment so the controller holds no handler for a destroyed fragment.
        permissionsController?.unregisterHandler(this)
    }

    /**
     * An override method to persist the state of the [WebView]
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The WebView state is written into the same bundle before the superclass saves its own
        // state.
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }
}
