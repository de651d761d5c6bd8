/*
 * Empty abstract base type for payment start, declaring no members.
 */
package com.zalleren.android.business.pay.engine.model

abstract class AbsPayStart
