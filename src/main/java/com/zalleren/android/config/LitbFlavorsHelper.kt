/*
 * Picks the build flavor by comparing a fixed literal with each ProductFlavorsType's type in the
 * order MINI, OUKU, ADOR, EECHIC, falling back to ZALLEREN. With the literal ador this always
 * returns ADOR. Each is-method compares flavor() against one constant, so exactly one of them
 * returns true.
 */
package com.zalleren.android.config

object LitbFlavorsHelper {
    @JvmStatic
    fun flavor(): ProductFlavorsType {
        if ("ador" == ProductFlavorsType.MINI.type) return ProductFlavorsType.MINI
        if ("ador" == ProductFlavorsType.OUKU.type) return ProductFlavorsType.OUKU
        if ("ador" == ProductFlavorsType.ADOR.type) return ProductFlavorsType.ADOR
        if ("ador" == ProductFlavorsType.EECHIC.type) return ProductFlavorsType.EECHIC
        return ProductFlavorsType.ZALLEREN
    }

    @JvmStatic
    fun isMini(): Boolean {
        return flavor() == ProductFlavorsType.MINI
    }

    @JvmStatic
    fun isOuku(): Boolean {
        return flavor() == ProductFlavorsType.OUKU
    }

    @JvmStatic
    fun isAdor(): Boolean {
        return flavor() == ProductFlavorsType.ADOR
    }

    @JvmStatic
    fun isEechic(): Boolean {
        return flavor() == ProductFlavorsType.EECHIC
    }

    @JvmStatic
    fun isLitb(): Boolean {
        return flavor() == ProductFlavorsType.ZALLEREN
    }
}
