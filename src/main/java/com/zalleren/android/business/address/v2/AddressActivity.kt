package com.zalleren.android.business.address.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.layouts.AddAddressLayout
import com.zalleren.android.business.address.v2.selectFragment.SelectCountryBottomSheetFragment
import com.zalleren.android.model.Country
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.Area
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.StateProvinceRegion

/**
 * Adds or edits one address (a shipping address, or the billing address of an order) in
 * AddAddressLayout; a saved address goes back to the opener as RESULT_ADDRESS with the address in
 * "ADDRESSINFO". Country, state, city and area are chosen in SelectCountryBottomSheetFragment; a new
 * address starts in the app's current country.
 */
class AddressActivity : BaseActivityV2() {

    private val source: AddressSource by lazy {
        intent.getSerializableExtra(EXTRA_SOURCE) as? AddressSource ?: AddressSource.MINE
    }

    private val orderId: Long by lazy { intent.getLongExtra(EXTRA_ORDER_ID, 0L) }

    private val address: Address? by lazy { intent.getByteArrayExtra(ADDRESS_INFO)?.let { Address.parseFrom(it) } }

    private lateinit var addAddressLayout: AddAddressLayout

    private val selectSheet by lazy { SelectCountryBottomSheetFragment(addAddressLayout.getPresenter()) }

    /** The form's presenter, which a select sheet that the fragment manager made again takes. */
    val presenter: AddressPresenter get() = addAddressLayout.getPresenter()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        addAddressLayout = AddAddressLayout(this, source == AddressSource.BILLING, screenName())
        setContentView(addAddressLayout)
        setTitle(
            when {
                source == AddressSource.BILLING -> R.string.billing_address
                (address?.id ?: 0) > 0 -> R.string.edit_shipping_address
                else -> R.string.ShippingAddress
            }
        )
        addAddressLayout.setAddNewAddress((address?.id ?: 0) <= 0)
        val presenter = addAddressLayout.getPresenter()
        presenter.addOnStateChangeListener(object : AddressPresenter.OnAddressChangeListener {
            override fun onCountryChange(country: Country) {
                addAddressLayout.clearSelectState()
                addAddressLayout.clearSelectCity()
                addAddressLayout.clearSelectArea()
                addAddressLayout.setSelectCountry(country)
            }

            override fun onStateChange(state: StateProvinceRegion) = addAddressLayout.setSelectState(state)
            override fun onCityChange(city: City) = addAddressLayout.setSelectCity(city)
            override fun onAreaChange(area: Area) = addAddressLayout.setSelectArea(area)
        })
        presenter.countryCascadeInfoCallbacks.add(Handler.Callback {
            addAddressLayout.setStateEditTextIsSelectView(presenter.hasStateCascade())
            addAddressLayout.setPhoneNumberRegexList(presenter.getPhoneNumberRegexList())
            addAddressLayout.checkAddressStateCity(presenter.countryCascadeInfoFakeResp)
            true
        })
        addAddressLayout.setOnCountryClickListener { showSelectSheet(SelectCountryBottomSheetFragment.POSITION_COUNTRY) }
        addAddressLayout.setOnProvinceClickListener { showSelectSheet(SelectCountryBottomSheetFragment.POSITION_STATE) }
        addAddressLayout.setOnCityClickListener { showSelectSheet(SelectCountryBottomSheetFragment.POSITION_CITY) }
        addAddressLayout.setOnAreaClickListener { showSelectSheet(SelectCountryBottomSheetFragment.POSITION_AREA) }
        val edited = address
        if (edited != null) {
            presenter.setCheckedAddress(edited)
            addAddressLayout.bindView(edited)
        } else {
            AppInfoManager.getInstance().currentCountry?.let { presenter.changeCountry(it) }
            if (source == AddressSource.BILLING) {
                addAddressLayout.checkNewBillingAddress(UserInfoManager.getInstance().userInfo?.email)
            }
        }
        presenter.getCountryCascadeInfo {}
        addAddressLayout.setOnBottomButtonClickListener(object : AddAddressLayout.OnBottomButtonClickListener {
            override fun onClick(view: View) {
                saveAddress()
            }
        })
    }

    private fun showSelectSheet(position: Int) {
        selectSheet.show(supportFragmentManager, "selectCountry")
        selectSheet.setSelectFragment(position)
    }

    private fun saveAddress() {
        showLoadingDialog()
        addAddressLayout.getPresenter().addAddressInfo(orderId, addAddressLayout.getInputAddressInfo(), { saved ->
            hideLoadingDialog()
            setResult(RESULT_ADDRESS, Intent().putExtra(ADDRESS_INFO, saved.toByteArray()))
            finish()
        }, { message ->
            hideLoadingDialog()
            ToastUtil.showToast(message)
        })
    }

    companion object {
        const val RESULT_ADDRESS = 31231
        const val ADDRESS_INFO = "ADDRESSINFO"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_ORDER_ID = "orderId"

        /**
         * Edits address (or adds one when it is null); the result comes back under requestCode.
         * emptyData is what the pay step's billing row passes (BillAddressLayout: isPayFrontLocation,
         * or true from the VIP cashier): the billing address has no order to be saved with yet. It
         * still opens the address passed, as that row's "edit billing address" means.
         */
        @JvmStatic
        fun openActivity(
            context: Context,
            address: Address?,
            requestCode: Int,
            emptyData: Boolean = false,
            source: AddressSource
        ) {
            start(context, requestCode, Intent(context, AddressActivity::class.java).apply {
                address?.let { putExtra(ADDRESS_INFO, it.toByteArray()) }
                putExtra(EXTRA_SOURCE, source)
            })
        }

        /** As above, for the billing address of the order orderId (0: no order). */
        @JvmStatic
        fun openActivity(
            context: Context,
            address: Address?,
            requestCode: Int,
            orderId: Long = 0,
            scene: AddressSource
        ) {
            start(context, requestCode, Intent(context, AddressActivity::class.java).apply {
                address?.let { putExtra(ADDRESS_INFO, it.toByteArray()) }
                putExtra(EXTRA_ORDER_ID, orderId)
                putExtra(EXTRA_SOURCE, scene)
            })
        }

        /** A new shipping address from checkout, which has none yet. */
        @JvmStatic
        fun openActivityForCheckout(context: Context, requestCode: Int, source: AddressSource) {
            start(context, requestCode, Intent(context, AddressActivity::class.java).putExtra(EXTRA_SOURCE, source))
        }

        private fun start(context: Context, requestCode: Int, intent: Intent) {
            if (context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
