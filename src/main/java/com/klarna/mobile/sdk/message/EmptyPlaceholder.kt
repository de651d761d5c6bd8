/*
 * Declares a public class with no members, state or behaviour.
 */
package com.klarna.mobile.sdk.message

class EmptyPlaceholder
