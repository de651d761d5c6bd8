/*
 * Exposes the integer order status to both the count request and its builder.
 */
package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetAllOrderListCountReqOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The orderStatus.
     */
    int getOrderStatus();
}
