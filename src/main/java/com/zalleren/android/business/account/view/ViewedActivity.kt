/*
 * Activity that shows its title bar, tints the status bar white and hosts a ViewedFragment in the
 * fragment container.
 */
package com.zalleren.android.business.account.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jaeger.library.StatusBarUtil
import com.zalleren.android.R
import com.zalleren.android.ui.view.TitleView

class ViewedActivity : AppCompatActivity() {
    private fun initTileView() {
        findViewById<TitleView>(R.id.titleLayout).visibility = View.VISIBLE
        // The final 0 is the status bar alpha, so the white is applied without a translucent
        // overlay.
        StatusBarUtil.setColor(this, resources.getColor(R.color.white),0)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_viewed)
        // This must run after setContentView, because findViewById needs the inflated layout to
        // find the title view.
        initTileView()
        val supportFragmentManager = supportFragmentManager
        val fragmentTrans = supportFragmentManager.beginTransaction()
        // Adds a new ViewedFragment only on first creation; after recreation, when
        // savedInstanceState is not null, the restored fragment is kept.
        if (savedInstanceState == null) {
            fragmentTrans.add(R.id.fragment_container, ViewedFragment.newInstance())
            fragmentTrans.commit()
        }
    }
}
