/*
 * Pages a list of already-created fragments in a ViewPager2, and createFragment returns the stored
 * instance at each position instead of building a new one. The secondary constructors pick the
 * host: either a Fragment's child manager and lifecycle, or an activity's support manager and
 * lifecycle.
 */
package com.zalleren.android.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2FragmentAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    fragments: List<Fragment>, titles: List<String>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    var fragments: List<Fragment> = fragments
    var titles: List<String> = titles

    constructor(
        fragment: Fragment,
        fragments: List<Fragment>,
        titles: List<String>,
    ) : this(fragment.childFragmentManager, fragment.lifecycle, fragments, titles)

    constructor(
        fragmentActivity: FragmentActivity,
        fragments: List<Fragment>,
        titles: List<String>,
    ) : this(
        fragmentActivity.supportFragmentManager,
        fragmentActivity.lifecycle,
        fragments,
        titles
    )

    /**
     * Reassigning fragments changes this count, but nothing here notifies the adapter.
     */
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
