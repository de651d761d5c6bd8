/*
 * Enumerates launch sources; PUSH is its only constant.
 */
package com.zalleren.android.deeplink

//平台唤醒入口
enum class FromType {
    PUSH
}
