package com.klarna.mobile.sdk.util2

/**
 * Declares no members, so it holds no state or behaviour.
 */
internal class EmptyPlaceholder // intentionally no-op
