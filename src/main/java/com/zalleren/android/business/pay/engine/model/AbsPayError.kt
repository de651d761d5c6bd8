/*
 * Empty abstract base type for payment errors, declaring no members.
 */
package com.zalleren.android.business.pay.engine.model

abstract class AbsPayError
