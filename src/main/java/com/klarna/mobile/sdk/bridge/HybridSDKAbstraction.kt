package com.klarna.mobile.sdk.bridge

/**
 * The merchant-facing hybrid SDK object a HybridComponent serves.
 */
internal interface HybridSDKAbstraction
