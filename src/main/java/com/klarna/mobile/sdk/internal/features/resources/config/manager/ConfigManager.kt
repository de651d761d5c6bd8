package com.klarna.mobile.sdk.internal.features.resources.config.manager

/** The configuration manager (internal.io.assets.manager.config) under the name components use. */
internal typealias ConfigManager = com.klarna.mobile.sdk.internal.io.assets.manager.config.ConfigManager
