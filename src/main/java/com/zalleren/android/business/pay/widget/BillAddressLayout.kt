/*
 * Shows the payment page's billing address and warns when it is incomplete. A response arrives
 * through setData, loadBillingAddress or loadBillingAddressWithJumpDialogPrompt and is copied into
 * billingAddress by refreshBillingAddress. checkBillingAddressDialog then decides whether to show
 * a dialog and the inline tip. Three pieces of state gate that warning: loadAddress (a response
 * was handled), checked (set by setData, setCheck or the prompt loader), and whether
 * billingAddress is valid. Every edit path opens AddressActivity with the billing source, and
 * isPayFrontLocation and orderId choose its request code and extras.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.coroutineScope
import com.telnedor.litbcore.utils.removeDrawableRight
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.config.rpcSuccess
import com.zalleren.android.entity.address.checkBillingValidate
import com.zalleren.android.entity.address.getFullAddress
import com.zalleren.android.extensions.getAttachedActivity
import com.zalleren.android.extensions.setDebounceListener
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp

class BillAddressLayout : LinearLayout, BillAddressInterface, LifecycleObserver {
    /**
     * Chooses the route in navigationAddress: true passes request code 10011 and this flag, false
     * passes 10010 and orderId.
     */
    var isPayFrontLocation = false

    constructor(context: Context) : this(context, null)

    private lateinit var tvBillAddressLabel: AppCompatTextView
    private lateinit var llBillContainer: LinearLayout
    private lateinit var tvBillAddress: AppCompatTextView
    private lateinit var tvBillAddressTip: AppCompatTextView

    /**
     * Stays false until a response is handled, so no incomplete-address dialog can appear before
     * data arrives.
     */
    private var loadAddress = false
    private var orderId: Long = 0L
    private var methodName = ""
    var billingAddress: Address? = null
        private set
    private var checked = false

    private var isEditAddressEnable = true

    /**
     * Resolved on first use, which is the first line of the constructor body. If the view is not
     * attached to an AppCompatActivity, this throws IllegalStateException and the view cannot be
     * built.
     */
    val activity by lazy {
        getAttachedActivity() as? AppCompatActivity
            ?: throw IllegalStateException()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        activity.lifecycle.addObserver(this)
        View.inflate(context, R.layout.item_billding_address, this)
        tvBillAddressLabel = findViewById(R.id.tvBillAddressLabel)
        llBillContainer = findViewById(R.id.llBillContainer)
        tvBillAddress = findViewById(R.id.tvBillAddress)
        tvBillAddressTip = findViewById(R.id.tvBillAddressTip)
        tvBillAddressLabel.text = showColonText(R.string.billing_address)

    }

    /**
     * Returns false when no address is set, so a view without data counts as invalid.
     */
    private fun checkBillingAddressValidate(): Boolean {
        var validate = false
        if (billingAddress != null) {
            validate = billingAddress!!.checkBillingValidate(context)
        }
        return validate
    }

    private fun navigationAddress(address: Address?) {
        if (isPayFrontLocation) {
            AddressActivity.openActivity(
                context,
                address,
                10011,
                isPayFrontLocation,
                AddressSource.BILLING
            )
        } else {
            AddressActivity.openActivity(
                context,
                address,
                10010,
                orderId,
                AddressSource.BILLING
            )
        }
    }

    /**
     * Sends nothing while methodName is empty, i.e. before setData supplied one. With methodName
     * "card" and title "Billing Address:", the category is "card,Billing Address:" and the label
     * is the tip text.
     */
    private fun sendErrorMsgGA(formTitleText: String, error: String) {
        if (!TextUtils.isEmpty(methodName)) {
            val ge = GAEvent()
            ge.eventAction = "pay_error"
            ge.eventCategory = "$methodName,$formTitleText"
            ge.eventLabel = error
            Track.getSingleton().GAEventTrack(ge)
        }
    }

    private fun showColonText(@StringRes resId: Int) =
        "${context.getString(resId)}:"

    /**
     * Hides the tip first, so it ends visible only in the warning case. Only an invalid address, a
     * loaded response and checked true together show the dialog, whose positive button opens the
     * editor, and return false. Any other case returns true with the tip hidden.
     */
    fun checkBillingAddressDialog(): Boolean {
        tvBillAddressTip.isVisible = false
        if (!checkBillingAddressValidate() && loadAddress && checked) {
            EzDialog(context).apply {
                message(R.string.your_billing_address_is_not_complete_please_click_edit_button_to_fill_in)
                positiveButton(R.string.edit_billing_address, click = { navigationAddress(billingAddress) })
                otherButton(R.string.cancel)
            }.show()
            tvBillAddressTip.isVisible = true
            sendErrorMsgGA(tvBillAddressLabel.text.toString(), tvBillAddressTip.text.toString())
            return false
        }
        return true
    }

    /**
     * enableLayoutClick and updateIngenicoOptStyle read the flag stored here when they build their
     * listeners, so call this first for it to affect them. Disabling removes the label's listener.
     */
    fun enableAddress(enable: Boolean) {
        this.isEditAddressEnable = enable
        tvBillAddressLabel.setDebounceListener(
            activity.lifecycle.coroutineScope,
            onClickListener = if (enable) View.OnClickListener {
                navigationAddress(billingAddress)
            } else null
        )
    }

    /**
     * Unlike navigationAddress, always uses request code 10010 with emptyData = true, whatever
     * isPayFrontLocation holds.
     */
    fun enableLayoutClick() {
        this.setDebounceListener(
            activity.lifecycle.coroutineScope,
            onClickListener = if (isEditAddressEnable) View.OnClickListener {
                AddressActivity.openActivity(
                    context,
                    billingAddress,
                    requestCode = 10010,
                    emptyData = true,
                    source = AddressSource.BILLING
                )
            } else null
        )
    }

    /**
     * On a failed or absent response, the old billingAddress is kept and only the text changes, to
     * the server message, which may be null. The check then runs with the current value of
     * checked.
     */
    override fun loadBillingAddress(response: GetBillingAddressDetailFakeResp?) {
        loadAddress = true
        var success = false
        if (response?.hasResult() == true && response.result?.code?.rpcSuccess() == true) {
            val address = response.data
            refreshBillingAddress(address)
            success = true
        }
        if (!success) {
            val msg = response?.result?.msg
            tvBillAddress.text = msg
        }
        checkBillingAddressDialog()
    }

    /**
     * Forces checked to true but never shows the dialog. An invalid address only reveals the
     * inline tip under a visible container.
     */
    fun loadBillingAddressWithJumpDialogPrompt(response: GetBillingAddressDetailFakeResp?) {
        loadAddress = true
        checked = true
        var success = false
        if (response?.hasResult() == true && response.result?.code?.rpcSuccess() == true) {
            val address = response.data
            refreshBillingAddress(address)
            success = true
        }
        if (!success) {
            val msg = response?.result?.msg
            tvBillAddress.text = msg
        }
        llBillContainer.visibility = View.VISIBLE
        tvBillAddressTip.visibility = View.GONE
        if (!checkBillingAddressValidate() && loadAddress) {
            tvBillAddressTip.visibility = View.VISIBLE
        }
    }

    /**
     * tvBillAddress is hidden when the full address text is empty. The tip is hidden only when
     * both names are non-blank; otherwise its visibility is left unchanged.
     */
    override fun refreshBillingAddress(address: Address) {

        llBillContainer.visibility = View.VISIBLE
        billingAddress = address
        val adsLabel = address.getFullAddress()
        tvBillAddress.visibility = View.GONE
        if (!TextUtils.isEmpty(adsLabel)) {
            tvBillAddress.visibility = View.VISIBLE
            tvBillAddress.text = adsLabel
        }
        if (billingAddress?.firstName?.isNotBlank() == true && billingAddress?.lastName?.isNotBlank() == true) {
            tvBillAddressTip.visibility = View.GONE
        }

    }

    /**
     * Re-runs the check at once, so turning this on after an invalid address was loaded pops the
     * dialog immediately.
     */
    fun setCheck(checked: Boolean) {
        this.checked = checked
        checkBillingAddressDialog()
    }

    fun setData(
        orderId: Long,
        checked: Boolean,
        response: GetBillingAddressDetailFakeResp?,
        methodName: String
    ) {
        // Assigned before loadBillingAddress because its check reads checked and the GA event
        // reads methodName.
        this.orderId = orderId
        this.checked = checked
        this.methodName = methodName
        loadBillingAddress(response)
    }

    /**
     * Moves the edit action to ivEditAddress and strips the label's colon, right drawable and
     * click listener. The new listener uses isEditAddressEnable as it is at call time.
     */
    fun updateIngenicoOptStyle() {
        // update style
        tvBillAddress.setTextColor(context.resources.getColor(R.color.color_666666))

        // edit billing address
        val ivEditAddress = findViewById<ImageView>(R.id.ivEditAddress)
        ivEditAddress.setDebounceListener(
            activity.lifecycle.coroutineScope,
            onClickListener = if (isEditAddressEnable) View.OnClickListener {
                navigationAddress(billingAddress)
            } else null
        )
        ivEditAddress.isVisible = true
        // title
        tvBillAddressLabel.apply {
            // This cast only succeeds while the label's parent gives it LinearLayout.LayoutParams.
            val lp = layoutParams as LayoutParams
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = lp
            text = context.getString(R.string.billing_address)
            setTextColor(context.resources.getColor(R.color.color_666666))
            textSize = 12f
            removeDrawableRight()
            setOnClickListener(null)
        }
    }

}
