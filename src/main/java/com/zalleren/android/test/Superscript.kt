package com.zalleren.android.test

/**
 * 数据class类型测试模板类
 */
data class Superscript(

    /** 背景 */

    val background: Any,
    /** 温度角标 */

    val name: String,
    /** 文案 */

    val text: String,
    /** 跳转链接 */

    val url: Any,

    )
