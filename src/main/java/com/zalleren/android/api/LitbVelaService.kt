package com.zalleren.android.api

import androidx.lifecycle.LifecycleOwner

/**
 * Starts a Vela request: LitbVelaService.with().path("vela.*").parameters(..).
 */
object LitbVelaService {

    @JvmStatic
    @JvmOverloads
    fun with(lifecycleOwner: LifecycleOwner? = null): LitbVelaRequestWrapper {
        return LitbVelaRequestWrapper(lifecycleOwner)
    }
}
