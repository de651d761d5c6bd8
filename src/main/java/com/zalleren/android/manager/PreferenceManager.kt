/*
 * An open preference holder; reading or writing testKey delegates to a PreferenceProxy.
 */
package com.zalleren.android.manager

import com.telnedor.litbcore.manager.PreferenceProxy

open class PreferenceManager {
    var testKey by PreferenceProxy("")

}
