package com.zalleren.android.base.impl

import android.os.Bundle
import com.zalleren.android.base.BaseBottomSheetFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bottom sheet told of every favourite added or removed elsewhere, like [FavBaseActivityV2]; it is
 * on the event bus from onCreate to onDestroy, so its subclasses' own subscribers are too.
 */
abstract class FavBaseBottomSheetFragment : BaseBottomSheetFragment() {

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
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    abstract fun fetchAddFav(pid: String)
    abstract fun fetchRemoveFav(pid: String)
}
