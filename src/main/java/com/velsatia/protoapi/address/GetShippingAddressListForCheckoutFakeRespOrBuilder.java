package com.velsatia.protoapi.address;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Result;

import java.util.List;

public interface GetShippingAddressListForCheckoutFakeRespOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();

    /**
     * @return The result.
     */
    Result getResult();

    /**
     * @return The data list.
     */
    List<Address> getDataList();

    /**
     * @param index The index of the element to return.
     * @return The data at the given index.
     */
    Address getData(int index);

    /**
     * @return The count of data.
     */
    int getDataCount();
}
