/*
 * Shows a checkout address card: construction inflates item_checkout_address, and
 * bindAddressLayout fills in the name and address text. It then picks one of three states for the
 * SMS row (a pre-checked opt-in box, a red phone-availability warning, or hidden), using country
 * checks from AppInfoManager. Every bind that gets an address ends in checkAddress. checkAddress
 * runs the field rules in checkAddressRegex and compares the state with the country's cascade data
 * loaded through a new AddressPresenter. A failed check calls showEditDialogCallback with the
 * address and the caller's list; the callback can fire from both checks in one bind.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.entity.address.getFullAddress
import com.zalleren.android.entity.address.getFullName
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.StateProvinceRegion

/**
 * @description CheckoutAddressInfoLayout 结算地址信息
 */
class CheckoutAddressInfoLayout: FrameLayout {

    constructor(context: Context): this(context,null)

    constructor(context: Context,attrs: AttributeSet?): this(context,attrs,0)

    /**
     * Both shorter constructors end up here, so the layout is inflated before any bind or listener
     * call looks up its child views.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.item_checkout_address, this)
    }

    /**
     * When this is null, failed checks still run but nothing is shown.
     */
    var showEditDialogCallback:((Address,MutableList<String>)->Unit)? = null

    private fun showDialog(address: Address, invalidAddressList: MutableList<String>) {
        showEditDialogCallback?.invoke(address,invalidAddressList)
    }

    /**
     * A null address returns before any view is touched, so the card keeps whatever it showed
     * before and no validation runs.
     */
    fun bindAddressLayout(address: Address?,invalidAddressList: MutableList<String>) {
        if (address==null) {
            return
        }
        findViewById<AppCompatTextView>(R.id.tvName).text = address.getFullName()
        findViewById<AppCompatTextView>(R.id.tvAddress).text = address.getFullAddress()

        val phoneCollected = address.phoneNumberCollected //boolean是否收集了电话
        val appInfoManager = AppInfoManager.getInstance()

        // The SMS check uses the ISO-3 code, while the phone checks below use the numeric country
        // id turned into a string.
        if (appInfoManager.hasSMS(address.country.isoCode3) && !phoneCollected) {
            //收集电话 & 没有收集到电话
            findViewById<LinearLayout>(R.id.rlSMS).visibility = View.VISIBLE
            findViewById<CheckBox>(R.id.checkBoxSMS).isChecked = true
            findViewById<CheckBox>(R.id.checkBoxSMS).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvSMS).setText(R.string.receive_sms_about_my_orders_or_promotional_information)
        } else if (appInfoManager.isPhoneExtra(address.country.id.toString())) {
            // Example: a Spain-id address with phone "912345678", or an Italy-id address with
            // "0612345", gets the warning; "612345678" in Spain hides the row instead.
            if ((appInfoManager.isSpain(address.country.id.toString()) && address.phoneNumber.startsWith("9"))
                || (appInfoManager.isItal(address.country.id.toString()) && address.phoneNumber.startsWith("0"))
            ) {
                findViewById<CheckBox>(R.id.checkBoxSMS).visibility = View.GONE
                findViewById<LinearLayout>(R.id.rlSMS).visibility = View.VISIBLE
                // The span markers are stripped so they don't show as literal text; the whole
                // remaining string is then coloured red.
                val showTxt = resources.getString(R.string.please_make_sure_the_phone_number_is_always_available_for_)
                    .replace("</span>", "").replace("<span>", "")

                var spannableStringTest = SpannableString(showTxt)
                spannableStringTest.setSpan(
                    ForegroundColorSpan(Color.RED),
                    0,
                    showTxt.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                findViewById<AppCompatTextView>(R.id.tvSMS).text = spannableStringTest
            } else {
                findViewById<LinearLayout>(R.id.rlSMS).visibility = View.GONE
                // Hiding the row still goes on to validation, like the other branches.
                return checkAddress(address,invalidAddressList)
            }
        } else {
            //不收集 电话
            findViewById<LinearLayout>(R.id.rlSMS).visibility = View.GONE
        }
        return checkAddress(address,invalidAddressList)
    }

    //检查正则与匹配信息 true表示正常，false表示不正常，即触发弹框
    fun checkAddress(address: Address,invalidAddressList: MutableList<String>) {
        // The state check below starts before the regex result is acted on, so its dialog can come
        // before or after this one.
        val checkAddressRegex = address.checkAddressRegex()
        checkAddressStateCity(address,invalidAddressList)
        if (!checkAddressRegex) {
            return showDialog(address,invalidAddressList)
        }
    }

    //若省份列表中没有与地址一样的省份，并且省份列表大于1，提示编辑
    //若没有找到省份，并且城市列表大于1，提示编辑
    fun checkAddressStateCity(address: Address,invalidAddressList: MutableList<String>) {
        // A fresh presenter per call; selectCountry must be set before getCountryCascadeInfo,
        // which reads it to load that country's states.
        var addressViewModel = AddressPresenter()

        addressViewModel.selectCountry = address.country
        addressViewModel.getCountryCascadeInfo {
            var isStateFound = false
            var seletctState: StateProvinceRegion? = null
            var stateList = addressViewModel.countryCascadeInfoFakeResp?.data?.stateListList

            if (stateList != null) {
                for (state in stateList) {
                    // Matching ignores case, and if several states match, the last one wins.
                    if (state.stateName.equals(address.stateProvinceRegion.stateName, true)) {
                        LogUtils.d("省份  = " + state.stateName + "  ")
                        isStateFound = true
                        seletctState = state
                    }
                }
            }
            //判断省份的内容。省份从接口拿到的列表存在，原来选中的用户自己填写情况
            if (!isStateFound && (addressViewModel.countryCascadeInfoFakeResp?.data?.stateListList?.size ?: 0) > 1) {
                // Example: the country has three states and none matches the address's state name,
                // so the edit dialog opens; an empty or one-state list passes this check.
                LogUtils.d("省份   stateCheck  = =true   ")
                return@getCountryCascadeInfo showDialog(address,invalidAddressList)
            }

            if (!isStateFound && (seletctState?.cityListCount ?: 0) > 1) {
                LogUtils.d("城市 stateCheck  = =true   ")
                return@getCountryCascadeInfo showDialog(address,invalidAddressList)
            }
            LogUtils.d("stateCheck  = =false   ")
        }
    }

    /**
     * The listener goes on the SMS checkbox, which is only visible in the opt-in branch of
     * bindAddressLayout.
     */
    fun setOnCheckChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        findViewById<CheckBox>(R.id.checkBoxSMS).setOnCheckedChangeListener(listener)
    }

    /**
     * Same as assigning showEditDialogCallback directly; set it before binding so failures reach
     * the caller.
     */
    fun setShowEditDialog(callback:((Address,MutableList<String>)->Unit)) {
        showEditDialogCallback = callback
    }
}
