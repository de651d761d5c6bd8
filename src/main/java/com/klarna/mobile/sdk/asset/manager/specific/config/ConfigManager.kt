package com.klarna.mobile.sdk.asset.manager.specific.config

/** The configuration manager (internal.io.assets.manager.config) under the name LogConfig imports. */
internal typealias ConfigManager = com.klarna.mobile.sdk.internal.io.assets.manager.config.ConfigManager
