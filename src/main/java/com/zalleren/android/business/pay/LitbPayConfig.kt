/*
 * Process-wide payment settings: a constant debug switch and a mutable initialization flag.
 */
package com.zalleren.android.business.pay

import android.app.Application

object LitbPayConfig {
    const val isDebug = false

    var initialized = false

    fun initialize(application: Application) {

    }
}
