package com.klarna.mobile.sdk.shared.logging

/** Whether the SDK's log may show private data (Public) or hides it (Private). */
internal enum class KlarnaAccessLevel {
    Public,
    Private
}
