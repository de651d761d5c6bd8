package com.klarna.mobile.sdk.core.io.assets.controller

/** The assets controller (internal.resources.managers.assets) under the name HybridComponent uses. */
internal typealias AssetsControllerImpl = com.klarna.mobile.sdk.internal.resources.managers.assets.AssetsControllerImpl
