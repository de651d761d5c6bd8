package com.klarna.mobile.sdk.analytics

/**
 * Empty marker class for this package.
 */
internal class PackageMarker
