/*
 * Interpolates a point along a quadratic Bézier curve from start to end, bent toward controlPoint,
 * as an animator TypeEvaluator.
 */
package com.zalleren.android.util

import android.animation.TypeEvaluator
import android.graphics.Point
import kotlin.math.pow

class BezierEvaluator(private val controlPoint: Point) :
    TypeEvaluator<Point> {
    override fun evaluate(t: Float, startValue: Point?, endValue: Point?): Point {
        // At t 0.5 with x values 0, 100 and 200 this gives 100; null endpoints count as 0, and the
        // result is truncated to Int.
        val x: Int = ((1 - t).toDouble().pow(2.0) * (startValue?.x ?: 0) + 2 * (1 - t) * t * controlPoint.x + t.toDouble().pow(2.0) * (endValue?.x
            ?: 0)).toInt()
        val y: Int = ((1 - t).toDouble().pow(2.0) * (startValue?.y ?: 0) + 2 * (1 - t) * t * controlPoint.y + t.toDouble().pow(2.0) * (endValue?.y
            ?: 0)).toInt()
        return Point(x, y)
    }
}
