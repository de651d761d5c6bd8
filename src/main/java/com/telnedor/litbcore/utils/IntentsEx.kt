package com.telnedor.litbcore.utils

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** Hands an activity result to the first of two handlers (see ActivityResultForwarder). */
@Suppress("UNCHECKED_CAST")
fun forwardFirstResult(callback: ActivityResultCallback<*>, result: ActivityResult) {
    (callback as ActivityResultCallback<ActivityResult>).onActivityResult(result)
}

/** Hands an activity result to the second of two handlers (see ActivityResultForwarder). */
@Suppress("UNCHECKED_CAST")
fun forwardSecondResult(callback: ActivityResultCallback<*>, result: ActivityResult) {
    (callback as ActivityResultCallback<ActivityResult>).onActivityResult(result)
}
