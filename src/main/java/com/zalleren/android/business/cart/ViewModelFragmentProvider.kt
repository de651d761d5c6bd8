/*
 * Always returns the fragment it was built with, serving as a fixed owner producer.
 */
package com.zalleren.android.business.cart

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
