package com.telnedor.litbcore

import android.app.Application

/**
 * The application this library works in; the app sets it in its Application.onCreate, before any
 * litbcore class reads resources or preferences through it.
 */
lateinit var coreApp: Application
