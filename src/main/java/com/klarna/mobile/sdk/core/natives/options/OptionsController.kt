package com.klarna.mobile.sdk.core.natives.options

import com.klarna.mobile.sdk.api.KlarnaResourceEndpoint
import com.klarna.mobile.sdk.entry.SdkType

/**
 * The integration (which SDK, deprecated or not) and the resource endpoint of one SDK view.
 */
internal class OptionsController(val integration: SdkType, val resourceEndpoint: KlarnaResourceEndpoint)
