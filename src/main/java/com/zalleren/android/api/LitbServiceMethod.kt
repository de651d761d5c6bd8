/*
 * Enumerates the two HTTP verbs that a service call may use.
 */
package com.zalleren.android.api

enum class LitbServiceMethod {
    GET,
    POST
}
