/*
 * Two dialog tests on a fully set-up Robolectric Activity. The first builds an EzDialog through
 * chained title and positiveButton calls, reads its title from its layout by id and clicks its
 * submit button. The second builds a CustomizableDialog through its Builder and clicks the
 * negative and then the neutral button. Both of those listeners write the same which variable, so
 * the second assertion also shows the neutral listener received its own code rather than keeping
 * the negative's.
 */
package com.telnedor.litbcore.widget.ezdialog

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.telnedor.litbcore.R
import com.zalleren.android.ui.widget.CustomizableDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's confirm dialog: the OK button runs the caller's block, then the dialog closes. */
@RunWith(RobolectricTestRunner::class)
class EzDialogTest {

    @Test
    fun positiveButtonRunsTheBlockAndDismisses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is set before the EzDialog is created, so the dialog's views are inflated
        // under it.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        var clicked = 0
        val dialog = EzDialog(activity)
            .title(text = "Delete item?")
            .positiveButton(text = "OK", click = { clicked++ })
        dialog.show()
        assertTrue(dialog.isShowing)
        assertEquals("Delete item?", dialog.view.findViewById<AppCompatTextView>(R.id.tvTitle).text.toString())

        // A single click must both run the block exactly once and close the dialog, as the next
        // two assertions check.
        dialog.view.findViewById<AppCompatTextView>(R.id.btnSubmit).performClick()

        assertEquals(1, clicked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun customizableDialogsNegativeAndNeutralButtonsTellTheirListenersTheirOwnButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var which = 0
        val dialog = CustomizableDialog.Builder(activity)
            .setMessage("Cancel the order?")
            .setNegativeButton("No") { _, w -> which = w }
            .setPositiveButton("Yes", null)
            .setNeutralButton("Later") { _, w -> which = w }
            .create()
        dialog.show()

        // These button ids come from com.zalleren.android.R, not the litbcore R used for EzDialog.
        dialog.findViewById<TextView>(com.zalleren.android.R.id.negative_btn).performClick()

        assertEquals(DialogInterface.BUTTON_NEGATIVE, which)
        dialog.findViewById<TextView>(com.zalleren.android.R.id.neutral_btn).performClick()
        assertEquals(DialogInterface.BUTTON_NEUTRAL, which)
    }
}
