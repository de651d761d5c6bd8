/*
 * Read access shared by the checkout address-list request message and its builder; unset fields
 * read as zero.
 */
package com.velsatia.protoapi.address;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetShippingAddressListForCheckoutReqOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The shipToCountryId.
     */
    int getShipToCountryId();

    /**
     * @return The userSelectedAddressId.
     */
    int getUserSelectedAddressId();
}
