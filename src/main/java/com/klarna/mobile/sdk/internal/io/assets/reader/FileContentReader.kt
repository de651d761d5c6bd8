package com.klarna.mobile.sdk.internal.io.assets.reader

import java.io.File

/** Reads a stored asset file as text. */
internal object FileContentReader {
    fun read(file: File): String = file.readText()
}
