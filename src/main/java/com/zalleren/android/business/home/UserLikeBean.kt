/*
 * Holds a drawable resource id with a value string and a display name.
 */
package com.zalleren.android.business.home

import androidx.annotation.DrawableRes

class UserLikeBean(@DrawableRes val resId: Int, val value: String,val showName:String)
