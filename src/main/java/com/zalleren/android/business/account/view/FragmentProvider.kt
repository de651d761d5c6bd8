/*
 * Wraps a fixed Fragment as a producer that returns it on every call.
 */
package com.zalleren.android.business.account.view

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
