package com.zalleren.android.business.checkout

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.checkout.layouts.CheckoutShipmentLayout
import com.zalleren.android.business.checkout.layouts.CheckoutShipmentLayoutV2
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.velsatia.protoapi.order.ElementInfo
import com.velsatia.protoapi.order.ShippingMethod
import com.velsatia.protoapi.order.ShippingPackage
import com.velsatia.protoapi.order.WarnTip
import kotlin.math.min

class CheckoutActivity : BaseActivityV2() {
    private var isFirstShowMember = true

    private fun initShipment(
        shippingPackagesList: List<ShippingPackage>,
        warnTipList: List<WarnTip>,
        meetingDdp: Boolean,
        isVip: Boolean,
        elementInfo: ElementInfo?
    ) {
        // More than one package switches to the multi-package layout; packages after the second
        // have no layout and are not shown.
        if (shippingPackagesList.size > 1) {
            findViewById<LinearLayout>(R.id.llMultiplePackages).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llSinglePackage).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llItemsParent).visibility = View.GONE

            // Package indexes 0 and 1 given to modifyShippingMethod and modifyDutyInsurance must
            // match the position of the package in shippingPackagesList.
            shippingPackagesList.getOrNull(0)?.let { firstShippingPackage ->
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment1).bindShipmentLayout(
                    getString(R.string.shipment_info),
                    firstShippingPackage,
                    meetingDdp,
                    warnTipList,
                    isFirstShowMember,
                    isVip,
                    elementInfo,
                )
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment1).setSelectMemberCallback {
                    // Every change shows the loading dialog and then sends the whole checkout
                    // request again; bindCheckoutData or getCheckoutError is expected to close it.
                    showLoadingDialog()
                    checkoutPresenter.req.vipSelected = it
                    checkoutPresenter.modifyCheckoutInfo(::bindCheckoutData, ::getCheckoutError)
                }
                val layoutProductOrder =
                    findViewById<CheckoutShipmentLayout>(R.id.layoutShipment1)
                        .findViewById<View>(com.ador.android.R.id.layoutProductOrder)
                layoutProductOrder?.setOnClickListener {
                    showProductsDialog(0)
                }
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment1).showFreeText(checkoutPresenter.isFreeDuty)
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment1).setOnShippingMethodChangeListener(object :
                    CheckoutShipmentLayout.OnShippingMethodChangeListener {
                    override fun onShippingMethodChange(shippingMethod: ShippingMethod) {
                        showLoadingDialog()
                        checkoutPresenter.modifyShippingMethod(0, shippingMethod,
                            ::bindCheckoutData, ::getCheckoutError)
                    }
                })
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment1).setOnCheckedChangeListener { _, isChecked ->
                    showLoadingDialog()
                    checkoutPresenter.modifyDutyInsurance(0, isChecked, ::bindCheckoutData, ::getCheckoutError)
                    // Only the first package's duty tip text follows the checkbox under DDP; the
                    // second layout does not change its tip text.
                    if (meetingDdp) {
                        findViewById<CheckoutShipmentLayout>(R.id.layoutShipment1).changeDutyTipText(isChecked)
                    }
                }
            }
            shippingPackagesList.getOrNull(1)?.let { secondShippingPackage ->
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment2).visibility = View.VISIBLE
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment2).bindShipmentLayout(
                    getString(R.string.shipment_info) + "2",
                    secondShippingPackage,
                    meetingDdp,
                    warnTipList,
                    isFirstShowMember,
                    isVip,
                    elementInfo,
                )
                val layoutProductOrder =
                    findViewById<CheckoutShipmentLayout>(R.id.layoutShipment2)
                        .findViewById<View>(com.ador.android.R.id.layoutProductOrder)
                layoutProductOrder?.setOnClickListener {
                    showProductsDialog(1)
                }
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment2).setSelectMemberCallback {
                    showLoadingDialog()
                    checkoutPresenter.req.vipSelected = it
                    checkoutPresenter.modifyCheckoutInfo(::bindCheckoutData, ::getCheckoutError)
                }
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment2).setOnShippingMethodChangeListener(object :
                    CheckoutShipmentLayout.OnShippingMethodChangeListener {
                    override fun onShippingMethodChange(shippingMethod: ShippingMethod) {
                        showLoadingDialog()
                        checkoutPresenter.modifyShippingMethod(1, shippingMethod,
                            ::bindCheckoutData, ::getCheckoutError)
                    }
                })
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment2).showFreeText(checkoutPresenter.isFreeDuty)
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment2).setOnCheckedChangeListener { _, isChecked ->
                    showLoadingDialog()
                    checkoutPresenter.modifyDutyInsurance(1, isChecked, ::bindCheckoutData, ::getCheckoutError)
                }
            }
            // Cleared after the first bind, so later rebinds pass false and the layouts can treat
            // only the first display as the first member showing.
            isFirstShowMember = false
        } else {
            findViewById<LinearLayout>(R.id.llMultiplePackages).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llSinglePackage).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llItemsParent).visibility = View.VISIBLE

            // 商品数量展示
            findViewById<LinearLayout>(R.id.llItems).removeAllViews()
            shippingPackagesList.getOrNull(0)?.let { firstShippingPackage ->
                val itemCount = firstShippingPackage.packageProductsList.sumOf { it.quantity }
                // Singular text only for a total quantity of exactly 1 (or 0 and below would take
                // singular too); the total adds up quantities, not product lines, so 2 lines of 3
                // each show "6 items".
                findViewById<TextView>(R.id.tvTotalItems).text = "$itemCount ${if (itemCount > 1) resources.getString(R.string.items) else resources.getString(R.string.item)}"
                // Hidden first so a warning left from an earlier bind goes away when warnTipList
                // comes back empty.
                findViewById<AppCompatTextView>(R.id.tvProductShipWarn).visibility = View.GONE
                if (warnTipList.isNotEmpty()) {
                    findViewById<AppCompatTextView>(R.id.tvProductShipWarn).text = getString(R.string.warning_tips) + getString(R.string.click_for_more_information)
                    findViewById<AppCompatTextView>(R.id.tvProductShipWarn).visibility = View.VISIBLE
                }
                // Shows at most the first four products; with 2 products min(4, 2) = 2 gives
                // subList(0, 2). The count comes from packageProductsCount, so it must equal the
                // list size or subList throws.
                val shownProducts = firstShippingPackage.packageProductsList
                    .subList(0, min(4, firstShippingPackage.packageProductsCount))
                shownProducts.forEachIndexed { index, item ->
                        val view = layoutInflater.inflate(R.layout.item_check_out_product, null, false)
                        view.findViewById<ImageView>(com.ador.android.R.id.ivProductCover)
                            .loadBitmap(item.imageUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
                        view.findViewById<TextView>(R.id.tvProductCount).text = "x${item.quantity}"
                        // Only the fourth tile (index 3) gets the flMask overlay and loses the
                        // plain mask, so the last visible slot can stand for any further products;
                        // with fewer than four products no tile gets the overlay.
                        view.findViewById<View>(R.id.flMask).visibility = if (index == 3) View.VISIBLE else View.GONE
                        view.findViewById<View>(R.id.mask).visibility = if (index == 3) View.GONE else View.VISIBLE
                        findViewById<LinearLayout>(R.id.llItems).addView(view)
                        // The cast relies on addView having given the inflated view LinearLayout
                        // params from llItems; it must stay after addView, because the view was
                        // inflated with a null parent.
                        val params = view.layoutParams as LinearLayout.LayoutParams
                        // Four tiles share the row equally by weight at 81dp height; fewer tiles
                        // keep a fixed 81x81dp square so they do not stretch across the row.
                        if (shownProducts.size == 4) {
                            params.height = getDp(81)
                            params.width = 0
                            params.weight = 1f
                        } else {
                            params.height = getDp(81)
                            params.width = getDp(81)
                        }
                        // Every tile except the first gets a 9dp start margin, so there is no gap
                        // before the first item.
                        if (index != 0) params.marginStart = getDp(9)
                        view.layoutParams = params
                    }
                findViewById<LinearLayout>(R.id.llItems).setOnClickListener {
                    showProductsDialog(0)
                }
                findViewById<CheckoutShipmentLayoutV2>(R.id.layoutShipmentNew).bindShipmentLayout(
                    getString(R.string.shipment_info),
                    firstShippingPackage,
                    meetingDdp,
                    isFirstShowMember,
                    isVip,
                    elementInfo,
                    checkoutPresenter,
                )
                findViewById<CheckoutShipmentLayoutV2>(R.id.layoutShipmentNew).showFreeText(checkoutPresenter.isFreeDuty)

                // Records whether the selected method carried VIP open info before any change,
                // because the listener below runs after the selection has moved.
                var preHasVip = false
                firstShippingPackage.shippingMethodsList.forEach { method ->
                    if (method.selected && method.hasVipOpenInfo()) {
                        preHasVip = true
                    }
                }
                findViewById<CheckoutShipmentLayoutV2>(R.id.layoutShipmentNew).setShippingMethodChangeListener {
                    showLoadingDialog()
                    // 之前选中的或新选的配送方式带有vip信息时，将请求参数改为false
                    if (preHasVip || it.hasVipOpenInfo()) {
                        checkoutPresenter.req.vipSelected = false
                    }
                    checkoutPresenter.modifyShippingMethod(0, it,
                        ::bindCheckoutData, ::getCheckoutError)
                }
                findViewById<CheckoutShipmentLayoutV2>(R.id.layoutShipmentNew).setSelectMemberCallback {
                    showLoadingDialog()
                    checkoutPresenter.req.vipSelected = it
                    checkoutPresenter.modifyCheckoutInfo(::bindCheckoutData, ::getCheckoutError)
                }
                findViewById<CheckoutShipmentLayoutV2>(R.id.layoutShipmentNew).setOnCheckedChangeListener { _, isChecked ->
                    showLoadingDialog()
                    checkoutPresenter.modifyDutyInsurance(0, isChecked, ::bindCheckoutData, ::getCheckoutError)
                    if (meetingDdp) {
                        findViewById<CheckoutShipmentLayoutV2>(R.id.layoutShipmentNew).changeDutyTipText(isChecked)
                    }
                }
            }
            // Same rule for the single-package branch; the flag is shared, so whichever branch
            // binds first uses up the first showing.
            isFirstShowMember = false
        }
    }
}
