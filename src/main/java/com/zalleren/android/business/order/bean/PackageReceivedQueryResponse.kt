/*
 * A serializable reply on whether a package was received; it is null by default, which is distinct
 * from false.
 */
package com.zalleren.android.business.order.bean

import java.io.Serializable

data class PackageReceivedQueryResponse(
    val isPackageReceived: Boolean? = null
) : Serializable
