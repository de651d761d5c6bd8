/*
 * Describes a dialog host for the SDK's fullscreen WebView. Implementers supply showing,
 * cancelability and permission handling. The default createDialog builds a translucent, title-less
 * Dialog, moves webView into it and reports the new dialog to onCreateDialogListener.
 */
package com.klarna.mobile.sdk.core.natives.fullscreen.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import com.klarna.mobile.sdk.core.natives.permissions.PermissionsResultCallback
import com.klarna.mobile.sdk.internal.component.Component

/**
 * A dialog that shows the SDK's fullscreen WebView, and can ask for permissions for it.
 */
internal interface FullscreenDialogAbstraction : Component {

    var webView: WebView?

    var dialogListener: DialogInterface?

    var onCreateDialogListener: OnCreateDialogListener?

    fun setIsCancelable(isCancelable: Boolean)

    fun isShowing(): Boolean

    fun show(activity: Activity, tag: String?): Boolean

    fun showNow(activity: Activity, tag: String?): Boolean

    fun canHandlePermissions(): Boolean

    fun onPermissionsRequired(permissions: Array<String>, resultCallback: PermissionsResultCallback)

    /** A full-screen dialog holding [webView]; [onCreateDialogListener] is told about it. */
    fun createDialog(savedInstanceState: Bundle?, context: Context, arguments: Bundle?): Dialog {
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A View can have only one parent, so the WebView is detached from its current parent
        // before it becomes the dialog's content. With no webView, the dialog stays empty.
        webView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            dialog.setContentView(view)
        }
        // The listener runs after the content is set, so it sees the dialog with the WebView
        // already in place.
        onCreateDialogListener?.onCreated(dialog, savedInstanceState)
        return dialog
    }
}
