package com.klarna.mobile.sdk.internal.resources.assets.controller

/** The assets controller interface under the name CheckoutController uses. */
internal typealias AssetsController = com.klarna.mobile.sdk.internal.features.resources.assets.AssetsController
