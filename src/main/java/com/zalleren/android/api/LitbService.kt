package com.zalleren.android.api

import androidx.lifecycle.LifecycleOwner

/**
 * Starts a Zeus request: LitbService.with(owner).path("/...").parameters(..) then get, post,
 * request or execute. The owner's destruction drops the callbacks.
 */
object LitbService {

    @JvmStatic
    @JvmOverloads
    fun with(lifecycleOwner: LifecycleOwner? = null): LitbRequestWrapper {
        return LitbRequestWrapper(lifecycleOwner)
    }
}
