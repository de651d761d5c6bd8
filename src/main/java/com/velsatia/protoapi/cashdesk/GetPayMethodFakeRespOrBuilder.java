package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Result;

public interface GetPayMethodFakeRespOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();

    /**
     * @return The result.
     */
    Result getResult();

    /**
     * @return Whether the data field is set.
     */
    boolean hasData();

    /**
     * @return The data.
     */
    GetPayMethodDetailDTO getData();
}
