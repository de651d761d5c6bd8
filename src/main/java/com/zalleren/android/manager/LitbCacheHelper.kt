/*
 * Declared as a Kotlin object, so the app shares one PreferenceManager instance.
 */
package com.zalleren.android.manager

object LitbCacheHelper : PreferenceManager()
