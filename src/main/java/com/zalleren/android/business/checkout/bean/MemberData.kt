package com.zalleren.android.business.checkout.bean

import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle or Intent; every field defaults, so a no-argument
 * instance is possible, with empty strings and zero ruleId.
 */
data class MemberData(
    var isSelected:Boolean=false,//是否选中
    var shippingDiscountTip:String?= "", //	String	运费折扣提示
    var perOrderDiscountTip:String?="", //	String	每单折扣提示
    var openPrice:String?="", //	String	开通价
    var openOriginPrice:String?="", //	String	开通原价
    var vipServiceTimeUnitDesc:String?="",  //会员时长单位
    var expiredDate:String?="", //会员过期时间
    var memberType :Int =0,
    var isExpired:Boolean =false, //会员是否失效
    var ruleId:Long = 0L,
) :Serializable
