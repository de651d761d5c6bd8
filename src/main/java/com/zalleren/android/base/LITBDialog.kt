package com.zalleren.android.base

import android.app.Dialog
import android.content.Context
import android.view.Window

/**
 * The app's plain dialog: no title bar, the content view its caller sets.
 */
class LITBDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}
