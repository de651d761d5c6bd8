package com.zalleren.android.model

/**
 * Type-use marker annotation kept only in source; it has no runtime effect.
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class AdvertisementPopupType
