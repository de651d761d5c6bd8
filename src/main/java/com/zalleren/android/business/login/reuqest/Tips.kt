/*
 * Response model for the invite tip, where displayTips defaults to false.
 */
package com.zalleren.android.business.login.reuqest

data class Tips(var displayTips: Boolean? = false)
