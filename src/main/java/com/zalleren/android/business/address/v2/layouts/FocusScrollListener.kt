/*
 * Focus listener that runs the default TitleEditTextView handling first. Leaving the field while
 * the street has text expands the collapsed form through moreView. Gaining focus while the form is
 * collapsed scrolls svRoot toward its bottom.
 */
package com.zalleren.android.business.address.v2.layouts

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.core.view.children

import com.zalleren.android.R

internal class FocusScrollListener(
        private val layout: AddAddressLayout
) : TitleEditTextView.OnDefaultFocusChangeListener() {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)
        if (!hasFocus && !TextUtils.isEmpty(layout.streetAddressView.getEditTextText())) {
            val llRoot = layout.findViewById<LinearLayout>(R.id.llRoot)
            if (llRoot.children.contains(layout.moreView)) {
                layout.moreView.performClick()
            }
        }
        if (hasFocus) {
            val llRoot = layout.findViewById<LinearLayout>(R.id.llRoot)
            if (llRoot.children.contains(layout.moreView)) {
                // Posted, so the scroll runs after pending layout.
                layout.findViewById<ScrollView>(R.id.svRoot).post { scrollToBottom(layout) }
            }
        }
    }

    private fun scrollToBottom(layout: AddAddressLayout) {
        layout.findViewById<ScrollView>(R.id.svRoot).smoothScrollTo(0, layout.findViewById<ScrollView>(R.id.svRoot).bottom)
    }
}
