package com.telnedor.litbcore.widget.pulllayout

/** Called when the list was pulled far enough past its end to ask for more. */
fun interface RightMoreListCallback {
    fun more(view: RightMoreListView)
}
