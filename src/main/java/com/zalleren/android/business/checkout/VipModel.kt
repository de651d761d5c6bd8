/*
 * Serializable flags that choose which optional parts a VIP info request asks for.
 */
package com.zalleren.android.business.checkout

import java.io.Serializable

class VipModel(val needTotalSaving: Boolean = false,val needVipTip:Boolean = false):Serializable
