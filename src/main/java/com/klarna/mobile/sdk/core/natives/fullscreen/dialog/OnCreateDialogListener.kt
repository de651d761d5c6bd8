package com.klarna.mobile.sdk.core.natives.fullscreen.dialog

import android.app.Dialog
import android.os.Bundle

/**
 * Receives the Dialog together with the saved state, which is null on a first creation.
 */
internal interface OnCreateDialogListener {

    /**
     * A method that informs when the Dialog is created.
     */
    fun onCreated(dialog: Dialog, savedInstanceState: Bundle?)
}
