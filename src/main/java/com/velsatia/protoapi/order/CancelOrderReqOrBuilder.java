/*
 * Read access to orderId, implemented by both CancelOrderReq and its Builder; an unset or cleared
 * orderId reads as 0.
 */
package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CancelOrderReqOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The orderId.
     */
    long getOrderId();
}
