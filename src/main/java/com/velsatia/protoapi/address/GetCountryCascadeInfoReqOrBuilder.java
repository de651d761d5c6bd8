/*
 * Read access to the country id, shared by the message and its builder; unset reads as 0.
 */
package com.velsatia.protoapi.address;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetCountryCascadeInfoReqOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The countryId.
     */
    int getCountryId();
}
