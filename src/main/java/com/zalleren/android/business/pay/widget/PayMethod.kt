package com.zalleren.android.business.pay.widget

/** A pay method the user tapped, as the checkout's pay-method tracking reads it: its type (pay name code) and the quick payments under it. */
class PayMethod(val paymentType: String, val subPaymentList: List<SubPayment>)

/** A quick payment under a pay method (one of its banks); reported only while it can be tapped. */
class SubPayment(val paymentDescription: String, val translationCanClick: Boolean)
