/*
 * Links the product page's VIP shipping data to its UI and to exposure tracking. bind finds the
 * first SKU row of a ProductAdapter and, for a lapsed paying member with no expiry time while an
 * A/B switch is on, swaps that row's shipping icon and text for the VIP variant, then always
 * reports a SHOW exposure. showShippingDiscountDialog reuses one lazily created dialog.
 */
package com.zalleren.android.business.product.wrapper

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.showDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.product.adapter.ProductAdapter
import com.zalleren.android.business.product.beans.VipRuleBean
import com.zalleren.android.business.product.dialog.ShippingRuleWithVipDialog
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.util.AppUtil
import com.velsatia.protoapi.vip.VipOuterClass

class ShippingRuleWrapper(
    private val act: FragmentActivity
) {

    /**
     * Created on first use and kept for the wrapper's lifetime, so every call shows the same
     * fragment instance.
     */
    private val shippingDiscountDialog by lazy { ShippingRuleWithVipDialog() }

    fun bind(rv: RecyclerView?, dataInfo: VipRuleBean?) {
        if (rv != null && dataInfo != null) {
            val adapter = rv.adapter
            if (adapter != null && adapter is ProductAdapter) {
                val skuPos = adapter.data.indexOfFirst { it.type == ProductType.SKU }
                if (skuPos > -1) {
                    // findViewHolderForAdapterPosition gives null when the SKU row has no laid-out
                    // holder, such as when it is scrolled off screen; nothing changes then.
                    val itemView = rv.findViewHolderForAdapterPosition(skuPos)?.itemView
                    val ruleInfo = dataInfo.ruleInfo
                    val vipInfo = dataInfo.vipInfo
                    if (itemView != null && ruleInfo != null && vipInfo != null) {
                        val tvDesc = itemView.findViewById<TextView>(R.id.tvShippingDesc)
                        val ivIcon = itemView.findViewById<ImageView>(R.id.ivShippingIcon)
                        val customerTag = vipInfo.customerTag
                        val vipValid = vipInfo.vipValid
                        val expiresTime = vipInfo.expiresTime
                        // The 0x1 mask keeps only the lowest bit, so a tag of 3 passes and 2 does
                        // not; this matches the isMemberExpired case below, plus the A/B switch.
                        if (customerTag and 0x1 == 1 && !vipValid && expiresTime == 0L && FeatureABValueManager.isProductExposureVipForOldUser()) {
                            ivIcon?.setImageResource(R.drawable.ic_vip_tag)
                            tvDesc?.text = ruleInfo.vipTipLite?.formatAsHtml()
                        }
                    }
                }
            }
        }
        // Runs even when rv, the adapter, the SKU row or dataInfo is missing, so exposure is
        // reported whether or not the row changed.
        onVipExposureCtrTrack(dataInfo?.vipInfo, ECtrLogAction.SHOW)
    }

    /**
     * VIP 免邮曝光上报
     * customerTag:是否曾经是付费会员  0x1
     * vipValid:是否是有效会员
     * expiresTime:Vip 到期时间
     *
     * ①曾经是付费会员，当前不是有效会员，且没有到期时间(Goldmember_Info / NewShipping_InfoReturn_A)
     * ②付费会员到期了(NewShipping_Info_Member_Expired)
     * ③新用户(NewShipping_InfoNew_A)
     */
    fun onVipExposureCtrTrack(vipInfo: VipOuterClass.GetVipInfoResp?, action: ECtrLogAction) {
        if (vipInfo != null) {
            val flag = vipInfo.customerTag
            val vipValid = vipInfo.vipValid
            val expiresTime = vipInfo.expiresTime
            val customerTagFlag = flag and 0x1
            // The three flags never hold together: the first two split on the tag bit and need
            // expiresTime 0, the third needs it above 0, so one call sends at most one event, and
            // a valid member sends none.
            val isMemberExpired = customerTagFlag == 1 && !vipValid && expiresTime == 0L
            val isNoMember = customerTagFlag != 1 && !vipValid && expiresTime == 0L
            val showVipExpired = !vipValid && expiresTime > 0L

            // ①
            if (isMemberExpired) {
                ReportUtils.createProductVipExposureEvent(
                    "Goldmember_Info",
                    "NewShipping_InfoReturn_A").apply {
                    if (FeatureABValueManager.isProductExposureVipForOldUser()) {
                        entity = "NewShipping_InfoReturn_B"
                    }
                }.also { ReportUtils.sendReportEvent(it, action) }
            }
            // ③
            if (isNoMember) {
                ReportUtils.createProductVipExposureEvent(
                    "NewShipping_Info",
                    "NewShipping_InfoNew_A").apply {
                    if (FeatureABValueManager.isProductExposureVipForNew()) {
                        entity = "NewShipping_InfoNew_B"
                    }
                }.also { ReportUtils.sendReportEvent(it, action) }
            }
            // ②
            if (showVipExpired){
                ReportUtils.createProductVipExposureEvent("NewShipping_Info",
                    "NewShipping_Info_Member_Expired").also {
                    ReportUtils.sendReportEvent(it, action)
                }
            }
        } else {
            // 用户未登录也要显示
            if (!AppUtil.isLogin(act)) {
                // With no VIP info, only a logged-out user is reported, as a new user; a logged-in
                // user sends nothing.
                ReportUtils.createProductVipExposureEvent(
                    "NewShipping_Info",
                    "NewShipping_InfoNew_A").apply {
                    if (FeatureABValueManager.isProductExposureVipForNew()) {
                        entity = "NewShipping_InfoNew_B"
                    }
                }.also { ReportUtils.sendReportEvent(it, action) }
            }
        }
    }

    fun showShippingDiscountDialog() {
        // Adding an already added fragment throws IllegalStateException, so a repeat call while
        // the dialog is up returns early, as does a call after the activity is destroyed.
        if (act.isDestroyed || shippingDiscountDialog.isAdded){
            return
        }
        shippingDiscountDialog.showDialog(act.supportFragmentManager)
    }

}
