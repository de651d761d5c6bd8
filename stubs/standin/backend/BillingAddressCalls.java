/*
 * Local stand-in of the app's backend (not the real service): the billing address of an order
 * (address.AddressInfo/ModifyBillingAddressWithOrder), as the pay step's card and pay-later rows save
 * it. The address is checked like any other address (GrpcOrders.fromProto) and held with the order
 * and as the shopper's billing address, which GetBillingAddressDetail answers from then on.
 */
package standin.backend;

import com.velsatia.protoapi.address.Address;
import com.velsatia.protoapi.address.ModifyBillingAddressWithOrderFakeResp;
import com.velsatia.protoapi.address.ModifyBillingAddressWithOrderReq;

import static standin.backend.GrpcApi.ERR_NOT_FOUND;
import static standin.backend.GrpcApi.ERR_NOT_LOGIN;
import static standin.backend.GrpcApi.ERR_PARAM;
import static standin.backend.GrpcApi.fail;
import static standin.backend.GrpcApi.ok;

final class BillingAddressCalls {

    private BillingAddressCalls() {
    }

    static ModifyBillingAddressWithOrderFakeResp modifyWithOrder(GrpcOrders orders, Store.User u, Store.Order o,
            ModifyBillingAddressWithOrderReq request) {
        ModifyBillingAddressWithOrderFakeResp.Builder b = ModifyBillingAddressWithOrderFakeResp.newBuilder();
        if (u == null || o == null) {
            return b.setResult(u == null ? fail(ERR_NOT_LOGIN, "Please sign in first") : fail(ERR_NOT_FOUND, "Order not found")).build();
        }
        Address sent = request.getAddress();
        Store.Address a = new Store.Address();
        String err = orders.fromProto(sent, a);
        if (err != null) {
            return b.setResult(fail(ERR_PARAM, err)).build();
        }
        a.id = sent.getId();
        a.userId = u.id;
        Address billing = orders.toProto(a, 0).toBuilder().setBillAddress(true).setAddressExt(sent.getAddressExt()).build();
        o.billing = billing;
        u.billing = billing;
        return b.setResult(ok()).build();
    }
}
