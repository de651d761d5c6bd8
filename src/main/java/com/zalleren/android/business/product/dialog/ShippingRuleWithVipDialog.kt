/*
 * Shows the product page's shipping-fee tiers and gold-member shipping rules in a full-screen
 * dialog. initView fills default intro texts and wires both dismiss targets, then initData gets
 * the ProductDetailViewModel held by the host activity and observes its VIP and shipping-fee
 * LiveData. Each emission goes through a static companion handler into bindVipInfo or
 * bindShippingFeeInfo, which overwrite the default texts with server values. The binders find most
 * views through the dialog's current view, so they rely on initView having built it.
 */
package com.zalleren.android.business.product.dialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.telnedor.litbcore.utils.formatAsHtml
import com.zalleren.android.R
import com.zalleren.android.business.product.beans.VipRuleBean
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.common.widget.dialog.BaseFullScreenDialog
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.viewmodel.InjectorUtil
import java.text.MessageFormat

/**
 * 商品详情页对话框，运费规则+VIP
 */
class ShippingRuleWithVipDialog : BaseFullScreenDialog() {

    /**
     * Kept after initView so bindShippingFeeInfo can replace the default intro text without
     * another lookup.
     */
    private var tvShippingFeeIntro: TextView? = null;


    /**
     * Stays null when the dialog has no activity at initData time.
     */
    private var hostViewModel: ProductDetailViewModel? = null


    override fun getLayoutId(): Int {
        return R.layout.dialog_shipping_rule_with_vip_layout;
    }


    @SuppressLint("SetTextI18n")
    override fun initView(contentView: View) {
        // Tapping outside the panel or on the close button dismisses the dialog. State loss is
        // allowed, so dismissing after the host has saved its state does not throw.
        contentView.findViewById<View>(R.id.view_outer)?.setOnClickListener { v -> onOuterClick(this@ShippingRuleWithVipDialog, v) };
        contentView.findViewById<View>(R.id.btn_close)?.setOnClickListener { v -> onCloseClick(this@ShippingRuleWithVipDialog, v) };


        tvShippingFeeIntro = contentView.findViewById(R.id.tv_ship_fee_intro)

        // This default intro is the discount label, a full-width colon and the generic fee
        // sentence. It stays until shipping info with supported methods arrives.
        val tv = getString(R.string.shipping_discount) + "："
        tvShippingFeeIntro?.setText(tv + getString(R.string.the_shipping_fee_of_products_with_this_icon));


        // The string is passed through formatAsHtml rather than set as plain text.
        contentView.findViewById<TextView>(R.id.tv_vip_intro)?.setText(getString(R.string.join_gold_member_intro).formatAsHtml())

        // Labels the first tier row as "1 " followed by the Order string.
        contentView.findViewById<TextView>(R.id.tv_label_1)?.setText("1 " + getString(R.string.Order))

        /**
         * 测试数据
         */
        contentView.findViewById<TextView>(R.id.tv_fake_duty_insurance)?.setText(getString(R.string.duty_insurance) + "：***")
        contentView.findViewById<TextView>(R.id.tv_fake_ship_insurance)?.setText(getString(R.string.shipping_insurance) + "：***")
    }

