package com.zalleren.android.api

import androidx.lifecycle.LifecycleOwner

/** A Vela request is a LitbRequestWrapper in its Vela form. */
typealias LitbVelaRequestWrapper = LitbRequestWrapper

/**
 * Starts a Vela request: LitbVelaService.with().path("vela.*").parameters(..).
 */
object LitbVelaService {

    @JvmStatic
    @JvmOverloads
    fun with(lifecycleOwner: LifecycleOwner? = null): LitbVelaRequestWrapper {
        return LitbRequestWrapper(lifecycleOwner, true)
    }
}
