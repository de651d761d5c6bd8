package com.klarna.mobile.sdk.internal.resources.assets.config.manager

/** The configuration manager (internal.io.assets.manager.config) under the name CheckoutController uses. */
internal typealias ConfigManager = com.klarna.mobile.sdk.internal.io.assets.manager.config.ConfigManager
