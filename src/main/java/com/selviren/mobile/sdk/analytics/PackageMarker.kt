package com.selviren.mobile.sdk.analytics

/**
 * Empty marker class for this package.
 */
internal class PackageMarker
