/*
 * The two actions a FavActionEvent can request: REMOVE or ADD.
 */
package com.zalleren.android.base.impl

enum class FavActionType {
    REMOVE, ADD
}
