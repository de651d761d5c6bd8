/*
 * Mutable holder for an optional VIP rule and VIP info response.
 */
package com.zalleren.android.business.product.beans

import com.velsatia.protoapi.vip.VipOuterClass

class VipRuleBean {
    var ruleInfo : VipOuterClass.VipRuleInfo? = null
    var vipInfo : VipOuterClass.GetVipInfoResp? = null

}
