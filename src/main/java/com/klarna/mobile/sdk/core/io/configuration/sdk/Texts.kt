package com.klarna.mobile.sdk.core.io.configuration.sdk

/** The configuration's localized texts, looked up by name. */
internal class Texts : ArrayList<TextItem>()
