/*
 * Gives back a new Handler bound to the main looper on each call, so posted work runs on the main
 * thread.
 */
package com.zalleren.android.business.account.view

import android.os.Handler
import android.os.Looper

object FloatImageHandlerProvider : Function0<Handler> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
