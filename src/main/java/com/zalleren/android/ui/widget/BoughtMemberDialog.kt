/*
 * Shows a full-screen-styled dialog built from the member-bought layout, whose only wired control
 * is an OK button that closes it.
 */
package com.zalleren.android.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.zalleren.android.R

class BoughtMemberDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_member_bought)
        // The button can only be found after setContentView has inflated the layout.
        findViewById<AppCompatButton>(R.id.btn_ok).setOnClickListener {
            dismiss()
        }
    }
}
