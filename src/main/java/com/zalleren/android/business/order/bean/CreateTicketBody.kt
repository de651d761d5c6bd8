/*
 * Holds the fields of a support ticket request, which callers fill in and can pass between Android
 * components as a Parcelable. Defaults for the customer id, country, language, email and currency
 * are read through FileUtil, and the merchant id comes from the match interface's appId.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcelable
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.FileUtil
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateTicketBody  (
    // 用户uid
    var customerId: Int? = FileUtil.loadInt("pref_user_id"),
    var customerName: String? = null,
    var reasonId: Int = 5,
    var countryName: String? = FileUtil.loadString("pref_country_name"),
    // appId
    var merchantId: String? = MatchInterfaceFactory.getMatchInterface().appId,
    var merchantOrdersId: String? = null,
    var languageCode: String? = FileUtil.loadString("pref_language"),
    var customerEmail: String? = FileUtil.loadString("pref_email"),
    var customerPhone: String? = null,
    var webEmail: String? = null,
    var webName: String? = null,
    var webPhone: String? = null,
    var emailBody: String? = null,
    // 是否立刻取消订单
    var autoCancelOrder: Boolean = false,
    // 默认 "android"
    var caseOrigin: String? = "android",
    var longOrderId: String? = null,
    var productStatusType: Int? = null,
    var ticketProductArray: MutableList<TicketProduct>? = null,
    // fax
    var customerFax: String? = null,
    var policy: String? = null,
    var type: Int = 0,
    var currenciesCode: String? = FileUtil.loadString("pref_currency"),
    /**
     * 申请类型
     */
    var requestType: Int? = null,
    var requestSubReasonId: Int? = null,
    var requestSubReasonIdLv2: Int? = null,
    var frontScenarioId: Int? = null,
    // 附件地址list
    var attachmentArray: MutableList<String>? = null
) : Parcelable
