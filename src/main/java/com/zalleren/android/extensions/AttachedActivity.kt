package com.zalleren.android.extensions

import android.app.Activity
import android.view.View

/**
 * The activity this view is shown in, or null ([getAttachedActivity] as a property).
 */
val View.attachedActivity: Activity?
    get() = getAttachedActivity()
