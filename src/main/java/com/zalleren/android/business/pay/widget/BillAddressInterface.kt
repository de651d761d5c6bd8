package com.zalleren.android.business.pay.widget

import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp

/** A layout that shows the billing address of a payment. */
interface BillAddressInterface {
    fun loadBillingAddress(response: GetBillingAddressDetailFakeResp?)

    fun refreshBillingAddress(address: Address)
}
