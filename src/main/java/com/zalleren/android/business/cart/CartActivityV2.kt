/*
 * Single-fragment screen: it inflates activity_cart_v2 and places CartFragmentV2 in
 * fragment_container with main_tab set to false.
 */
package com.zalleren.android.business.cart

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2

class CartActivityV2 : BaseActivityV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_cart_v2)

        // Add the fragment on initial activity setup
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the fragment by itself, so adding it
            // again would stack a duplicate.
            val bundle = bundleOf("main_tab" to false)
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<CartFragmentV2>(R.id.fragment_container, args = bundle)
            }
        }
    }
}
