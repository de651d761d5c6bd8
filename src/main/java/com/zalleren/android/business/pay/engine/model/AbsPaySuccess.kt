/*
 * Empty abstract base type for payment success, declaring no members.
 */
package com.zalleren.android.business.pay.engine.model

abstract class AbsPaySuccess
