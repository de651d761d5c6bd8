package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface QueryPayStatusReqOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The paymentSerialNo.
     */
    String getPaymentSerialNo();

    /**
     * @return The bytes for paymentSerialNo.
     */
    ByteString getPaymentSerialNoBytes();

    /**
     * @return The orderId.
     */
    long getOrderId();
}
