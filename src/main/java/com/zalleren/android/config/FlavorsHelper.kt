/*
 * Picks the product flavor by testing each enum constant's type string against "ador", with MINI
 * checked first, then ADOR, else ZALLEREN. The static checks each compare flavor() with one
 * constant.
 */
package com.zalleren.android.config

import kotlin.jvm.JvmStatic

object FlavorsHelper {


    @JvmStatic
    val isAdor: Boolean
        get() = flavor() === ProductFlavorsType.ADOR

    @JvmStatic
    fun isLitb(): Boolean {
        return flavor() === ProductFlavorsType.ZALLEREN
    }

    @JvmStatic
    val isMini: Boolean
        get() = flavor() === ProductFlavorsType.MINI

    @JvmStatic
    fun flavor(): ProductFlavorsType {
        // If both MINI and ADOR carry that type, MINI wins because it is tested first.
        return if (ProductFlavorsType.MINI.type == "ador") {
            ProductFlavorsType.MINI
        } else if (ProductFlavorsType.ADOR.type == "ador") {
            ProductFlavorsType.ADOR
        } else {
            ProductFlavorsType.ZALLEREN
        }
    }

}
