/*
 * Gives read access to a 64-bit order id and an integer location value, shared by the detail
 * request and its builder.
 */
package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetOrderDetailReqOrBuilder extends MessageLiteOrBuilder {

    /**
     * <code>int64 orderId = 1;</code>
     */
    long getOrderId();

    /**
     * <code>int32 orderLocationValue = 2;</code>
     */
    int getOrderLocationValue();
}
