package com.klarna.mobile.sdk.core.io.configuration

/** The log access level (shared.logging.KlarnaAccessLevel) under the name LogConfig imports. */
internal typealias AccessLevel = com.klarna.mobile.sdk.shared.logging.KlarnaAccessLevel
