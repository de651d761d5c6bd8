/*
 * Resolves the network error text once, on class load, so coreApp must be ready first.
 */
@file:JvmName("StatusKt")

package com.telnedor.litbcore.http

import com.telnedor.litbcore.R
import com.telnedor.litbcore.coreApp

val NETWORK_ERROR_MSG: String =
    coreApp.applicationContext.getString(R.string.common_network_error)
