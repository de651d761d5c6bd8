package com.velsatia.protoapi.address;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Result;

public interface GetAddressDetailFakeRespOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();

    /**
     * @return The result.
     */
    Result getResult();
}
