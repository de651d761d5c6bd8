package com.klarna.mobile.sdk.internal.resources.assets.controller

/** The assets controller under the name CheckoutController uses. */
internal typealias AssetsControllerImpl = com.klarna.mobile.sdk.internal.resources.managers.assets.AssetsControllerImpl
