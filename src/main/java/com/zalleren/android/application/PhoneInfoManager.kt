/*
 * Nothing is cached: each property read asks Resources.getSystem() for its display metrics again,
 * and the companion hands out one shared instance through three accessors.
 */
package com.zalleren.android.application

import android.content.res.Resources

/**
 * The screen's size in pixels and the pixels of one dp.
 */
class PhoneInfoManager private constructor() {

    val width: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    val height: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    val oneDP: Float
        get() = Resources.getSystem().displayMetrics.density

    companion object {
        private val manager = PhoneInfoManager()

        /**
         * The JvmName makes the Java getter instance(), so it does not clash with the
         * getInstance() function declared below.
         */
        @get:JvmName("instance")
        val instance: PhoneInfoManager
            get() = manager

        @JvmStatic
        fun getInstance(): PhoneInfoManager = manager

        @JvmStatic
        fun getInfo(): PhoneInfoManager = manager
    }
}
