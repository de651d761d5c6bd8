/*
 * Declares a source-retained marker annotation with no parameters.
 */
package com.telnedor.litbcore.widget.banner.annotation

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class IndicatorAlign
