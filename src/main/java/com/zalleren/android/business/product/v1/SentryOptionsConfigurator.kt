package com.zalleren.android.business.product.v1

import io.sentry.Sentry
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions

object SentryOptionsConfigurator : Sentry.OptionsConfiguration<SentryOptions> {
    override fun configure(options: SentryOptions) {
        // The cast throws ClassCastException unless Sentry is initialised through SentryAndroid,
        // which supplies SentryAndroidOptions.
        options as SentryAndroidOptions
    }
}