    override fun initData() {
        activity?.let {
            // With the activity as owner, ViewModelProvider returns the same
            // ProductDetailViewModel instance the product page holds, so the dialog observes data
            // that page already has.
            hostViewModel = ViewModelProvider(it, InjectorUtil.productDetailViewModelFactory).get(ProductDetailViewModel::class.java)
            hostViewModel?.run {
                // These observers follow the activity's lifecycle, not the dialog's, so they can
                // still fire after the dialog is dismissed while the activity stays started.
                vipInfoResource?.observe(it) { bean -> onVipRuleChanged(this@ShippingRuleWithVipDialog, bean) }
                shippingFeeResource?.observe(it) { info -> onShippingFeeInfoChanged(this@ShippingRuleWithVipDialog, info) }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindShippingFeeInfo(shipInfo: ProductItemEntity.ShipTipInfo?) {
        // isAdded drops emissions that arrive once the dialog is detached, because getString needs
        // an attached context.
        shipInfo?.takeIf { isAdded }?.let { si ->
            if (!si.supportedShipMethodsDesc.isNullOrBlank()) {
                // This text is only rebuilt when supported methods are named; otherwise the
                // default from initView stays. The result is the label, a colon, the fee sentence,
                // a space and then the methods description.
                val fee = getString(R.string.shipping_discount) +
                        "：" +
                        getString(R.string.the_shipping_fee_of_products_with_this_icon) + " " + si.supportedShipMethodsDesc;

                tvShippingFeeIntro?.setText(fee);
            }
            // Only the first five tiers are shown; a shorter list leaves the later price and
            // per-item views empty.
            val list = si.list
            // A null or empty tier list leaves the price views as they were.
            if (!list.isNullOrEmpty()) {
                view?.let {
                    it.findViewById<TextView>(R.id.tv_ship_price_1)?.setText(list.getOrNull(0)?.totalShippingFeeText)
                    // The per-item text gets a slash and the item word appended, so "X" shows as
                    // "X/" plus that word. A tier index past the list's end yields null and clears
                    // the view.
                    it.findViewById<TextView>(R.id.tv_item_price_1)?.setText(list.getOrNull(0)?.let { p -> p.perItemShippingFeeText + "/" + getString(R.string.item) });
                    it.findViewById<TextView>(R.id.tv_ship_price_2)?.setText(list.getOrNull(1)?.totalShippingFeeText)
                    it.findViewById<TextView>(R.id.tv_item_price_2)?.setText(list.getOrNull(1)?.let { p -> p.perItemShippingFeeText + "/" + getString(R.string.item) });
                    it.findViewById<TextView>(R.id.tv_ship_price_3)?.setText(list.getOrNull(2)?.totalShippingFeeText)
                    it.findViewById<TextView>(R.id.tv_item_price_3)?.setText(list.getOrNull(2)?.let { p -> p.perItemShippingFeeText + "/" + getString(R.string.item) });
                    it.findViewById<TextView>(R.id.tv_ship_price_4)?.setText(list.getOrNull(3)?.totalShippingFeeText)
                    it.findViewById<TextView>(R.id.tv_item_price_4)?.setText(list.getOrNull(3)?.let { p -> p.perItemShippingFeeText + "/" + getString(R.string.item) });
                    it.findViewById<TextView>(R.id.tv_ship_price_5)?.setText(list.getOrNull(4)?.totalShippingFeeText)
                    it.findViewById<TextView>(R.id.tv_item_price_5)?.setText(list.getOrNull(4)?.let { p -> p.perItemShippingFeeText + "/" + getString(R.string.item) });

                }
            }
        }
    }


    /**
     * A null bean leaves the gold-member section untouched. Otherwise the section is filled from
     * its ruleInfo.
     */
    private fun bindVipInfo(vipInfo: VipRuleBean?) {
        vipInfo?.let { vi ->
            val r = vi.ruleInfo;
            var vipTipLite = r?.vipShippingFeeStr ?: ""

            val tip = r?.vipTipLite ?: ""
            // highlight the VIP shipping fee inside the tip text
            if (tip.contains(vipTipLite)) {
                // Kotlin's replace wraps every occurrence, so a tip "pay X" with fee "X" becomes
                // "pay <strong>X</strong>".
                vipTipLite = tip.replace(vipTipLite, "<strong>" + vipTipLite + "</strong>")
            } else vipTipLite = tip
            view?.findViewById<TextView>(R.id.tv_intro)?.setText(vipTipLite.formatAsHtml())
            view?.findViewById<TextView>(R.id.tv_fake_ship)?.setText(r?.shippingMethodName);
            view?.findViewById<TextView>(R.id.tv_vip_price)?.setText(r?.vipShippingFeeStr);

            view?.findViewById<TextView>(R.id.tv_vip_ship)?.let {
                // The shipping method name is the template's only format argument, and a missing
                // name is passed as an empty string.
                it.setText(String.format(getString(R.string.shipping_pre_order), (r?.shippingMethodName ?: "")));

            }

            view?.findViewById<TextView>(R.id.tv_vip_hint)?.let {

                val f = getString(R.string.gold_members_enjoy_shipping_per_order);
                // MessageFormat puts the VIP fee into {0} and the method name into {1}. A single
                // quote in the template is treated as quoting, not printed.
                val vt = MessageFormat.format(f, r?.vipShippingFeeStr ?: "", r?.shippingMethodName ?: "");
                it.setText(vt.formatAsHtml())
            }
        }
    }


    companion object {

        /**
         * The static handlers take the dialog explicitly, and the lambdas in initView and initData
         * pass this@ShippingRuleWithVipDialog.
         */
        @JvmStatic
        fun onCloseClick(thiz: ShippingRuleWithVipDialog, view: View) {
            thiz.dismissAllowingStateLoss();

        }

        @JvmStatic
        fun onOuterClick(thiz: ShippingRuleWithVipDialog, view: View) {
            thiz.dismissAllowingStateLoss();
        }


        /**
         * Forwards every VIP emission, including null, to bindVipInfo.
         */
        @JvmStatic
        fun onVipRuleChanged(thiz: ShippingRuleWithVipDialog, vipInfo: VipRuleBean?) {
            thiz.bindVipInfo(vipInfo)
        }


        @JvmStatic
        fun onShippingFeeInfoChanged(thiz: ShippingRuleWithVipDialog, fee: ProductItemEntity.ShipTipInfo?) {
            thiz.bindShippingFeeInfo(fee);
        }
    }
}
