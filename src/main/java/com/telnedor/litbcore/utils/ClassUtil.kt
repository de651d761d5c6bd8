package com.telnedor.litbcore.utils

object ClassUtil {
    /** The runtime class of obj, used to read a stored JSON value back as the same type. */
    @JvmStatic
    fun getClazz(obj: Any): Class<*> = obj.javaClass
}
