/*
 * Holds one policy entry's name and link, both nullable, defaulting null.
 */
package com.zalleren.android.entity

data class Polices(
    val entryName: String? = null,
    val entryLink: String? = null
)
