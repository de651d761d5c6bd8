package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Result;

public interface GetOrderDetailFakeRespOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();

    /**
     * @return The result.
     */
    Result getResult();

    /**
     * <code>.OrderDetail data = 2;</code>
     */
    boolean hasData();

    /**
     * <code>.OrderDetail data = 2;</code>
     */
    OrderDetail getData();
}
