/*
 * Declares an empty internal class with no members, state or behavior.
 */
package com.klarna.mobile.sdk.payload

internal class Placeholder
