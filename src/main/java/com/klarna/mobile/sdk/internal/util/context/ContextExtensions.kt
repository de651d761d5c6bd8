package com.klarna.mobile.sdk.internal.util.context

import android.content.Context
import com.klarna.mobile.sdk.util2.isDarkMode as contextIsDarkMode

/** Whether the context shows the dark theme (util2's isDarkMode). */
internal val Context.isDarkMode: Boolean?
    get() = contextIsDarkMode()
