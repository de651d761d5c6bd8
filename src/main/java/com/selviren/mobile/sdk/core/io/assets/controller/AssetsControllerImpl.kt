package com.selviren.mobile.sdk.core.io.assets.controller

/** The assets controller (internal.resources.managers.assets) under the name HybridComponent uses. */
internal typealias AssetsControllerImpl = com.selviren.mobile.sdk.internal.resources.managers.assets.AssetsControllerImpl
