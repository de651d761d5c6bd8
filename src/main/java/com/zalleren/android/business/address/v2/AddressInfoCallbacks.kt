/*
 * Six observers that turn the address calls' replies into plain success and error lambdas. The
 * add, edit and billing observers hold an Address.Builder with the submitted address and build it
 * only when the server accepts it, so the caller gets the saved address back without a second
 * request. The two list observers hand over the reply's address list, and delete passes nothing.
 */
package com.zalleren.android.business.address.v2

import com.zalleren.grpc.observer.RpcStreamObserver
import com.velsatia.protoapi.address.AddAddressFakeResp
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.DeleteAddressFakeResp
import com.velsatia.protoapi.address.EditAddressFakeResp
import com.velsatia.protoapi.address.GetAddressListForAddressBookFakeResp
import com.velsatia.protoapi.address.GetShippingAddressListForCheckoutFakeResp
import com.velsatia.protoapi.address.ModifyBillingAddressWithOrderFakeResp

/*
 * AddressPresenter's gRPC observers: a reply whose result is true goes to success, a refused one
 * hands the server's message to error, and a failed call hands the failure's message to error.
 */

/** A new address gets the id the server answers with. */
class AddAddressInfoCallback(
    private val info: Address.Builder,
    private val success: (Address) -> Unit,
    private val error: (String) -> Unit
) : RpcStreamObserver<AddAddressFakeResp>() {
    override fun onResponse(response: AddAddressFakeResp?) {
        // A null reply, or one with no result, takes the error branch with an empty message.
        if (response?.result?.result == true) {
            // setId changes the caller's builder as well, then builds from it; for example, a
            // reply data of 42 returns the submitted address with id 42.
            success(info.setId(response.data).build())
        } else {
            error(response?.result?.msg ?: "")
        }
    }

    override fun onError(message: String?) {
        // The base handling runs first, and a null message reaches error as an empty string.
        super.onError(message)
        error(message ?: "")
    }
}

/**
 * Takes success before info, unlike the add and billing callbacks, so positional callers must
 * follow this order.
 */
class EditAddressInfoCallback(
    private val success: (Address) -> Unit,
    private val info: Address.Builder,
    private val error: (String) -> Unit
) : RpcStreamObserver<EditAddressFakeResp>() {
    override fun onResponse(response: EditAddressFakeResp?) {
        if (response?.result?.result == true) {
            // The address is returned as submitted, with whatever id the builder already held.
            success(info.build())
        } else {
            error(response?.result?.msg ?: "")
        }
    }

    override fun onError(message: String?) {
        super.onError(message)
        error(message ?: "")
    }
}

class ModifyBillingAddressWithOrderCallback(
    private val info: Address.Builder,
    private val success: (Address) -> Unit,
    private val error: (String) -> Unit
) : RpcStreamObserver<ModifyBillingAddressWithOrderFakeResp>() {
    override fun onResponse(response: ModifyBillingAddressWithOrderFakeResp?) {
        if (response?.result?.result == true) {
            success(info.build())
        } else {
            error(response?.result?.msg ?: "")
        }
    }

    override fun onError(message: String?) {
        super.onError(message)
        error(message ?: "")
    }
}

class DeleteAddressCallback(
    private val success: () -> Unit,
    private val error: (String) -> Unit
) : RpcStreamObserver<DeleteAddressFakeResp>() {
    override fun onResponse(response: DeleteAddressFakeResp?) {
        if (response?.result?.result == true) {
            success()
        } else {
            error(response?.result?.msg ?: "")
        }
    }

    override fun onError(message: String?) {
        super.onError(message)
        error(message ?: "")
    }
}

class GetAddressInfoListCallback(
    private val success: (List<Address>) -> Unit,
    private val error: (String) -> Unit
) : RpcStreamObserver<GetShippingAddressListForCheckoutFakeResp>() {
    override fun onResponse(response: GetShippingAddressListForCheckoutFakeResp?) {
        if (response?.result?.result == true) {
            // response is non-null here, since the result check above only passes when there is a
            // reply; an empty list still goes to success.
            success(response.dataList)
        } else {
            error(response?.result?.msg ?: "")
        }
    }

    override fun onError(message: String?) {
        super.onError(message)
        error(message ?: "")
    }
}

/**
 * Same as the checkout list, but for the address book reply type.
 */
class GetAddressBookListCallback(
    private val success: (List<Address>) -> Unit,
    private val error: (String) -> Unit
) : RpcStreamObserver<GetAddressListForAddressBookFakeResp>() {
    override fun onResponse(response: GetAddressListForAddressBookFakeResp?) {
        if (response?.result?.result == true) {
            success(response.dataList)
        } else {
            error(response?.result?.msg ?: "")
        }
    }

    override fun onError(message: String?) {
        super.onError(message)
        error(message ?: "")
    }
}
