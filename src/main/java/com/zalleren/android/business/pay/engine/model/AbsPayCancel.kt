/*
 * Empty abstract base type for payment cancellation, declaring no members.
 */
package com.zalleren.android.business.pay.engine.model

abstract class AbsPayCancel
