/*
 * Mutable event naming a FavActionType and pid, defaulting to REMOVE and "0".
 */
package com.zalleren.android.base.impl

class FavActionEvent(var action: FavActionType = FavActionType.REMOVE, var pid: String = "0")
