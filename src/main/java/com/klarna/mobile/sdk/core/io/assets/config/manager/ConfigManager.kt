package com.klarna.mobile.sdk.core.io.assets.config.manager

/** The configuration manager (internal.io.assets.manager.config) under the name HybridComponent uses. */
internal typealias ConfigManager = com.klarna.mobile.sdk.internal.io.assets.manager.config.ConfigManager
