/*
 * Builds a dialog in code that asks the user to turn on notifications. A vertical layout padded
 * 16dp holds the message, then a right-aligned row with "Cancel" and "Turn on". "Turn on" calls
 * listener if one is set, then opens the notification settings through AppUtil, then dismisses the
 * dialog. "Cancel" only dismisses it.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.zalleren.android.R
import com.zalleren.android.util.AppUtil

/**
 * Asks to turn notifications on. "Turn on" calls [listener] and opens the app's notification
 * settings; "Cancel" only closes the dialog.
 */
class NotificationPermissionDialog(context: Context) : AppCompatDialog(context) {

    /**
     * When null, "Turn on" only opens the settings and closes the dialog.
     */
    var listener: (() -> Unit)? = null

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(context).apply { setText(R.string.notification_permission_flash_sale) })
        // Gravity.END pushes both buttons to the end side of the row.
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        buttons.addView(TextView(context).apply {
            setText(R.string.cancel)
            setPadding(padding, padding, padding, 0)
            setOnClickListener { dismiss() }
        })
        buttons.addView(TextView(context).apply {
            setText(R.string.notification_permission_turn_on)
            setPadding(padding, padding, 0, 0)
            // The listener runs before the settings screen is opened and before the dialog is
            // dismissed.
            setOnClickListener {
                listener?.invoke()
                AppUtil.intentToNotificationPolicy(context)
                dismiss()
            }
        })
        content.addView(buttons)
        setContentView(content)
    }
}
