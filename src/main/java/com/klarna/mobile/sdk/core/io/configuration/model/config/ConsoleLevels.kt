/*
 * Makes the console level-name conversions of the debugging package available in this package,
 * each one delegating directly to its import alias.
 */
package com.klarna.mobile.sdk.core.io.configuration.model.config

import com.klarna.mobile.sdk.api.KlarnaLoggingLevel
import com.klarna.mobile.sdk.shared.logging.KlarnaAccessLevel
import com.klarna.mobile.sdk.core.io.configuration.sdk.debugging.toKlarnaAccessLevel as consoleAccessLevel
import com.klarna.mobile.sdk.core.io.configuration.sdk.debugging.toKlarnaLoggingLevel as consoleLoggingLevel

/** The console settings' level names read as levels (see core.io.configuration.sdk.debugging). */
internal fun String.toKlarnaAccessLevel(): KlarnaAccessLevel = consoleAccessLevel()

/**
 * The result may be null; whatever the debugging package's conversion returns is passed back
 * unchanged.
 */
internal fun String.toKlarnaLoggingLevel(): KlarnaLoggingLevel? = consoleLoggingLevel()
