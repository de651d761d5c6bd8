package com.klarna.mobile.sdk.internal.resources.managers.remote.config

/** The configuration manager (internal.io.assets.manager.config) under the name PaymentViewController uses. */
internal typealias ConfigManager = com.klarna.mobile.sdk.internal.io.assets.manager.config.ConfigManager
