/*
 * Abstract fragment base that holds the AddressPresenter its subclasses pass in.
 */
package com.zalleren.android.business.address.v2.selectFragment

import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.business.address.v2.AddressPresenter

abstract class BaseAddressSelectFragment(val presenter: AddressPresenter): BaseFragmentV2() {

}
