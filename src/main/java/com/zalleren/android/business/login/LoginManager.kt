/*
 * Opens LogInActivity from the given context, and does nothing when it is null.
 */
package com.zalleren.android.business.login

import android.content.Context
import android.content.Intent

object LoginManager {
  fun openLoginActivity(context: Context?){
    context?.startActivity(Intent(context, LogInActivity::class.java))
  }
}
