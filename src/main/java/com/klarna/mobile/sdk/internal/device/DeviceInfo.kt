package com.klarna.mobile.sdk.internal.device

/** Device facts (internal.util.DeviceInfo) under the name the device payloads import. */
internal typealias DeviceInfo = com.klarna.mobile.sdk.internal.util.DeviceInfo
