/*
 * Keyboard listener for AddAddressLayout that acts only when the focused view is the street edit
 * text. Showing the keyboard scrolls svRoot toward its bottom. Hiding it with a non-empty street
 * expands the collapsed rows, unfocuses the street, empties its suggestions, moves focus to llRoot
 * and scrolls down. The layout's context must be an Activity, because it is cast to reach the
 * window.
 */
package com.zalleren.android.business.address.v2.layouts

import android.app.Activity
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.view.children

import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.zalleren.android.R
import com.zalleren.android.business.signin.SoftKeyBoardListener

internal class SoftKeyboardScrollListener(
        private val layout: AddAddressLayout
) : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    override fun keyBoardShow(height: Int) {
        val currentFocus = (layout.context as Activity).window.decorView.findFocus()
        // The street field is recognised only by having the same hint, so any other auto-complete
        // field with that hint would match too.
        if (currentFocus is AppCompatAutoCompleteTextView && currentFocus.hint == layout.streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText).hint) {
            layout.findViewById<ScrollView>(R.id.svRoot).post { scrollOnShow(layout) }
        }
    }

    override fun keyBoardHide(height: Int) {
        val currentFocus = (layout.context as Activity).window.decorView.findFocus()
        if (currentFocus is AppCompatAutoCompleteTextView && currentFocus.hint == layout.streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText).hint) {
            if (!TextUtils.isEmpty(layout.streetAddressView.getEditTextText())) {
                val llRoot = layout.findViewById<LinearLayout>(R.id.llRoot)
                if (llRoot.children.contains(layout.moreView)) {
                    layout.moreView.performClick()
                }
                layout.streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText).clearFocus()
                layout.streetAddressView.notifyAutoCompleteText(ArrayList())

                // Focus goes to llRoot so the street stays unfocused, and the scroll is posted to
                // run after the expanded rows are laid out.
                layout.findViewById<LinearLayout>(R.id.llRoot).requestFocus()
                layout.findViewById<ScrollView>(R.id.svRoot).post { scrollOnHide(layout) }
            }
        }
    }

    private fun scrollOnHide(layout: AddAddressLayout) {
        layout.findViewById<ScrollView>(R.id.svRoot).smoothScrollTo(0, layout.findViewById<ScrollView>(R.id.svRoot).bottom)
    }

    private fun scrollOnShow(layout: AddAddressLayout) {
        layout.findViewById<ScrollView>(R.id.svRoot).smoothScrollTo(0, layout.findViewById<ScrollView>(R.id.svRoot).bottom)
    }
}
