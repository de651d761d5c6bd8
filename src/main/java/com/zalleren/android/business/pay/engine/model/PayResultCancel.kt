/*
 * Single shared instance that stands for a cancelled payment outcome.
 */
package com.zalleren.android.business.pay.engine.model

object PayResultCancel : PayResultReload()
