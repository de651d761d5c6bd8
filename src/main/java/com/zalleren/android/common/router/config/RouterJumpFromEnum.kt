/*
 * Marks where a router jump came from: the default or an H5 redirect.
 */
package com.zalleren.android.common.router.config

/**
 * 路由跳转来源
 */
enum class RouterJumpFromEnum {
    DEFAULT,
    H5_REDIRECT
}
