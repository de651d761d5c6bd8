/*
 * Gives a SwipeBackBaseActivity the same fav handling as FavBaseActivityV2. Between onCreate and
 * onDestroy the activity is registered on the default EventBus. Each FavActionEvent arrives on the
 * main thread and goes to fetchRemoveFav or fetchAddFav with its pid.
 */
package com.zalleren.android.base.impl

import android.os.Bundle
import com.zalleren.android.ui.activity.SwipeBackBaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class FavSwipeBackBaseActivity : SwipeBackBaseActivity() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun favChange(event: FavActionEvent) {
        when (event.action) {
            FavActionType.REMOVE -> {
                fetchRemoveFav(event.pid)
            }
            FavActionType.ADD -> {
                fetchAddFav(event.pid)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed after super.onCreate, so no event is handled before the base class finishes its
        // setup.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    abstract fun fetchAddFav(pid: String)
    abstract fun fetchRemoveFav(pid: String)
}
