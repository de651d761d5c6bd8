/*
 * Base activity that takes FavActionEvent posts from the default EventBus on the main thread. It
 * sends REMOVE to fetchRemoveFav and ADD to fetchAddFav, passing the event's pid, and subclasses
 * supply both.
 */
package com.zalleren.android.base.impl

import android.os.Bundle
import com.zalleren.android.base.BaseActivityV2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class FavBaseActivityV2 : BaseActivityV2() {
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
        // Registered after super.onCreate, so events posted before this point are never handled
        // here.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops delivery once the activity is destroyed.
        EventBus.getDefault().unregister(this)
    }

    abstract fun fetchAddFav(pid: String)
    abstract fun fetchRemoveFav(pid: String)
}
